package es.evtelor.prices.data.process;

/**
 * Base type for the price results communicated to the client.
 *
 */
public abstract class GenericPriceValue {

    /**
     * Returns null unless a subclass overrides it.
     */
    public PriceResponse getSinglePrice() {
    	return null;
    }

}

package es.evtelor.hazelcast.prices.data.process;

/**
 * Base for price values, which by default hold no single price.
 */
public abstract class GenericPriceValue {

	/**
	 * In case the value is composed of a single element, this method retrieves
	 * that element.
	 * 
	 * In case of implementations that do not store a single price, null is
	 * returned.
	 * 
	 * @return the single price, or null by default
	 */
	public PriceResponse getSinglePrice() {
		return null;
	}
}

package es.evtelor.prices.data.process;

/**
 * Base type for a price response returned by a {@link GenericPriceValue}.
 *
 */
public abstract class PriceResponse {

}

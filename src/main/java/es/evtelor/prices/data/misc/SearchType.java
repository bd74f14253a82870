package es.evtelor.prices.data.misc;

/**
 * How a process step looks up its price: by direct key retrieval or by
 * following the customer's chain.
 */
public enum SearchType {

	GET_RETRIEVAL,
	
	/**
	 * Looks up the price of the customer's chain parent instead of using the step's key
	 * attributes.
	 */
	CUSTOMER_CHAIN

}

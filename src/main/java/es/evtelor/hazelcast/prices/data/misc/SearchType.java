/*
 * Selects a direct keyed map get or a walk up the customer chain.
 */
package es.evtelor.hazelcast.prices.data.misc;

public enum SearchType {

	GET_RETRIEVAL,
	CUSTOMER_CHAIN
}

/*
 * Selects which family of price maps a pricing step reads from.
 */
package es.evtelor.hazelcast.prices.data.misc;

public enum TargetMap {

	EXCEPTIONS,
	PROMOTIONS,
	TARIFF_RATES 
}

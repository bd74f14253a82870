/*
 * Empty abstract base type for price results returned by GenericPriceValue.getSinglePrice.
 */
package es.evtelor.hazelcast.prices.data.process;

public abstract class PriceResponse {

}

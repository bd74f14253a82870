/*
 * Pairs a derived Hazelcast map name with the key to read from it, as returned by
 * PriceKeyResolver.resolveSearchParams.
 */
package es.evtelor.hazelcast.prices.data.process;

import es.evtelor.hazelcast.prices.data.keys.GenericPriceKey;

public class TargetPriceSearchParameters {

	/**
	 * For example "price-exception-clientId-productSku" for type "price-exception" with exactly
	 * those two key attributes.
	 */
	private String hzMapName;

	private GenericPriceKey hzPriceMapKey;

	public TargetPriceSearchParameters(String hzMapName, GenericPriceKey hzPriceMapKey) {
		super();
		this.hzMapName = hzMapName;
		this.hzPriceMapKey = hzPriceMapKey;
	}

	public String getHzMapName() {
		return hzMapName;
	}

	public void setHzMapName(String hzMapName) {
		this.hzMapName = hzMapName;
	}

	public GenericPriceKey getHzPriceMapKey() {
		return hzPriceMapKey;
	}

	public void setHzPriceMapKey(GenericPriceKey hzPriceMapKey) {
		this.hzPriceMapKey = hzPriceMapKey;
	}
}

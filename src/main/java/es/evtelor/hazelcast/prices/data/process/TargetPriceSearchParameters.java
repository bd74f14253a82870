package es.evtelor.hazelcast.prices.data.process;

import es.evtelor.hazelcast.prices.data.keys.GenericPriceKey;

/**
 * Pairs the built Hazelcast map name with the key to look up in it.
 */
public class TargetPriceSearchParameters {

	private String hzMapName;

	private GenericPriceKey kzPriceMapKey;

	public TargetPriceSearchParameters(String hzMapName, GenericPriceKey kzPriceMapKey) {
		super();
		this.hzMapName = hzMapName;
		this.kzPriceMapKey = kzPriceMapKey;
	}

	public String getHzMapName() {
		return hzMapName;
	}

	public void setHzMapName(String hzMapName) {
		this.hzMapName = hzMapName;
	}

	public GenericPriceKey getKzPriceMapKey() {
		return kzPriceMapKey;
	}

	public void setKzPriceMapKey(GenericPriceKey kzPriceMapKey) {
		this.kzPriceMapKey = kzPriceMapKey;
	}
}

package es.evtelor.prices.data.process;

import es.evtelor.prices.data.keys.GenericPriceKey;

/**
 * Holds a map name and the GenericPriceKey to look up in it. Neither value is checked, so either
 * may be null.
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

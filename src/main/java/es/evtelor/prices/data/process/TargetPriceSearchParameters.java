/*
 * Pairs a map name with a GenericPriceKey so one lookup target can be passed around as a single
 * value. Both fields stay mutable through setters, and nothing checks either of them for null.
 */
package es.evtelor.prices.data.process;

import es.evtelor.prices.data.keys.GenericPriceKey;

public class TargetPriceSearchParameters {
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

/*
 * One serializable price search step: which family of price maps to read, the sorted key attribute
 * names, and whether to use a direct get or a customer chain walk.
 * PriceSearchResolver.findProductPrice branches on the map family and passes the other two values
 * to the lookup.
 */
package es.evtelor.hazelcast.prices.data.process;

import es.evtelor.hazelcast.prices.data.misc.SearchType;
import es.evtelor.hazelcast.prices.data.misc.TargetMap;

import java.io.Serializable;
import java.util.TreeSet;

public class PricingProcessStep implements Serializable {

	private static final long serialVersionUID = -8612788181021270949L;

	private TargetMap targetMapType;

	private TreeSet<String> keyMap;

	private SearchType searchType;

	public PricingProcessStep() {
		super();
	}

	/**
	 * Package-private, so code outside this package builds steps with the no-argument constructor
	 * and setters.
	 */
	PricingProcessStep(TargetMap targetMapType, TreeSet<String> keyMap, SearchType searchType) {
		this.targetMapType = targetMapType;
		this.keyMap = keyMap;
		this.searchType = searchType;
	}

	public TargetMap getTargetMapType() {
		return targetMapType;
	}

	public void setTargetMapType(TargetMap targetMapType) {
		this.targetMapType = targetMapType;
	}

	public TreeSet<String> getKeyMap() {
		return keyMap;
	}

	public void setKeyMap(TreeSet<String> keyMap) {
		this.keyMap = keyMap;
	}

	public SearchType getSearchType() {
		return searchType;
	}

	public void setSearchType(SearchType searchType) {
		this.searchType = searchType;
	}

	@Override
	public String toString() {
		return "ProcessStep [targetMapType=" + targetMapType + ", keyMap=" + keyMap + ", searchType=" + searchType
				+ "]";
	}

}

package es.evtelor.prices.data.process;

import es.evtelor.prices.data.misc.SearchType;
import es.evtelor.prices.data.misc.TargetMap;

import java.io.Serializable;
import java.util.TreeSet;

/**
 * This class is meant to contain the data for a step of a given
 * process.
 * 
 * The data contained in it stores the following fields:
 * 	-targetMapType [DS] - The target map to be searched for a match
 * 	-keyMap [PK] - The sorted set of attributes that should be contained in the key
 * 	-searchType - How the match is looked up
 *
 */
public class ProcessStep implements Serializable {

	private static final long serialVersionUID = -8612788181021270949L;

	//DS
	private TargetMap targetMapType;

	//PK
	private TreeSet<String> keyMap;
	
	/**
	 * CUSTOMER_CHAIN ignores keyMap. With any other type, keyMap names the key attributes, and
	 * {"cust"} alone selects the customer exception map.
	 */
	private SearchType searchType;
	

	/**
	 * Leaves every field null. targetMapType must be set before the step runs, because the search
	 * switches on it.
	 */
	public ProcessStep() {
		super();
	}
	

	/**
	 * keyMap is a TreeSet so its names iterate in ascending order. The map names built from it
	 * rely on that order.
	 */
	ProcessStep(TargetMap targetMapType, TreeSet<String> keyMap, SearchType searchType) {
		super();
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

	
	/**
	 * Returns the stored set itself, so changes to it affect later searches using this step.
	 */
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
		return "ProcessStep [targetMapType=" + targetMapType + ", keyMap="
				+ keyMap + ", searchType=" + searchType + "]";
	}

}

/*
 * Describes one discount search step of a division. Its sorted key attribute names give both the
 * discount map name and its key. The order is the group the step belongs to, and the one-based
 * suborder picks a single discount from the found list. The mandatory flag decides whether a
 * missing list fails the request.
 */
package es.evtelor.hazelcast.prices.data.process;

import java.io.Serializable;
import java.util.TreeSet;

public class DiscountProcessStep implements Serializable {

	private static final long serialVersionUID = 7489336080392692565L;

	private boolean mandatory;
	
	private int order;
	
	private int suborder;
	
	/**
	 * A TreeSet, so names iterate in ascending order and map names built from them are stable.
	 */
	private TreeSet<String> keyMap;

	public DiscountProcessStep() {
		super();
	}
	
	public DiscountProcessStep(boolean mandatory, int order, int suborder, TreeSet<String> keyMap) {
		super();
		this.mandatory = mandatory;
		this.order = order;
		this.suborder = suborder;
		this.keyMap = keyMap;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getSuborder() {
		return suborder;
	}

	public void setSuborder(int suborder) {
		this.suborder = suborder;
	}

	public TreeSet<String> getKeyMap() {
		return keyMap;
	}

	public void setKeyMap(TreeSet<String> keyMap) {
		this.keyMap = keyMap;
	}

	@Override
	public String toString() {
		return "DiscountProcessStep [mandatory=" + mandatory + ", order=" + order + ", suborder=" + suborder + ", keyMap=" + keyMap
				+ "]";
	}
}

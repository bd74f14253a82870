/*
 * Collects discount percentages and a separate integer total for a price, in a serializable
 * holder.
 */
package es.evtelor.hazelcast.prices.data.values;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * POJO to hold price discounts info (percentages and total amount)
 */
public class PriceDiscounts implements Serializable {
	
	private static final long serialVersionUID = -7856707408763485165L;
	
	private int total; 
	private List<Integer> percentages;
	
	public PriceDiscounts() {}
	
	public PriceDiscounts(int total, List<Integer> percentages) {
		this.total = total; 
		this.percentages = percentages;
	}

	/**
	 * Creates the list on first use; the total is untouched, so addDiscount(10) on a new instance
	 * yields percentages [10] and total 0.
	 */
	public void addDiscount(Integer discountPercentage) {
		if (percentages == null) {
			percentages = new ArrayList<Integer>();
		}
		percentages.add(discountPercentage);
	}
	
	/**
	 * With no list yet, copies the argument into a new ArrayList so the caller's list stays
	 * separate; otherwise appends to the current list.
	 */
	public void addAllDiscounts(List<Integer> discountPercentages) {
		if (percentages == null) {
			percentages = new ArrayList<Integer>(discountPercentages);
		} else {
			percentages.addAll(discountPercentages);
		}
	}
	
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public List<Integer> getPercentages() {
		return percentages;
	}
	public void setPercentages(List<Integer> percentages) {
		this.percentages = percentages;
	}
	
	@Override
	public String toString() {
		return new StringBuffer()
				.append("PriceDiscounts [total=").append(total)
				.append(", percentages=").append(percentages)
				.append("]")
				.toString();
	}
	
}

/*
 * Pairs a division identifier with its DivisionPricingProcessModel in a serializable holder that
 * can only be built through its two-argument constructor, since no no-argument constructor is
 * declared.
 */
package es.evtelor.hazelcast.prices.data.values;

import es.evtelor.hazelcast.prices.data.process.DivisionPricingProcessModel;

import java.io.Serializable;

/**
 * POJO that models a division or sales organization and its pricing model
 */
public class Division implements Serializable {
	
	private static final long serialVersionUID = -5736603361008726484L;
	
	private String id; // Division id
	/**
	 * Serializing a Division serializes this object too, so Java serialization succeeds only if it
	 * is null or itself serializable.
	 */
	private DivisionPricingProcessModel pricingModel;
	
	public Division(String id, DivisionPricingProcessModel pricingModel) {
		this.id = id;
		this.pricingModel = pricingModel;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public DivisionPricingProcessModel getPricingModel() {
		return pricingModel;
	}
	public void setPricingModel(DivisionPricingProcessModel pricingModel) {
		this.pricingModel = pricingModel;
	}
	
}

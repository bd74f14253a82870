/*
 * Serializable pairing of a division id with the DivisionPricingProcessModel that holds its search
 * steps. The test stores one in a Hazelcast map under that same id.
 */
package es.evtelor.prices.data.values;

import es.evtelor.prices.data.process.DivisionPricingProcessModel;

import java.io.Serializable;

public class Division implements Serializable {
	private static final long serialVersionUID = -5736603361008726484L;
	private String id;
	/**
	 * Java serialization of a Division also writes this model, so the model type must be
	 * serializable whenever the field is non-null.
	 */
	private DivisionPricingProcessModel pricingModel;

	public Division(String id, DivisionPricingProcessModel pricingModel) {
		super();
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

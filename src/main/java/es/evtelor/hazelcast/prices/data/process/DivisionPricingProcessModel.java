/*
 * Serializable pricing setup of one division, bundling its price search steps and its discount
 * search steps. PriceSearchResolver tries the price steps in list order and stops at the first
 * hit. It runs the discount steps in list order only after a tariff price is found. The order of
 * each list therefore decides which source wins.
 */
package es.evtelor.hazelcast.prices.data.process;

import java.io.Serializable;
import java.util.List;

public class DivisionPricingProcessModel implements Serializable {

	private static final long serialVersionUID = 3263971727888842686L;

	private String divisionId;
	
	private List<PricingProcessStep> priceSearchSteps;
	
	private List<DiscountProcessStep> discountSearchSteps;
	
	public DivisionPricingProcessModel() {
	}

	public DivisionPricingProcessModel(String divisionId, List<PricingProcessStep> priceSearchSteps,
			List<DiscountProcessStep> discountSearchSteps) {
		super();
		this.divisionId = divisionId;
		this.priceSearchSteps = priceSearchSteps;
		this.discountSearchSteps = discountSearchSteps;
	}

	public String getDivisionId() {
		return divisionId;
	}

	public void setDivisionId(String divisionId) {
		this.divisionId = divisionId;
	}

	public List<PricingProcessStep> getPriceSearchSteps() {
		return priceSearchSteps;
	}

	public void setPriceSearchSteps(List<PricingProcessStep> priceSearchSteps) {
		this.priceSearchSteps = priceSearchSteps;
	}

	public List<DiscountProcessStep> getDiscountSearchSteps() {
		return discountSearchSteps;
	}

	public void setDiscountSearchSteps(List<DiscountProcessStep> discountSearchSteps) {
		this.discountSearchSteps = discountSearchSteps;
	}

	@Override
	public String toString() {
		return "DivisionPricingProcessModel [divisionId=" + divisionId + ", priceSearchSteps=" + priceSearchSteps
				+ ", discountSearchSteps=" + discountSearchSteps + "]";
	}
}

package es.evtelor.prices.data.process;

import java.io.Serializable;
import java.util.List;

/**
 * Simple container class that contains a reference
 * to a pricing process used by a given division in order to
 * resolve prices.
 * 
 * It also embeds the divisionId within itself.
 *
 */
public class DivisionPricingProcessModel implements Serializable {

	private static final long serialVersionUID = 3263971727888842686L;

	// The next elements are used to determine the price management per division
	private String divisionId;

	/**
	 * Steps are tried in list order and the first one that yields a price wins, so the order sets
	 * precedence.
	 */
	private List<ProcessStep> searchSteps;

	/**
	 * Leaves searchSteps null. It must be set before a price search, which iterates the list.
	 */
	public DivisionPricingProcessModel() {
		super();
	}

	public DivisionPricingProcessModel(String divisionId,
			List<ProcessStep> searchSteps) {
		super();
		this.divisionId = divisionId;
		this.searchSteps = searchSteps;
	}

	public String getDivisionId() {
		return divisionId;
	}

	public void setDivisionId(String divisionId) {
		this.divisionId = divisionId;
	}

	public List<ProcessStep> getSearchSteps() {
		return searchSteps;
	}

	public void setSearchSteps(List<ProcessStep> searchSteps) {
		this.searchSteps = searchSteps;
	}

}

/*
 * Serializable holder for four string fields that describe a customer. It has a no-argument
 * constructor, an all-fields constructor and plain setters. Any field may be null: the test stores
 * a customer whose chain is null.
 */
package es.evtelor.prices.data.values;

import java.io.Serializable;

public class Customer implements Serializable {
	private static final long serialVersionUID = 593556494544753018L;
	private String cust;
	private String chain;
	private String cabc;
	private String ecar;

	public Customer() {
		super();
	}

	public Customer(String cust, String chain, String cabc, String ecar) {
		super();
		this.cust = cust;
		this.chain = chain;
		this.cabc = cabc;
		this.ecar = ecar;
	}

	public String getCust() {
		return cust;
	}

	public void setCust(String cust) {
		this.cust = cust;
	}

	public String getChain() {
		return chain;
	}

	public void setChain(String chain) {
		this.chain = chain;
	}

	public String getCabc() {
		return cabc;
	}

	public void setCabc(String cabc) {
		this.cabc = cabc;
	}

	public String getEcar() {
		return ecar;
	}

	public void setEcar(String ecar) {
		this.ecar = ecar;
	}

	@Override
	public String toString() {
		// The text is labelled "Client" rather than the class name, so log searches must use that
		// label.
		return "Client [cust=" + cust + ", chain=" + chain + ", cabc=" + cabc + ", ecar=" + ecar + "]";
	}

}

/*
 * Carries four string attributes of a customer as a Java-serializable bean, with a no-argument
 * constructor and setters for filling it property by property, and a four-argument constructor for
 * building it in one call.
 */
package es.evtelor.hazelcast.prices.data.values;

import java.io.Serializable;

/**
 * POJO that models a customer
 */
public class Customer implements Serializable {
	
	private static final long serialVersionUID = 593556494544753018L;
	
	private String cust;
	private String chain;
	private String cabc;
	private String ecar;
	
	public Customer() {}
	
	public Customer(String cust, String chain, String cabc, String ecar) {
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
		return new StringBuffer()
				.append("Client [cust=").append(cust)
				.append(", chain=").append(chain)
				.append(", cabc=").append(cabc)
				.append(", ecar=").append(ecar)
				.append("]")
				.toString();
	}
	
}

/*
 * Describes a product with its itno, fami and subf codes and an optional minimum sell quantity, as
 * a serializable bean with a full constructor and a no-argument constructor plus setters.
 */
package es.evtelor.hazelcast.prices.data.values;

import java.io.Serializable;

/**
 * POJO that models a product and maybe some restriction on minimal sell quantity
 */
public class ProductItem implements Serializable {
	
	private static final long serialVersionUID = -3355375432820225129L;
	
	private String itno;			// Product identifier
	private String fami;			// Family
	private String subf;			// Subfamily
	/**
	 * Boxed so it can be null; assigning a null value to an int throws NullPointerException during
	 * unboxing.
	 */
	private Integer minSellQtty;	// Minimum product sell quantity
	
	public ProductItem() {}

	public ProductItem(String itno, String fami, String subf, Integer minSellQtty) {
		this.itno = itno;
		this.fami = fami;
		this.subf = subf;
		this.minSellQtty = minSellQtty;
	}

	public String getItno() {
		return itno;
	}
	public void setItno(String itno) {
		this.itno = itno;
	}
	public String getFami() {
		return fami;
	}
	public void setFami(String fami) {
		this.fami = fami;
	}
	public String getSubf() {
		return subf;
	}
	public void setSubf(String subf) {
		this.subf = subf;
	}
	public Integer getMinSellQtty() {
		return minSellQtty;
	}
	public void setMinSellQtty(Integer minSellQtty) {
		this.minSellQtty = minSellQtty;
	}
	
	@Override
	public String toString() {
		return new StringBuffer()
				.append("ProductItem [itno=").append(itno)
				.append(", fami=").append(fami)
				.append(", subf=").append(subf)
				.append(", minSellQtty=").append(minSellQtty)
				.append("]")
				.toString();
	}
	
}

/*
 * Serializable description of a product item: its item number and two classification strings. The
 * test stores item "1" with fami "100" and subf "101", keyed by ProductItemKey(division, item).
 */
package es.evtelor.prices.data.values;

import java.io.Serializable;

public class ProductItem implements Serializable {
	private static final long serialVersionUID = -3355375432820225129L;
	private String itno;
	private String fami;
	/**
	 * Both strings may be null; the no-argument constructor leaves all three fields null.
	 */
	private String subf;

	public ProductItem() {
		super();
	}

	public ProductItem(String itno, String fami, String subf) {
		super();
		this.itno = itno;
		this.fami = fami;
		this.subf = subf;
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

	@Override
	public String toString() {
		return "ProductItem [itno=" + itno + ", fami=" + fami + ", subf=" + subf + "]";
	}

}

/*
 * Serializable price record for one item in one currency: net, sales and two VAT figures, plus
 * named integer discounts. The test builds one with net 100, sales 111 and VAT fields 0. It stores
 * the same instance in two exception price maps and expects it back from the remote request.
 */
package es.evtelor.prices.data.values;

import es.evtelor.prices.data.misc.Currency;

import java.io.Serializable;
import java.util.Map;

public class NetProductPrice implements Serializable{

	private static final long serialVersionUID = 847196278229879269L;
	
	private Currency cucd;
	private String itno;
	/**
	 * The numeric fields are primitive floats, so the no-argument constructor leaves them at 0
	 * rather than null. A stored 0 cannot be told apart from an unset value.
	 */
	private float net;
	private float sales;
	private float vat;
	private float vat100;
	/**
	 * The constructor and setter keep the caller's map reference without copying it. Later changes
	 * to that map show through here, and in the test it holds total 11 and discount1 11.
	 */
	private Map<String, Integer> discounts;

	public NetProductPrice() {
		super();
	}
	
	public NetProductPrice(Currency cucd, String itno, float net, float sales, float vat, float vat100,
			Map<String, Integer> discounts) {
		super();
		this.cucd = cucd;
		this.itno = itno;
		this.net = net;
		this.sales = sales;
		this.vat = vat;
		this.vat100 = vat100;
		this.discounts = discounts;
	}
	
	public Currency getCucd() {
		return cucd;
	}

	public void setCucd(Currency cucd) {
		this.cucd = cucd;
	}

	public String getItno() {
		return itno;
	}

	public void setItno(String itno) {
		this.itno = itno;
	}

	public float getNet() {
		return net;
	}

	public void setNet(float net) {
		this.net = net;
	}

	public float getSales() {
		return sales;
	}

	public void setSales(float sales) {
		this.sales = sales;
	}

	public float getVat() {
		return vat;
	}

	public void setVat(float vat) {
		this.vat = vat;
	}

	public float getVat100() {
		return vat100;
	}

	public void setVat100(float vat100) {
		this.vat100 = vat100;
	}

	public Map<String, Integer> getDiscounts() {
		return discounts;
	}

	public void setDiscounts(Map<String, Integer> discounts) {
		this.discounts = discounts;
	}

	/**
	 * Static accessor that exposes the serialization constant; it does not depend on any instance
	 * state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "NetProductPrice [cucd=" + cucd + ", itno=" + itno + ", net=" + net + ", sales=" + sales + ", vat="
				+ vat + ", vat100=" + vat100 + ", discounts=" + discounts + "]";
	}

	
}

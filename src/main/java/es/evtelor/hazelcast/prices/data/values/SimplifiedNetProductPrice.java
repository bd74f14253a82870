/*
 * Carries a product price in a currency with net, sales, VAT and VAT-inclusive amounts but no
 * discounts, as a serializable bean built either in one constructor call or field by field through
 * setters.
 */
package es.evtelor.hazelcast.prices.data.values;

import es.evtelor.hazelcast.prices.data.misc.Currency;

import java.io.Serializable;

/**
 * Simplified version of NetProductPrice, without discounts.
 */
public class SimplifiedNetProductPrice implements Serializable {
	
	private static final long serialVersionUID = 847196278229879269L;
	
	private Currency cucd;
	private String itno;
	private float net;
	private float sales;
	private float vat;
	private float vat100;

	/**
	 * Leaves all four amounts at 0.0 and cucd and itno null.
	 */
	public SimplifiedNetProductPrice() {}
	
	public SimplifiedNetProductPrice(Currency cucd, String itno, float net, float sales, float vat, float vat100) {
		this.cucd = cucd;
		this.itno = itno;
		this.net = net;
		this.sales = sales;
		this.vat = vat;
		this.vat100 = vat100;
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

	@Override
	public String toString() {
		return new StringBuffer()
				.append("NetProductPrice [cucd=").append(cucd)
				.append(", itno=").append(itno)
				.append(", net=").append(net)
				.append(", sales=").append(sales)
				.append(", vat=").append(vat)
				.append(", vat100=").append(vat100)
				.append("]")
				.toString();
	}
	
}

/*
 * Holds one computed price of a product in a given currency: net, sales, VAT and VAT-inclusive
 * amounts as floats, together with the applied discounts. Instances are Java-serializable and can
 * be filled either through the full constructor or through the no-argument constructor followed by
 * setters.
 */
package es.evtelor.hazelcast.prices.data.values;

import es.evtelor.hazelcast.prices.data.misc.Currency;

import java.io.Serializable;

/**
 * POJO that models a customer-product price
 */
public class NetProductPrice implements Serializable {
	
	private static final long serialVersionUID = 847196278229879269L;
	
	private Currency cucd;			// Price currency
	private String itno;			// Product id
	private float net;				// Net price
	private float sales;			// Sales price
	private float vat;				// VAT amount
	private float vat100;			// Price plus VAT
	/**
	 * Held by reference, so percentages later added through PriceDiscounts.addDiscount on the same
	 * object show up in this price.
	 */
	private PriceDiscounts discounts;// Discount percentages and total
	
	/**
	 * Leaves every float at 0.0 and cucd, itno and discounts null until the setters are called.
	 */
	public NetProductPrice() {}
	
	public NetProductPrice(Currency cucd, String itno, float net, float sales, float vat, float vat100, PriceDiscounts discounts) {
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
	public PriceDiscounts getDiscounts() {
		return discounts;
	}
	public void setDiscounts(PriceDiscounts discounts) {
		this.discounts = discounts;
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
				.append(", discounts=").append(discounts)
				.append("]")
				.toString();
	}
	
}

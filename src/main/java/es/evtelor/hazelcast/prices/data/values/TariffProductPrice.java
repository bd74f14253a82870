/*
 * Holds a product's tariff price in a currency as sales, VAT and VAT-inclusive amounts, with no
 * net amount or discounts, in a serializable bean filled by constructor or setters.
 */
package es.evtelor.hazelcast.prices.data.values;

import es.evtelor.hazelcast.prices.data.misc.Currency;

import java.io.Serializable;

/**
 * POJO that models tariff product prices
 */
public class TariffProductPrice implements Serializable {
	
	private static final long serialVersionUID = -6375159619258405471L;
	
	private Currency cucd;		// Price currency
	private String itno;		// Product id
	private float sales;		// Sales price
	private float vat;			// VAT amount
	private float vat100;		// Price plus VAT
	
	/**
	 * Leaves sales, vat and vat100 at 0.0 and cucd and itno null.
	 */
	public TariffProductPrice() {}
	
	public TariffProductPrice(Currency cucd, String itno, float sales, float vat, float vat100) {
		this.cucd = cucd;
		this.itno = itno;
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
				.append("TariffProductPrice [cucd=").append(cucd)
				.append(", itno=").append(itno)
				.append(", sales=").append(sales)
				.append(", vat=").append(vat)
				.append(", vat100=").append(vat100)
				.append("]")
				.toString();
	}
	
}

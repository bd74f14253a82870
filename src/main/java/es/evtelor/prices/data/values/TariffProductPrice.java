/*
 * Serializable tariff price: a currency, an item number and a single sales figure, with no net,
 * VAT or discount data.
 */
package es.evtelor.prices.data.values;

import es.evtelor.prices.data.misc.Currency;

import java.io.Serializable;

public class TariffProductPrice implements Serializable{

	private static final long serialVersionUID = -6375159619258405471L;
	
	private Currency cucd;
	private String itno;
	/**
	 * Primitive float, so a record built with the no-argument constructor reads 0, and an unset
	 * price looks like a price of 0.
	 */
	private float sales;

	public TariffProductPrice() {
		super();
	}

	public TariffProductPrice(Currency cucd, String itno, float sales) {
		super();
		this.cucd = cucd;
		this.itno = itno;
		this.sales = sales;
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

	@Override
	public String toString() {
		return "TariffProductPrice [cucd=" + cucd + ", itno=" + itno + ", sales=" + sales + "]";
	}

	
}

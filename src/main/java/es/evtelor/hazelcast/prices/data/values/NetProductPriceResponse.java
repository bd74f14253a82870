/*
 * Returns the outcome of a product price calculation to a caller: the same currency, product,
 * amount and discount fields as a net price, plus a PriceRequestErrorCode. Being serializable, it
 * can cross process boundaries whole, and the no-argument constructor with setters lets a response
 * be filled piece by piece.
 */
package es.evtelor.hazelcast.prices.data.values;

import es.evtelor.hazelcast.prices.data.misc.Currency;
import es.evtelor.hazelcast.prices.exception.PriceRequestErrorCode;

import java.io.Serializable;

/**
 * POJO that models the product price calculation response,
 * with the price data and an optional error code.
 */
public class NetProductPriceResponse implements Serializable {
	
	private static final long serialVersionUID = 847196278229879269L;
	
	private Currency cucd;
	private String itno;
	private float net;
	private float sales;
	private float vat;
	private float vat100;
	private PriceDiscounts discounts;
	/**
	 * Null unless set; assigning an error code does not clear or change any of the price amounts,
	 * so a response can carry both.
	 */
	private PriceRequestErrorCode errorCode;
	
	/**
	 * Starts with all amounts at 0.0 and every reference field, the error code included, null.
	 */
	public NetProductPriceResponse() {}
	
	public NetProductPriceResponse(Currency cucd, String itno, float net, float sales, float vat, float vat100, PriceDiscounts discounts, PriceRequestErrorCode errorCode) {
		this.cucd = cucd;
		this.itno = itno;
		this.net = net;
		this.sales = sales;
		this.vat = vat;
		this.vat100 = vat100;
		this.discounts = discounts;
		this.errorCode = errorCode;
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
	public PriceRequestErrorCode getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(PriceRequestErrorCode errorCode) {
		this.errorCode = errorCode;
	}
	
	@Override
	public String toString() {
		return new StringBuffer()
				.append("NetProductPriceResponse [cucd=").append(cucd)
				.append(", itno=").append(itno)
				.append(", net=").append(net)
				.append(", sales=").append(sales)
				.append(", vat=").append(vat)
				.append(", vat100=").append(vat100)
				.append(", discounts=").append(discounts)
				.append(", errorCode=").append(errorCode)
				.append("]")
				.toString();
	}
	
}

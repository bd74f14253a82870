/*
 * Serializable price record with the same fields as NetProductPrice under longer names (currency,
 * itemNo). Here net and sales are boxed Floats, so they can be null while VAT stays primitive.
 */
package es.evtelor.prices.data.values;

import es.evtelor.prices.data.misc.Currency;

import java.io.Serializable;
import java.util.Map;

public class SpecificExceptionPrice implements Serializable{

	private static final long serialVersionUID = -1481991953996935907L;
	private Currency currency;
	private String itemNo;
	/**
	 * Boxed so "no value" can be stored as null. The no-argument constructor leaves net and sales
	 * null, and unboxing such a getter result into a float throws NullPointerException.
	 */
	private Float net;
	private Float sales;
	private float vat;
	private float vat100;
	/**
	 * Kept by reference, not copied, so the caller's later edits to the map are visible here.
	 */
	private Map<String, Integer> discounts;
	
	public SpecificExceptionPrice() {
		super();
	}

	public SpecificExceptionPrice(Currency currency, String itemNo, Float net, Float sales, float vat, float vat100,
			Map<String, Integer> discounts) {
		super();
		this.currency = currency;
		this.itemNo = itemNo;
		this.net = net;
		this.sales = sales;
		this.vat = vat;
		this.vat100 = vat100;
		this.discounts = discounts;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public String getItemNo() {
		return itemNo;
	}

	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}

	public Float getNet() {
		return net;
	}

	public void setNet(Float net) {
		this.net = net;
	}

	public Float getSales() {
		return sales;
	}

	public void setSales(Float sales) {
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

	@Override
	public String toString() {
		// The label reads "SpecificNetPrice", which is not the class name; log output must be
		// matched on that text.
		return "SpecificNetPrice [currency=" + currency + ", itemNo=" + itemNo + ", net=" + net + ", sales=" + sales
				+ ", vat=" + vat + ", vat100=" + vat100 + ", discounts=" + discounts + "]";
	}
	
	
}

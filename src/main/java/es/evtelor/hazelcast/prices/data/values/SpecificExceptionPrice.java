/*
 * Holds a product price for a given currency in which net and sales may be absent, alongside VAT
 * amounts and discounts keyed by code. The boxed net and sales let a missing value be told apart
 * from zero, while vat and vat100, being primitives, always carry a number. The class is
 * serializable and can be filled through the full constructor or through setters.
 */
package es.evtelor.hazelcast.prices.data.values;

import es.evtelor.hazelcast.prices.data.misc.Currency;

import java.io.Serializable;
import java.util.Map;

public class SpecificExceptionPrice implements Serializable {

    private static final long serialVersionUID = -1481991953996935907L;

    private Currency currency;
    private String itemNo;
    /**
     * May be null; assigning a null value to a float throws NullPointerException on unboxing.
     */
    private Float net;
    private Float sales;
    private float vat;
    private float vat100;
    /**
     * Keyed by discount code with Integer values; stored by reference, so later changes to the map
     * passed in are visible here.
     */
    private Map<String, Integer> discounts;

    /**
     * Leaves net, sales, currency, itemNo and discounts null and vat and vat100 at 0.0.
     */
    public SpecificExceptionPrice() {
        // default constructor
    }

    /**
     * Creates a new {@link SpecificExceptionPrice} instance.
     *
     * @param currency   currency
     * @param itemNo     itemNo
     * @param net        net
     * @param sales      sales
     * @param vat        vat
     * @param vat100     vat100
     * @param discounts  discounts by code
     */
    public SpecificExceptionPrice(Currency currency, String itemNo, Float net, Float sales,
                                  float vat, float vat100, Map<String, Integer> discounts) {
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
        return new StringBuffer()
                .append("SpecificNetPrice [currency=").append(currency)
                .append(", itemNo=").append(itemNo)
                .append(", net=").append(net)
                .append(", sales=").append(sales)
                .append(", vat=").append(vat)
                .append(", vat100=").append(vat100)
                .append(", discounts=").append(discounts)
                .append("]")
                .toString();
    }
}

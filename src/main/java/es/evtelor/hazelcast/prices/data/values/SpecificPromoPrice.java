/*
 * Holds a product price in a currency whose net and sales may be absent, with VAT and
 * VAT-inclusive amounts and discounts keyed by code. Its fields match SpecificExceptionPrice one
 * for one, in name and type, so values can be moved between the two through matching getters and
 * setters. Being serializable, it can be sent or stored as a whole.
 */
package es.evtelor.hazelcast.prices.data.values;

import es.evtelor.hazelcast.prices.data.misc.Currency;

import java.io.Serializable;
import java.util.Map;

public class SpecificPromoPrice implements Serializable {

    private static final long serialVersionUID = 355705144664708553L;

    private Currency currency;
    private String itemNo;
    /**
     * Boxed, so null is allowed; unboxing a null net into a float raises NullPointerException.
     */
    private Float net;
    private Float sales;
    private float vat;
    private float vat100;
    /**
     * Maps discount codes to Integer values; the map passed in is kept as is, not copied.
     */
    private Map<String, Integer> discounts;

    /**
     * Creates an empty instance: every reference null, vat and vat100 at 0.0.
     */
    public SpecificPromoPrice() {
        // default constructor
    }

    /**
     * Creates a new {@link SpecificPromoPrice} instance.
     *
     * @param currency   currency
     * @param itemNo     itemNo
     * @param net        net
     * @param sales      sales
     * @param vat        vat
     * @param vat100     vat100
     * @param discounts  discounts by code
     */
    public SpecificPromoPrice(Currency currency, String itemNo, Float net, Float sales,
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

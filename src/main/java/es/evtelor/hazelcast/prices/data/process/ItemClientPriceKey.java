/*
 * Price map key made of a numeric product SKU and a client id, built by PriceKeyResolver from
 * string search values.
 */
package es.evtelor.hazelcast.prices.data.process;

import es.evtelor.hazelcast.prices.data.keys.GenericPriceKey;

public class ItemClientPriceKey extends GenericPriceKey {

	private Integer productSku;
	
	private String clientId;

	public ItemClientPriceKey() {
		super();
	}

	public ItemClientPriceKey(Integer productSku, String clientId) {
		super();
		this.productSku = productSku;
		this.clientId = clientId;
	}

	/**
	 * Parses the SKU with Integer.valueOf, so "0042" becomes 42, and a non-numeric or null value
	 * throws NumberFormatException.
	 */
	public ItemClientPriceKey(String productSku, String clientId){
		super();
		this.productSku = Integer.valueOf(productSku);
		this.clientId = clientId;
	}
	
	public Integer getProductSku() {
		return productSku;
	}

	public void setProductSku(Integer productSku) {
		this.productSku = productSku;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	@Override
	public String toString() {
		return "ItemClientPriceKey [productSku=" + productSku + ", clientId=" + clientId + "]";
	}
	
	
}

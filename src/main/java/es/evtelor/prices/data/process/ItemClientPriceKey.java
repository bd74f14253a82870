/*
 * Key made of a product SKU and a client id, which PriceKeyResolver builds from the "productSku"
 * and "clientId" search entries. These two fields belong to this class alone; the inherited
 * writeData and readData write only the nine GenericPriceKey fields.
 */
package es.evtelor.prices.data.process;

import es.evtelor.prices.data.keys.GenericPriceKey;

public class ItemClientPriceKey extends GenericPriceKey {
	
	// Attributes

	// FK to parent Product Item holding main information
	private Integer productSku;

	// FK to parent Client holding main information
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
	 * Parses the SKU with Integer.valueOf, so "0042" becomes 42, and a non-numeric or null string
	 * throws NumberFormatException.
	 */
	public ItemClientPriceKey(String productSku, String clientId) {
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
		return "ItemClientPriceKey [productSku=" + productSku + ", clientId="
				+ clientId + "]";
	}	

}

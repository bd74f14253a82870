package es.evtelor.prices.data.keys;

import java.io.ObjectStreamField;
import java.io.Serializable;

/**
 * Simple key class to be used a as
 * composite parameter holder for a product item object.
 * 
 * It basically just enforces the intended field of the intended
 * product item parameters and expose a constructor to ensure the mandatory
 * fields are completed.
 *
 */
@SuppressWarnings("unused")
public class ProductItemKey implements Serializable {

	private static final long serialVersionUID = 1680368699594454189L;

	/**
	 * Hazelcast matches keys by their serialized bytes. Written unshared, equal ids give the same
	 * bytes whether or not they are the same String object.
	 */
	private static final ObjectStreamField[] serialPersistentFields = {
			new ObjectStreamField("divisionId", String.class, true), new ObjectStreamField("productSKU", String.class, true) };

	// Attributes
	private String divisionId;

	private String productSKU;

	/**
	 * Both values make up the key, so a lookup must pass the same division id and SKU used when
	 * the item was stored.
	 */
	public ProductItemKey(String divisionId, String productSKU) {
		super();
		this.divisionId = divisionId;
		this.productSKU = productSKU;
	}
}

package es.evtelor.prices.data.keys;

import java.io.ObjectStreamField;
import java.io.Serializable;

/**
 * Simple key class to be used a as
 * composite parameter holder for a customer object.
 * 
 * It basically just enforces the intended field of the intended
 * customer parameters and expose a constructor to ensure the mandatory
 * fields are completed.
 *
 */
@SuppressWarnings("unused")
public class CustomerKey implements Serializable {

	private static final long serialVersionUID = 3156228961100343408L;

	/**
	 * Hazelcast matches keys by their serialized bytes. Written unshared, equal ids give the same
	 * bytes whether or not they are the same String object.
	 */
	private static final ObjectStreamField[] serialPersistentFields = {
			new ObjectStreamField("divisionId", String.class, true), new ObjectStreamField("clientId", String.class, true) };

	//Attributes
	private String divisionId;

	private String clientId;
	
	/**
	 * Both ids form the key, so a lookup must pass the same division and client ids that were used
	 * when the customer was stored.
	 */
	public CustomerKey(final String divisionId, final String clientId) {
		this.divisionId = divisionId;
		this.clientId = clientId;
	}
}

/*
 * Checked exception signalling that search parameters match no known price key definition.
 */
package es.evtelor.hazelcast.prices.data.process;

public class UnresolvableKeyException extends Exception {

	private static final long serialVersionUID = 3281143329997140425L;

	public UnresolvableKeyException(String message) {
		super(message);
	}

}

/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package es.evtelor.prices.data.process;

public class UnresolvableKeyException extends Exception {
	private static final long serialVersionUID = 3281143329997140425L;

	public UnresolvableKeyException(String message) {
		super(message);
	}

}

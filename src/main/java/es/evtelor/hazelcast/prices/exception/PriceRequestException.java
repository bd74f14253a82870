/*
 * Checked exception that carries a PriceRequestErrorCode and uses that code's description as its
 * message; the no-argument form falls back to UNDEFINED_ERROR.
 */
package es.evtelor.hazelcast.prices.exception;

public class PriceRequestException extends Exception {
	
	private static final long serialVersionUID = 6641068775529874444L;
	
	private final PriceRequestErrorCode errorCode;
	
	public PriceRequestException() {
		super(PriceRequestErrorCode.UNDEFINED_ERROR.getDescription());
		
		this.errorCode = PriceRequestErrorCode.UNDEFINED_ERROR;
	}
	
	public PriceRequestException(final PriceRequestErrorCode errorCode) {
		// A null errorCode fails here with a NullPointerException, before the field is set.
		super(errorCode.getDescription());
		
		this.errorCode = errorCode;
	}
	
	
	public PriceRequestErrorCode getErrorCode() {
		return this.errorCode;
	}

}

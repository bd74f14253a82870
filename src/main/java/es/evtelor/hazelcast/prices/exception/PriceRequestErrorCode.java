/*
 * Lists the failure causes a price request can report, each pairing a numeric code from 1000
 * upward with a readable description. PriceRequestException takes its message from the
 * description, and the N-items pricing callable logs the constant when one item fails.
 */
package es.evtelor.hazelcast.prices.exception;

public enum PriceRequestErrorCode {

    /**
     * UNDEFINED_ERROR is the fallback used by the no-argument PriceRequestException constructor.
     */
    UNDEFINED_ERROR(1000, "An unrecognized error has occurred"),
    DIVISION_NOT_FOUND(1001, "The specified division does not seem to exist on Hazelcast"),
    CUSTOMER_NOT_FOUND(1002, "The specified customer does not seem to exist on Hazelcast"),
    PRODUCT_NOT_FOUND(1003, "The specified product does not seem to exist on Hazelcast"),
    PRODUCT_BLOCKED(1004, "The specified product is currently blocked for sales"),
    PRICE_NOT_FOUND(1005, "No net or tariff price could be resolved for the query"),
    MANDATORY_DISCOUNT_NOT_FOUND(1006, "A discount defined as mandatory could not be fulfilled");


    private int code;
    private String description;

    private PriceRequestErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }


    public int getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }
}

package es.evtelor.prices.data.misc;

/**
 * An utility class used to define literal constants that have to be used as
 * references in the various clients of the distributed application.
 * 
 *
 */
public class ReferenceConstants {
	
	/*
	 * Map names
	 */

	//Reference data access maps
	public static final String HZ_MAP_NAME_DIVISIONS = "divisions";
	public static final String HZ_MAP_NAME_CLIENTS = "clients";	
	public static final String HZ_MAP_NAME_PRODUCT_ITEMS = "product-items";
	
	//Multi-key maps for different product prices
	public static final String HZ_MAP_NAME_PRICE_EXCEPTION = "price-exception";
	public static final String HZ_MAP_NAME_PRICE_PROMO = "price-promo";
	public static final String HZ_MAP_NAME_PRICE_TARIFFRATE = "price-tariffrate";

	//Maps that have as a base key the composed PK [divi+cust+itno]
	public static final String HZ_MAP_NAME_PRICE_EXCEPTION_CUSTOMER = "price-exception-cust";
	public static final String HZ_MAP_NAME_PRICE_PROMO_CUSTOMER = "price-promo-cust";
	public static final String HZ_MAP_NAME_PRICE_TARIFFRATE_CUSTOMER = "price-tariffrate-cust";
	
}

/*
 * Holds the names under which the pricing code looks up Hazelcast distributed maps and executor
 * services. They are compile-time constants, so PriceSearchResolver and the code that stores the
 * data can agree on the same strings.
 */
package es.evtelor.hazelcast.prices.data.misc;

public class ReferenceConstants {

	public final static String HZ_MAP_NAME_DIVISIONS = "divisions";
	public final static String HZ_MAP_NAME_CLIENTS = "clients";
	public final static String HZ_MAP_NAME_PRODUCT_ITEMS = "product-items";
	
	/**
	 * The exception, tariff and discount names serve as prefixes: PriceSearchResolver appends '-'
	 * and each sorted key attribute to pick a specific map.
	 */
	public final static String HZ_MAP_NAME_PRICE_EXCEPTION = "price-exception";
	public final static String HZ_MAP_NAME_PRICE_PROMO = "price-promo";
	public final static String HZ_MAP_NAME_PRICE_TARIFFRATE = "price-tariffrate";
	public final static String HZ_MAP_NAME_PRICE_DISCOUNTS = "price-discounts";
	
	public final static String HZ_MAP_NAME_PRICE_EXCEPTION_CUSTOMER = "price-exception-cust";
	public final static String HZ_MAP_NAME_PRICE_PROMO_CUSTOMER = "price-promo-cust";
	public final static String HZ_MAP_NAME_PRICE_TARIFFRATE_CUSTOMER = "price-tariffrate-cust";
	
	public final static String HZ_MAP_NAME_PRICE_TARIFFRATE_BASE = "price-tariffrate-cust";
	
	//Executor services
	public final static String HZ_EXECUTOR_NAME_PRICE = "price-executor";
	public final static String HZ_EXECUTOR_NAME_STOCKS = "stocks-executor";
	
	/**
	 * Private so the class cannot be instantiated.
	 */
	private ReferenceConstants(){
		
	}
}

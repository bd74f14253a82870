package es.evtelor.prices.data.misc;

/**
 * Enum to determine the type of target that each step takes as reference.
 * 
 *
 */
public enum TargetMap {

	/**
	 * Selects which family of price maps a ProcessStep searches.
	 */
	EXCEPTIONS,
	
	PROMOTIONS,
	
	TARIFF_RATES

}

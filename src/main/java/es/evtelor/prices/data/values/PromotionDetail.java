package es.evtelor.prices.data.values;

import java.util.Map;

public class PromotionDetail {
	/**
	 * PromotionRangeTuple must define equals and hashCode, or lookups by an equal tuple miss.
	 */
	private Map<PromotionRangeTuple, NetProductPrice> promotionRangePrices;
}

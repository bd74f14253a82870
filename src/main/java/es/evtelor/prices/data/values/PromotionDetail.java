/*
 * Maps each PromotionRangeTuple to the NetProductPrice that applies within that range.
 */
package es.evtelor.prices.data.values;

import es.evtelor.hazelcast.prices.data.values.PromotionRangeTuple;

import java.util.Map;

public class PromotionDetail {
	private Map<PromotionRangeTuple, NetProductPrice> promotionRangePrices;
}

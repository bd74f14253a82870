/*
 * Holds a map from PromotionRangeTuple keys to NetProductPrice values.
 */
package es.evtelor.hazelcast.prices.data.values;

import java.util.Map;

public class PromotionDetail {
    private Map<PromotionRangeTuple, NetProductPrice> promotionRangePrices;
}

package es.evtelor.hazelcast.prices.data.values;

import java.util.List;

/**
 * POJO that models a product sales promotions entry
 */
public class ProductItemPromotions {

    /**
     * Each PromotionDetail maps promotion ranges to a product price.
     */
    private List<PromotionDetail> availablePromotions;
}

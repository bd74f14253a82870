/*
 * Groups the PromotionDetail entries for a product item in one private list field.
 */
package es.evtelor.prices.data.values;

import java.util.List;

public class ProductItemPromotions {
	private List<PromotionDetail> availablePromotions;

}

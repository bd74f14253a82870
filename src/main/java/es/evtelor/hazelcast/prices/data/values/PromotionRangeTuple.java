package es.evtelor.hazelcast.prices.data.values;

import java.util.Objects;

/**
 * A promotion's quantity range, the key of a PromotionDetail's prices. Two tuples with the same
 * bounds are equal.
 */
public class PromotionRangeTuple {

	private final int minQuantity;
	private final int maxQuantity;

	public PromotionRangeTuple(int minQuantity, int maxQuantity) {
		this.minQuantity = minQuantity;
		this.maxQuantity = maxQuantity;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof PromotionRangeTuple)) {
			return false;
		}
		PromotionRangeTuple range = (PromotionRangeTuple) other;
		return minQuantity == range.minQuantity && maxQuantity == range.maxQuantity;
	}

	@Override
	public int hashCode() {
		return Objects.hash(minQuantity, maxQuantity);
	}
}

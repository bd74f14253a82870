/*
 * Compares how the resolvers of the es.evtelor.hazelcast.prices and es.evtelor.prices packages
 * turn search attribute names into Hazelcast map names and keys, with no cluster involved. The
 * PriceKeyResolver classes take attribute values and a map name prefix. The KeySearchInfoResolver
 * classes take a division, customer and product item when built, and fill key fields only for the
 * attribute names they are asked to resolve.
 */
package es.evtelor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import es.evtelor.hazelcast.prices.data.keys.GenericDiscountKey;
import es.evtelor.hazelcast.prices.data.keys.KeySearchInfoResolver;
import es.evtelor.hazelcast.prices.data.process.ItemClientPriceKey;
import es.evtelor.hazelcast.prices.data.process.PriceKeyResolver;
import es.evtelor.hazelcast.prices.data.process.TargetPriceSearchParameters;
import es.evtelor.hazelcast.prices.data.process.UnresolvableKeyException;
import es.evtelor.hazelcast.prices.data.values.Customer;
import es.evtelor.hazelcast.prices.data.values.Division;
import es.evtelor.hazelcast.prices.data.values.ProductItem;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * How both packages turn search attributes into map names and keys.
 */
class KeyResolutionTest {

	/**
	 * Division, customer and item are all "001"; the item's second value "100" is what a "fami"
	 * key would carry.
	 */
	private static final KeySearchInfoResolver NEWER = new KeySearchInfoResolver(new Division("001", null),
			new Customer("001", null, "cabc1", "ecar1"), new ProductItem("001", "100", "101", null));

	@Test
	void deprecatedResolversNameTheMapAndKeyForClientAndSku() throws Exception {
		// The map name is the prefix followed by the attribute names joined with dashes, clientId
		// before productSku. The productSku text "42" comes back as the int 42.
		Map<String, String> search = Map.of("productSku", "42", "clientId", "7");

		TargetPriceSearchParameters newer = new PriceKeyResolver().resolveSearchParams(search, "price-exception");
		assertEquals("price-exception-clientId-productSku", newer.getHzMapName());
		assertEquals(42, ((ItemClientPriceKey) newer.getHzPriceMapKey()).getProductSku());
		assertEquals("7", ((ItemClientPriceKey) newer.getHzPriceMapKey()).getClientId());

		es.evtelor.prices.data.process.TargetPriceSearchParameters older = new es.evtelor.prices.data.process.PriceKeyResolver()
				.resolveSearchParams(search, "price-exception");
		assertEquals("price-exception-clientId-productSku", older.getHzMapName());
		assertEquals(42, ((es.evtelor.prices.data.process.ItemClientPriceKey) older.getHzPriceMapKey()).getProductSku());
		assertEquals("7", ((es.evtelor.prices.data.process.ItemClientPriceKey) older.getHzPriceMapKey()).getClientId());
	}

	@Test
	void deprecatedResolversRefuseOtherAttributes() {
		// "fami" is not an accepted attribute for these resolvers, so both reject this map.
		Map<String, String> search = Map.of("clientId", "7", "fami", "100");

		assertThrows(UnresolvableKeyException.class, () -> new PriceKeyResolver().resolveSearchParams(search, "price-exception"));
		assertThrows(es.evtelor.prices.data.process.UnresolvableKeyException.class,
				() -> new es.evtelor.prices.data.process.PriceKeyResolver().resolveSearchParams(search, "price-exception"));
	}

	@Test
	void anUnknownAttributeThrowsInTheNewerResolverAndIsSkippedInTheOlder() {
		// A TreeSet holds "cust" and then "zone"; "zone" is the unknown name.
		Set<String> withUnknown = new TreeSet<>(Set.of("cust", "zone"));

		// The es.evtelor.hazelcast.prices resolver rejects the unknown name for exception keys and
		// discount keys alike.
		assertThrows(IllegalArgumentException.class, () -> NEWER.resolveExceptionPriceKey(withUnknown));
		assertThrows(IllegalArgumentException.class, () -> NEWER.resolveDiscountPriceKey(withUnknown));

		// The es.evtelor.prices resolver skips "zone" and still fills cust from the customer and
		// divi from the division; fami stays null because it was not named.
		es.evtelor.prices.data.keys.GenericPriceKey older = new es.evtelor.prices.data.keys.KeySearchInfoResolver(
				new es.evtelor.prices.data.values.Division("374", null),
				new es.evtelor.prices.data.values.Customer("1", null, "cabc1", "ecar1"),
				new es.evtelor.prices.data.values.ProductItem("1", "100", "101")).resolveExceptionPriceKey(withUnknown);
		assertEquals("1", older.getCust());
		assertEquals("374", older.getDivi());
		assertNull(older.getFami());
	}

	@Test
	void theDiscountKeyCarriesTheItemOnlyWhenItIsNamed() {
		// With only "cust" named, the item is left out of the discount key.
		GenericDiscountKey withoutItem = NEWER.resolveDiscountPriceKey(Set.of("cust"));
		assertEquals("001", withoutItem.getCust());
		assertNull(withoutItem.getItno());

		assertEquals("001", NEWER.resolveDiscountPriceKey(Set.of("cust", "itno")).getItno());
	}
}

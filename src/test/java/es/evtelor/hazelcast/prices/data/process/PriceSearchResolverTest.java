/*
 * Exercises PriceSearchResolver.findProductPrice against a member started once for the class,
 * destroying every map after each test so entries never leak between tests. Each test stores
 * prices, tariffs, discount lists or client records under the map names the resolver reads. It
 * then builds a division whose model holds the given pricing and discount steps and searches for
 * one customer and item. The cases cover step order, climbing the customer chain through the
 * "clients" map, three ways of keying tariffs, discount order and suborder, mandatory discounts
 * and the minimum sell quantity.
 */
package es.evtelor.hazelcast.prices.data.process;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.hazelcast.core.DistributedObject;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;

import es.evtelor.hazelcast.prices.data.keys.BasicTariffKey;
import es.evtelor.hazelcast.prices.data.keys.CustomerPriceKey;
import es.evtelor.hazelcast.prices.data.keys.GenericDiscountKey;
import es.evtelor.hazelcast.prices.data.keys.GenericPriceKey;
import es.evtelor.hazelcast.prices.data.keys.KeySearchInfoResolver;
import es.evtelor.hazelcast.prices.data.misc.Currency;
import es.evtelor.hazelcast.prices.data.misc.SearchType;
import es.evtelor.hazelcast.prices.data.misc.TargetMap;
import es.evtelor.hazelcast.prices.data.values.Customer;
import es.evtelor.hazelcast.prices.data.values.Division;
import es.evtelor.hazelcast.prices.data.values.NetProductPrice;
import es.evtelor.hazelcast.prices.data.values.ProductItem;
import es.evtelor.hazelcast.prices.data.values.TariffProductPrice;
import es.evtelor.hazelcast.prices.exception.PriceRequestErrorCode;
import es.evtelor.hazelcast.prices.exception.PriceRequestException;
import es.evtelor.prices.data.keys.CustomerKey;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The division's search steps, walked on a member started here.
 */
class PriceSearchResolverTest {

	/**
	 * Customer 001 has parent 002 and the cabc and ecar values that the exception and discount
	 * keys copy.
	 */
	private static final Customer CUSTOMER = new Customer("001", "002", "cabc1", "ecar1");
	/**
	 * The fourth value is null here, so this item has no quantity to multiply by; family "100"
	 * matches the "fami" keys below.
	 */
	private static final ProductItem ITEM = new ProductItem("001", "100", "101", null);
	/**
	 * Division and customer only, which is the key a step naming just "cust" looks up.
	 */
	private static final GenericDiscountKey CUSTOMER_ONLY = new GenericDiscountKey("001", "001", null, null, null, null, null, null, null);

	/**
	 * Shared by every test; state is reset by destroying objects, not by restarting the member.
	 */
	private static HazelcastInstance member;

	@BeforeAll
	static void start() {
		member = Hazelcast.newHazelcastInstance();
	}

	@AfterEach
	void clearMaps() {
		// Destroying the maps, not clearing them, also drops each map's name, so the next test
		// starts with empty maps.
		member.getDistributedObjects().forEach(DistributedObject::destroy);
	}

	@AfterAll
	static void shutDown() {
		Hazelcast.shutdownAll();
	}

	private static TreeSet<String> keys(String... names) {
		return new TreeSet<>(Arrays.asList(names));
	}

	private static NetProductPrice price(float net) {
		// Net and sales are equal so a test can read back which stored price won from either
		// value.
		return new NetProductPrice(Currency.EUR, ITEM.getItno(), net, net, 0.0f, 0.0f, null);
	}

	private static NetProductPrice find(Customer customer, ProductItem item, int umv, List<PricingProcessStep> steps,
			List<DiscountProcessStep> discountSteps) throws PriceRequestException {
		// The division is built on every call and handed straight to the resolver, so nothing is
		// read from a "divisions" map.
		Division division = new Division("001", new DivisionPricingProcessModel("001", steps, discountSteps));
		// The key resolver and the search get the same division, customer and item; umv is passed
		// last.
		return new PriceSearchResolver(member, new KeySearchInfoResolver(division, customer, item), division, customer,
				item, umv).findProductPrice();
	}

	private static NetProductPrice find(List<PricingProcessStep> steps, List<DiscountProcessStep> discountSteps)
			throws PriceRequestException {
		return find(CUSTOMER, ITEM, 0, steps, discountSteps);
	}

	/** Stores a basic tariff of 100.00 for the item and returns the step that reads it. */
	private static List<PricingProcessStep> basicTariffOf100() {
		// The basic tariff key holds only division and item, yet lives in the same map as customer
		// tariffs.
		member.getMap("price-tariffrate-cust").put(new BasicTariffKey("001", "001"),
				new TariffProductPrice(Currency.EUR, "001", 100.0f, 0.0f, 0.0f));
		// A null key set makes the tariff step read the basic key.
		return List.of(new PricingProcessStep(TargetMap.TARIFF_RATES, null, SearchType.GET_RETRIEVAL));
	}

	@Test
	void promotionsYieldNoneAndTheFirstStepWithAPriceWins() throws Exception {
		// A promotion price exists for this customer, yet the promotion step still yields no
		// price.
		member.getMap("price-promo-cust").put(new CustomerPriceKey("001", "001", "001"), price(1));
		member.getMap("price-exception-cabc-ecar").put(
				new GenericPriceKey("001", null, "001", "ecar1", "cabc1", null, null, null, null), price(2));
		member.getMap("price-exception-cust-fami").put(
				new GenericPriceKey("001", "001", "001", null, null, "100", null, null, null), price(3));

		// Step 1 (promotion) and step 2 (price-exception-cust, empty) find nothing. Step 3's names
		// are sorted to "cabc-ecar" and find 2, so step 4's price of 3 is never reached.
		NetProductPrice found = find(List.of(
				new PricingProcessStep(TargetMap.PROMOTIONS, keys("cust"), SearchType.GET_RETRIEVAL),
				new PricingProcessStep(TargetMap.EXCEPTIONS, keys("cust"), SearchType.GET_RETRIEVAL),
				new PricingProcessStep(TargetMap.EXCEPTIONS, keys("ecar", "cabc"), SearchType.GET_RETRIEVAL),
				new PricingProcessStep(TargetMap.EXCEPTIONS, keys("cust", "fami"), SearchType.GET_RETRIEVAL)), null);

		assertEquals(2.0f, found.getNet());
		// A search whose steps all come up empty returns null instead of throwing.
		assertNull(find(List.of(new PricingProcessStep(TargetMap.PROMOTIONS, keys("cust"), SearchType.GET_RETRIEVAL)), null));
	}

	@Test
	void customerChainClimbsPastAParentWithoutAPrice() throws Exception {
		// Customer 001's parent 002 has no price of its own, so the chain has to climb on to 003,
		// which has both an exception (7) and a tariff (8).
		member.getMap("clients").put(new CustomerKey("001", "002"), new Customer("002", "003", "cabc2", "ecar2"));
		member.getMap("clients").put(new CustomerKey("001", "003"), new Customer("003", null, "cabc3", "ecar3"));
		member.getMap("price-exception-cust").put(new CustomerPriceKey("001", "003", "001"), price(7));
		member.getMap("price-tariffrate-cust").put(new CustomerPriceKey("001", "003", "001"),
				new TariffProductPrice(Currency.EUR, "001", 8.0f, 0.0f, 0.0f));

		assertEquals(7.0f, find(List.of(new PricingProcessStep(TargetMap.EXCEPTIONS, null, SearchType.CUSTOMER_CHAIN)), null).getNet());
		// An empty discount step list is passed here; the tariff's 8 comes through as the net
		// unchanged.
		assertEquals(8.0f, find(List.of(new PricingProcessStep(TargetMap.TARIFF_RATES, null, SearchType.CUSTOMER_CHAIN)),
				List.of()).getNet());
	}

	@Test
	void aChainCustomerMissingFromTheClientsMapThrows() {
		// The clients map is empty, so the first climb from 001 to its parent 002 finds no record
		// and throws.
		assertThrows(IllegalStateException.class,
				() -> find(List.of(new PricingProcessStep(TargetMap.EXCEPTIONS, null, SearchType.CUSTOMER_CHAIN)), null));
	}

	@Test
	void tariffsAreReadByCustomerKeyByBuiltMapNameAndByBasicKey() throws Exception {
		// Three tariffs with distinct nets show which key each step reads: 10 by customer key, 20
		// from the map name built from "cust-fami", 30 by the basic key.
		member.getMap("price-tariffrate-cust").put(new CustomerPriceKey("001", "001", "001"),
				new TariffProductPrice(Currency.EUR, "001", 10.0f, 1.0f, 11.0f));
		member.getMap("price-tariffrate-cust-fami").put(
				new GenericPriceKey("001", "001", "001", null, null, "100", null, null, null),
				new TariffProductPrice(Currency.EUR, "001", 20.0f, 2.0f, 22.0f));
		member.getMap("price-tariffrate-cust").put(new BasicTariffKey("001", "001"),
				new TariffProductPrice(Currency.EUR, "001", 30.0f, 3.0f, 33.0f));

		NetProductPrice byCustomer = find(List.of(new PricingProcessStep(TargetMap.TARIFF_RATES, keys("cust"), SearchType.GET_RETRIEVAL)), List.of());
		assertEquals(10.0f, byCustomer.getNet());
		// The tariff was stored with 11 as its third value, yet the result's sales is 10, the same
		// as its net.
		assertEquals(10.0f, byCustomer.getSales());
		// With no discount steps, no discounts object is attached.
		assertNull(byCustomer.getDiscounts());
		assertEquals(20.0f, find(List.of(new PricingProcessStep(TargetMap.TARIFF_RATES, keys("cust", "fami"), SearchType.GET_RETRIEVAL)),
				List.of()).getNet());
		assertEquals(30.0f, find(List.of(new PricingProcessStep(TargetMap.TARIFF_RATES, null, SearchType.GET_RETRIEVAL)),
				List.of()).getNet());
	}

	@Test
	void anOrderZeroDiscountStepSuppliesTheWholeList() throws Exception {
		List<PricingProcessStep> steps = basicTariffOf100();
		// A step naming "cust" and "itno" reads "price-discounts-cust-itno", and its key carries
		// the item.
		member.getMap("price-discounts-cust-itno").put(new GenericDiscountKey("001", "001", "001", null, null, null, null, null, null),
				Arrays.asList(20, 10));

		// Order 0 takes the stored list whole rather than a single entry from it.
		NetProductPrice found = find(steps, List.of(new DiscountProcessStep(true, 0, 0, keys("cust", "itno"))));

		assertEquals(Arrays.asList(20, 10), found.getDiscounts().getPercentages());
		assertEquals(28, found.getDiscounts().getTotal());
		// 100 × 0.80 × 0.90 = 72, and 100 − 72 gives the total of 28.
		assertEquals(72.0f, found.getNet());
	}

	@Test
	void discountsOfOrdersOneAndTwoCompoundIntoTheNet() throws Exception {
		List<PricingProcessStep> steps = basicTariffOf100();
		member.getMap("price-discounts-cust").put(CUSTOMER_ONLY, Arrays.asList(10, 5));
		member.getMap("price-discounts-cabc").put(new GenericDiscountKey("001", null, null, null, "cabc1", null, null, null, null),
				Arrays.asList(50, 50));

		// Each step gives mandatory, order, suborder and attribute names. Order 1 takes entry 1 of
		// the customer list (10), and order 2 takes entry 2 (5).
		NetProductPrice found = find(steps, List.of(
				new DiscountProcessStep(false, 1, 1, keys("ecar")), // optional, with no list: skipped
				new DiscountProcessStep(false, 1, 1, keys("cust")),
				new DiscountProcessStep(false, 1, 1, keys("cabc")), // order 1 already resolved: skipped
				new DiscountProcessStep(false, 2, 2, keys("cust"))));

		assertEquals(Arrays.asList(10, 5), found.getDiscounts().getPercentages());
		assertEquals(14, found.getDiscounts().getTotal());
		// 100 × 0.90 × 0.95 = 85.5; the reduction of 14.5 is reported as a total of 14, while
		// sales stays at the tariff's 100.
		assertEquals(85.5f, found.getNet());
		assertEquals(100.0f, found.getSales());
	}

	@Test
	void aStepTakesTheDiscountItsSuborderNamesAndAMandatoryStepWithoutAListFails() throws Exception {
		List<PricingProcessStep> steps = basicTariffOf100();
		member.getMap("price-discounts-cust").put(CUSTOMER_ONLY, Arrays.asList(10));

		// The step has order 2 and suborder 1, so it takes the list's first entry, 10, even though
		// no order 1 step exists: 100 × 0.90 = 90.
		NetProductPrice found = find(steps, List.of(new DiscountProcessStep(true, 2, 1, keys("cust"))));
		assertEquals(Arrays.asList(10), found.getDiscounts().getPercentages());
		assertEquals(90.0f, found.getNet());

		PriceRequestException missing = assertThrows(PriceRequestException.class,
				() -> find(steps, List.of(new DiscountProcessStep(true, 1, 1, keys("cabc")))));
		assertEquals(PriceRequestErrorCode.MANDATORY_DISCOUNT_NOT_FOUND, missing.getErrorCode());
	}

	@Test
	void theMinimumSellQuantityAppliesWithUmvOneOnly() throws Exception {
		// The stored price has net 2.5, sales 3.0 and vat 0.5.
		member.getMap("price-exception-cust").put(new CustomerPriceKey("001", "001", "001"),
				new NetProductPrice(Currency.EUR, "001", 2.5f, 3.0f, 0.5f, 3.5f, null));
		List<PricingProcessStep> steps = List.of(new PricingProcessStep(TargetMap.EXCEPTIONS, keys("cust"), SearchType.GET_RETRIEVAL));
		ProductItem boxOfFour = new ProductItem("001", "100", "101", 4);

		// umv 1 with an item quantity of 4 multiplies each value: 2.5 × 4 = 10 net, 3.0 × 4 = 12
		// sales, 0.5 × 4 = 2 vat.
		NetProductPrice applied = find(CUSTOMER, boxOfFour, 1, steps, null);
		assertEquals(10.0f, applied.getNet());
		assertEquals(12.0f, applied.getSales());
		assertEquals(2.0f, applied.getVat());
		// Any one of umv 0, a null quantity or a quantity of 1 leaves the net at 2.5.
		assertEquals(2.5f, find(CUSTOMER, boxOfFour, 0, steps, null).getNet());
		assertEquals(2.5f, find(CUSTOMER, ITEM, 1, steps, null).getNet());
		assertEquals(2.5f, find(CUSTOMER, new ProductItem("001", "100", "101", 1), 1, steps, null).getNet());
	}
}

/*
 * Runs the price callables as the programs do: they are submitted through a client's
 * "price-executor" to a member started here. That member holds division "001", whose single step
 * reads exceptions by customer, plus two clients, one product item and one exception price. The
 * data is loaded once and shared by every test, and the last test adds division "374" entries of
 * its own for the es.evtelor.prices callable. Error codes are checked by calling the callable
 * directly on the member.
 */
package es.evtelor.hazelcast.prices.process.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hazelcast.client.HazelcastClient;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IExecutorService;

import es.evtelor.Capture;
import es.evtelor.hazelcast.prices.data.keys.CustomerPriceKey;
import es.evtelor.hazelcast.prices.data.misc.Currency;
import es.evtelor.hazelcast.prices.data.misc.SearchType;
import es.evtelor.hazelcast.prices.data.misc.TargetMap;
import es.evtelor.hazelcast.prices.data.process.DivisionPricingProcessModel;
import es.evtelor.hazelcast.prices.data.process.PricingProcessStep;
import es.evtelor.hazelcast.prices.data.values.Customer;
import es.evtelor.hazelcast.prices.data.values.Division;
import es.evtelor.hazelcast.prices.data.values.NetProductPrice;
import es.evtelor.hazelcast.prices.data.values.PriceDiscounts;
import es.evtelor.hazelcast.prices.data.values.ProductItem;
import es.evtelor.hazelcast.prices.exception.PriceRequestErrorCode;
import es.evtelor.hazelcast.prices.exception.PriceRequestException;
import es.evtelor.prices.data.keys.CustomerKey;
import es.evtelor.prices.data.keys.ProductItemKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The price callables, on a member started here, submitted through a client as the programs do.
 */
class PriceCallablesTest {

	private static HazelcastInstance member;
	private static IExecutorService exec;

	@BeforeAll
	static void startAndLoad() {
		member = Hazelcast.newHazelcastInstance();
		// The client itself is not kept; only its executor is used, and the client is closed by
		// shutdownAll.
		exec = HazelcastClient.newHazelcastClient().getExecutorService("price-executor");

		// Built with setters; it is the same as constructing an EXCEPTIONS step over {"cust"} with
		// GET_RETRIEVAL.
		PricingProcessStep byCustomer = new PricingProcessStep();
		byCustomer.setTargetMapType(TargetMap.EXCEPTIONS);
		byCustomer.setSearchType(SearchType.GET_RETRIEVAL);
		byCustomer.setKeyMap(new TreeSet<>(Arrays.asList("cust")));
		member.getMap("divisions").put("001", new Division("001",
				new DivisionPricingProcessModel("001", List.of(byCustomer), new ArrayList<>())));
		member.getMap("clients").put(new CustomerKey("001", "001"), new Customer("001", null, "cabc1", "ecar1"));
		// Customer 003 exists but has no price, which is the PRICE_NOT_FOUND case below.
		member.getMap("clients").put(new CustomerKey("001", "003"), new Customer("003", null, "cabc3", "ecar3"));
		member.getMap("product-items").put(new ProductItemKey("001", "001"), new ProductItem("001", "100", "101", 0));
		// This is the only stored price: net 79, sales 111, discounts 10% and 20% with a total of
		// 28.
		member.getMap("price-exception-cust").put(new CustomerPriceKey("001", "001", "001"), new NetProductPrice(
				Currency.EUR, "001", 79.0f, 111.0f, 21.0f, 21.0f, new PriceDiscounts(28, Arrays.asList(10, 20))));
	}

	@AfterAll
	static void shutDown() {
		HazelcastClient.shutdownAll();
		Hazelcast.shutdownAll();
	}

	@Test
	void singlePriceOfACustomerForAnItem() throws Exception {
		// The arguments are division, customer, item and umv; with a single member, the key "001"
		// always routes the task to that member.
		NetProductPrice price = exec.submitToKeyOwner(new GetSinglePricePerItemClientCallable("001", "001", "001", 0), "001").get();

		assertEquals(79.0f, price.getNet());
		assertEquals(111.0f, price.getSales());
		assertEquals(Arrays.asList(10, 20), price.getDiscounts().getPercentages());
		// ids equal to the division's, held in other String objects
		assertEquals(79.0f, exec.submitToKeyOwner(
				new GetSinglePricePerItemClientCallable("001", new String("001"), new String("001"), 0), "001").get().getNet());
	}

	@Test
	void nItemsAnswerInInputOrderWithAPlaceholderForAFailedItem() {
		AtomicReference<List<NetProductPrice>> prices = new AtomicReference<>();
		String logged = Capture.log(() -> {
			try {
				// Item "999" has no product record and is listed before "001".
				prices.set(exec.submitToKeyOwner(new GetPricesPerClientNItemsCallable("001", "001", Arrays.asList("999", "001"), 0), "001").get());
			} catch (Exception e) {
				// The Runnable passed to Capture.log cannot throw checked exceptions, so they are
				// wrapped.
				throw new IllegalStateException(e);
			}
		});

		assertEquals(2, prices.get().size());
		assertEquals("999", prices.get().get(0).getItno());
		// The failed item's placeholder keeps its item id, with a zero net and no discounts.
		assertEquals(0.0f, prices.get().get(0).getNet());
		assertNull(prices.get().get(0).getDiscounts());
		assertEquals(79.0f, prices.get().get(1).getNet());
		assertTrue(logged.contains("WARN -- ATTENTION -- Price Request for item with ID '999' failed - Cause: PRODUCT_NOT_FOUND"), logged);
	}

	/** On the member, where the error code is kept; over the client protocol it is lost. */
	@Test
	void theFirstMissingPartNamesTheError() {
		Map<PriceRequestErrorCode, GetSinglePricePerItemClientCallable> requests = new HashMap<>();
		// Each request lacks one more part than the last: the division, the customer, the product,
		// and finally a price for customer 003.
		requests.put(PriceRequestErrorCode.DIVISION_NOT_FOUND, new GetSinglePricePerItemClientCallable("999", "999", "999", 0));
		requests.put(PriceRequestErrorCode.CUSTOMER_NOT_FOUND, new GetSinglePricePerItemClientCallable("001", "999", "999", 0));
		requests.put(PriceRequestErrorCode.PRODUCT_NOT_FOUND, new GetSinglePricePerItemClientCallable("001", "001", "999", 0));
		requests.put(PriceRequestErrorCode.PRICE_NOT_FOUND, new GetSinglePricePerItemClientCallable("001", "003", "001", 0));

		requests.forEach((expected, request) -> {
			// The member is injected by hand, as the executor would do, and call then runs on this
			// test thread.
			request.setHazelcastInstance(member);
			assertEquals(expected, assertThrows(PriceRequestException.class, request::call).getErrorCode());
		});
	}

	@Test
	void olderCallableReturnsTheChainParentsPrice() throws Exception {
		// Only the target map and the search type are set; the step names no attributes.
		es.evtelor.prices.data.process.ProcessStep chain = new es.evtelor.prices.data.process.ProcessStep();
		chain.setTargetMapType(es.evtelor.prices.data.misc.TargetMap.EXCEPTIONS);
		chain.setSearchType(es.evtelor.prices.data.misc.SearchType.CUSTOMER_CHAIN);
		member.getMap("divisions").put("374", new es.evtelor.prices.data.values.Division("374",
				new es.evtelor.prices.data.process.DivisionPricingProcessModel("374", List.of(chain))));
		// Customer 1's parent is 2, and the price is stored only under customer 2, so a net of 100
		// shows the chain was climbed.
		member.getMap("clients").put(new CustomerKey("374", "1"), new es.evtelor.prices.data.values.Customer("1", "2", "cabc1", "ecar1"));
		member.getMap("product-items").put(new ProductItemKey("374", "1"), new es.evtelor.prices.data.values.ProductItem("1", "100", "101"));
		member.getMap("price-exception-cust").put(new es.evtelor.prices.data.keys.CustomerPriceKey("374", "2", "1"),
				new es.evtelor.prices.data.values.NetProductPrice(es.evtelor.prices.data.misc.Currency.EUR, "1", 100f, 111f, 0, 0, null));

		es.evtelor.prices.data.values.NetProductPrice price = exec.submitToKeyOwner(
				new es.evtelor.prices.data.process.GetSinglePricePerItemClientCallable("374", "1", "1"), "374").get();

		assertEquals(100f, price.getNet());
	}
}

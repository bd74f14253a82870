/*
 * Runs an end-to-end price lookup against an embedded Hazelcast member. It builds a four-step
 * pricing model for division "374" and seeds the divisions, customers, products and two exception
 * price maps. A client then submits GetSinglePricePerItemClientCallable for customer "1" and item
 * "1" to the member that owns the division key. The seeding must finish before the submit, because
 * the callable reads those maps on the member. The client is closed before the member.
 */
package es.evtelor.prices.test;

import com.hazelcast.client.HazelcastClient;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IExecutorService;
import com.hazelcast.map.IMap;

import es.evtelor.prices.data.keys.CustomerKey;
import es.evtelor.prices.data.keys.CustomerPriceKey;
import es.evtelor.prices.data.keys.GenericPriceKey;
import es.evtelor.prices.data.keys.ProductItemKey;
import es.evtelor.prices.data.misc.Currency;
import es.evtelor.prices.data.misc.ReferenceConstants;
import es.evtelor.prices.data.misc.SearchType;
import es.evtelor.prices.data.misc.TargetMap;
import es.evtelor.prices.data.process.DivisionPricingProcessModel;
import es.evtelor.prices.data.process.GetSinglePricePerItemClientCallable;
import es.evtelor.prices.data.process.ProcessStep;
import es.evtelor.prices.data.values.Customer;
import es.evtelor.prices.data.values.Division;
import es.evtelor.prices.data.values.NetProductPrice;
import es.evtelor.prices.data.values.ProductItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class PriceRequestTest {
	
	/**
	 * Used both as the divisions map key and as the routing key in submitToKeyOwner. The callable
	 * therefore runs on the member that owns this division's partition.
	 */
	private static final String DIV_1_ID = "374";

	public static void main(String[] args) {
		//Embedded member, used as the cluster/data node.
		HazelcastInstance hzNode = Hazelcast.newHazelcastInstance();
		
		//Option 1 (Simplified pricing model)
		ProcessStep step1 = new ProcessStep();
		// First step: a direct get from the exceptions target, keyed on the customer field only.
		step1.setTargetMapType(TargetMap.EXCEPTIONS);
		step1.setSearchType(SearchType.GET_RETRIEVAL);
		// A TreeSet keeps key field names in sorted order whatever order they are given in, e.g.
		// ("fami", "cust") iterates as cust, fami.
		step1.setKeyMap(new TreeSet<String>(Arrays.asList("cust")));

		ProcessStep step2 = new ProcessStep();
		step2.setTargetMapType(TargetMap.PROMOTIONS);
		step2.setSearchType(SearchType.GET_RETRIEVAL);
		step2.setKeyMap(new TreeSet<String>(Arrays.asList("cust")));
		
		ProcessStep step3 = new ProcessStep();
		step3.setTargetMapType(TargetMap.EXCEPTIONS);
		// This step sets no key map, unlike the other three; it relies on whatever ProcessStep
		// holds by default.
		step3.setSearchType(SearchType.CUSTOMER_CHAIN);

		ProcessStep step4 = new ProcessStep();
		step4.setTargetMapType(TargetMap.EXCEPTIONS);
		step4.setSearchType(SearchType.GET_RETRIEVAL);
		// Two key fields; in the data below, only the cust-fami map holds a price that involves
		// customer "1".
		step4.setKeyMap(new TreeSet<String>(Arrays.asList("cust", "fami")));

		
		//Option 1
		DivisionPricingProcessModel divPriceModel1 = new DivisionPricingProcessModel();
		// Steps are added in order 1 to 4, and the model receives them in this list order.
		List<ProcessStep> searchSteps = new ArrayList<>();
		searchSteps.add(step1);
		searchSteps.add(step2);
		searchSteps.add(step3);
		searchSteps.add(step4);
		divPriceModel1.setSearchSteps(searchSteps);
		
		Division divi1 = new Division(DIV_1_ID, divPriceModel1);
		IMap<String, Division> divisionsMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_DIVISIONS);
		// Must be in the map before the client submits, since the callable runs later on the
		// member.
		divisionsMap.put(divi1.getId(), divi1);
		
		//Customers:
		IMap<CustomerKey, Customer> customersMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_CLIENTS);
		// Customer 1's chain value "2" equals customer 2's cust value, and customer 2 has an
		// exception price for item "1" below.
		Customer client1 = new Customer("1", "2", "cabc1", "ecar1");
		customersMap.put(new CustomerKey(divi1.getId(), "1"), client1);
		// Customer 2 has a null chain, which exercises the no-chain case.
		Customer client2 = new Customer("2", null, "cabc2", "ecar2");
		customersMap.put(new CustomerKey(divi1.getId(), "2"), client2);
		
		//Product Item
		IMap<ProductItemKey, ProductItem> productsMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_PRODUCT_ITEMS);
		ProductItem product1 = new ProductItem("1", "100", "101");
		// fami "100" is the value that reappears in the cust-fami exception key below.
		productsMap.put(new ProductItemKey(divi1.getId(), "1"), product1);

		//Customer based Exception Prices Map population
		IMap<CustomerPriceKey, NetProductPrice> customerExceptionPriceMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_EXCEPTION_CUSTOMER);
		// Sized for the two entries it receives.
		HashMap<String, Integer> appliedDiscounts1 = new HashMap<>(2);
		appliedDiscounts1.put("total", 11);
		appliedDiscounts1.put("discount1", 11);
		// VAT and vat100 are passed as 0, so the printed result shows 0 for both.
		NetProductPrice price2 = new NetProductPrice(Currency.EUR, product1.getItno(), 100f, 111f, 0, 0, appliedDiscounts1);
		
		// The price is keyed to customer "2", not to customer "1", whose price is requested below.
		customerExceptionPriceMap.put(new CustomerPriceKey(divi1.getId(), "2", product1.getItno()), price2);
		//Customer & Family
		IMap<GenericPriceKey, NetProductPrice> customerFamilyExceptionPriceMap = hzNode.getMap("price-exception-cust-fami");
		// The key includes division "374", two "1" values and "100" (product1's fami), with the
		// remaining fields null.
		GenericPriceKey custFamKey = new GenericPriceKey(divi1.getId(), "1", "1", null, null, "100", null, null, null);
		// The same price2 instance is stored under a second key in a different map.
		customerFamilyExceptionPriceMap.put(custFamKey, price2);
		
		//Client side: submit the price request to the member owning the division key
		HazelcastInstance testClient = HazelcastClient.newHazelcastClient();
		// With default configuration, the client connects to the local member started above.
		IExecutorService exec = testClient.getExecutorService("default");
		// Requests the price for customer "1" and item "1" in division "374".
		GetSinglePricePerItemClientCallable priceRequest = new GetSinglePricePerItemClientCallable(divi1.getId(),
				client1.getCust(), product1.getItno());
		System.out.println("Launching price request");
		// Routes by DIV_1_ID, so execution happens where that key's partition lives. The Future
		// resolves when the callable finishes there.
		Future<NetProductPrice> retrievedPrice = exec.submitToKeyOwner(priceRequest, DIV_1_ID);
		try {
			// get() blocks until the remote callable completes. An exception thrown inside it
			// arrives wrapped in ExecutionException.
			System.out.println("Retrieved Price =" + retrievedPrice.get());
		} catch (InterruptedException | ExecutionException e) {
			System.out.println("Test error");
			e.printStackTrace();
		}
		System.out.println("Test finished");
		// Closing the client first means it is not left connected to a cluster that has already
		// gone away.
		testClient.shutdown();
		hzNode.shutdown();
		
	}
}

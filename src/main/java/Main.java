/*
 * Runs a demonstration against a Hazelcast cluster as a client. init connects and sets the static
 * executor and tariff map, and loadData writes mock divisions, customers, products, tariffs and
 * exception prices into named maps. Three lookups then read prices back and print them as JSON.
 * Two of them submit callables to the member that owns the partition of the key "001", the same
 * partition the division-partitioned map keys for division "001" use, so the task runs where that
 * division's entries live; the third reads the tariff map directly. init must run first, because
 * loadData and the lookups use the static fields it sets.
 */
import com.hazelcast.client.HazelcastClient;
import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IExecutorService;
import com.hazelcast.map.IMap;

import es.evtelor.hazelcast.prices.data.keys.BasicTariffKey;
import es.evtelor.prices.data.keys.CustomerKey;
import es.evtelor.hazelcast.prices.data.keys.CustomerPriceKey;
import es.evtelor.hazelcast.prices.data.keys.GenericPriceKey;
import es.evtelor.prices.data.keys.ProductItemKey;
import es.evtelor.hazelcast.prices.data.misc.Currency;
import es.evtelor.hazelcast.prices.data.misc.ReferenceConstants;
import es.evtelor.hazelcast.prices.data.misc.SearchType;
import es.evtelor.hazelcast.prices.data.misc.TargetMap;
import es.evtelor.hazelcast.prices.data.process.DivisionPricingProcessModel;
import es.evtelor.hazelcast.prices.data.process.PricingProcessStep;
import es.evtelor.hazelcast.prices.data.values.Customer;
import es.evtelor.hazelcast.prices.data.values.Division;
import es.evtelor.hazelcast.prices.data.values.NetProductPrice;
import es.evtelor.hazelcast.prices.data.values.PriceDiscounts;
import es.evtelor.hazelcast.prices.data.values.ProductItem;
import es.evtelor.hazelcast.prices.data.values.TariffProductPrice;
import es.evtelor.hazelcast.prices.process.task.GetPricesPerClientNItemsCallable;
import es.evtelor.hazelcast.prices.process.task.GetSinglePricePerItemClientCallable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.JSONObject;

public class Main {
	private static final Logger log = LogManager.getLogger(Main.class);

	/** The div 1 id. */
	private static final String DIV_1_ID = "001";

	/** The client. */
	private static HazelcastInstance client = null;
	/** The executor service. */
	private static IExecutorService exec = null;
	/**
	 * Set by init; stays null if creating the client fails, and then loadData and the tariff
	 * lookup fail when they use it.
	 */
	private static IMap<BasicTariffKey, TariffProductPrice> basicTariffMap = null;

	/** The method. */
	private String method;

	/** The division id. */
	private String divisionId;

	/** The client id. */
	private String clientId;

	/** The product sku. */
	private String productSKU;

	/**
	 * The order is required: init opens the client, and the lookups find data only because
	 * loadData has just written it. Each lookup asks for division "001", customer "001" and item
	 * "001", the entries loadData stores; the tariff lookup also asks for item "002".
	 */
	public static void main(String[] args) {
		init();
		loadData(client);
		System.out.println("\n    - GetSinglePricePerItemClientCallable \n"+GetSinglePricePerItemClientCallable(DIV_1_ID,"001","001",0));
		System.out.println("\n    - GetPricesPerClientNItemsCallable \n"+GetPricesPerClientNItemsCallable(DIV_1_ID,"001","001",0));
		System.out.println("\n    - GetPricesTariffNItemsCallable \n"+GetPricesTariffNItemsCallable(DIV_1_ID,"001","001,002"));
		client.shutdown();
	}

	
	/**
	 * Builds one tariff key per comma-separated SKU and reads them all in one getAll call. SKUs
	 * are not trimmed, so "001, 002" yields the item " 002". Returns the text "null" if the read
	 * throws, because jsonObject is still null then.
	 */
	private static String GetPricesTariffNItemsCallable(String divisionId,String clientId,String productSKU) {
		
		Set<BasicTariffKey> multipleTariffKeys = new HashSet<BasicTariffKey>(); 
		for (String product : productSKU.split(",")) {
			// The division is always DIV_1_ID; divisionId and clientId are not read.
			multipleTariffKeys.add(new BasicTariffKey(DIV_1_ID, product));
		}
		
		log.info("Set size:"+multipleTariffKeys.size());
		JSONObject jsonObject = null;
		try {
			// This log call runs its own getAll, so the map is read twice; the read on the next
			// line is the one whose result is used.
			log.debug("Retrieved TariffPrice ==> {}", basicTariffMap.getAll(multipleTariffKeys));
			Map<BasicTariffKey, TariffProductPrice> tariff = basicTariffMap.getAll(multipleTariffKeys);
			log.info("size: "+tariff.size());
			// A JSONObject built from a Map names each property by the key's toString, for example
			// "BasicTariffKey [divi=001, itno=001]"; keys with no entry are absent from getAll's
			// result.
			jsonObject = new JSONObject(tariff);
			

		
		}
		catch(Exception e) {
			log.error("Test failed ",e);
		}

		return String.valueOf(jsonObject);
	}
	/**
	 * Execute get prices per client n items callable.
	 *
	 * @param divisionId the division id
	 * @param clientId the client id
	 * @param productSKU the comma separated product skus
	 * @param umv the umv
	 */
	private static String GetPricesPerClientNItemsCallable(final String divisionId, final String clientId, final String productSKU, final int umv) {
		// Trims each SKU, unlike the tariff lookup, so "001, 002" becomes ["001", "002"].
		final List<String> productSKUCollection = Arrays.stream(productSKU.split(",")).map(String::trim).collect(Collectors.toList());
		final GetPricesPerClientNItemsCallable priceRequest = new GetPricesPerClientNItemsCallable(divisionId, clientId, productSKUCollection, umv);
		// The task goes to the owner of DIV_1_ID's partition whatever divisionId is passed; for
		// division "001" the two are the same.
		final Future<List<NetProductPrice>> retrievedPrice = exec.submitToKeyOwner(priceRequest, DIV_1_ID);
		JSONObject jsonObject = null;
		try {
			// get blocks until the task finishes; the second get below returns the same completed
			// result without running the task again.
			System.out.println("**Retrieved Price = " + retrievedPrice.get());
			jsonObject = new JSONObject();
			for(NetProductPrice price : retrievedPrice.get()) {
				// accumulate keeps one price as a value and turns two or more into an array, in
				// list order.
				jsonObject.accumulate("Price", price);
			}
		} catch (InterruptedException | ExecutionException e) {
			// An interruption or task failure is thrown by the first get, before jsonObject is
			// created, so the method then returns the text "null".
			e.printStackTrace();
		}
		return String.valueOf(jsonObject);
	}

	/**
	 * Execute get single price per item client callable.
	 *
	 * @param divisionId the division id
	 * @param clientId the client id
	 * @param productSKU the product sku
	 * @param umv the umv
	 */
	private static String GetSinglePricePerItemClientCallable(final String divisionId, final String clientId, final String productSKU, final int umv) {

		final GetSinglePricePerItemClientCallable priceRequest = new GetSinglePricePerItemClientCallable(divisionId, clientId, productSKU, umv);
		// As in the list lookup, the target member is chosen by DIV_1_ID, not by the divisionId
		// argument.
		final Future<NetProductPrice> retrievedPrice = exec.submitToKeyOwner(priceRequest, DIV_1_ID);
		JSONObject jsonObject = null;
		try {
			log.info("**Retrieved Price = " + retrievedPrice.get());
			// JSONObject(Object) turns the price into properties through its public getter
			// methods.
			jsonObject =new JSONObject(retrievedPrice.get());
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}
		return String.valueOf(jsonObject);

	}

	/**
	 * Inits the.
	 */
	public static void init() {

		// Only the first call connects; later calls keep the existing client. If
		// newHazelcastClient throws, the error is logged and client, exec and basicTariffMap stay
		// null.
		if (client == null) {

			try {
				log.info("Initializing Hazelcast instance.");
				client = HazelcastClient.newHazelcastClient();
				exec = client.getExecutorService("default");
				basicTariffMap=client.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_TARIFFRATE_BASE);
			} catch (Exception e) {

				log.error("Exception occured while creating hazelcast client:", e);
			}
		}

	}

	/**
	 * Load data.
	 *
	 * @param hzNode the hz node
	 */
	private static void loadData(HazelcastInstance hzNode) {
		// All writes go through hzNode except the tariff entries, which use the static
		// basicTariffMap from init; main passes that same client, so both reach one cluster.
		log.info("Starting to load some mock data for the test...");
		
		// Tariffs for items "001" and "002" in division "001", the two the tariff lookup in main
		// asks for.
		basicTariffMap.put(new BasicTariffKey(DIV_1_ID, "001"), new TariffProductPrice(Currency.EUR,"001", 79.0f, 111.0f, 21.0f));
		basicTariffMap.put(new BasicTariffKey(DIV_1_ID, "002"), new TariffProductPrice(Currency.EUR,"002", 79.0f, 111.0f, 21.0f));

		// Four steps, kept in list order: exceptions by customer, promotions by customer,
		// exceptions by customer chain with no key set, then exceptions by customer plus family.
		// The key-set names "cust" and "fami" are ones KeySearchInfoResolver recognizes.
		PricingProcessStep step1 = new PricingProcessStep();
		step1.setTargetMapType(TargetMap.EXCEPTIONS);
		step1.setSearchType(SearchType.GET_RETRIEVAL);
		step1.setKeyMap(new TreeSet<String>(Arrays.asList("cust")));
		PricingProcessStep step2 = new PricingProcessStep();
		step2.setTargetMapType(TargetMap.PROMOTIONS);
		step2.setSearchType(SearchType.GET_RETRIEVAL);
		step2.setKeyMap(new TreeSet<String>(Arrays.asList("cust")));
		PricingProcessStep step3 = new PricingProcessStep();
		step3.setTargetMapType(TargetMap.EXCEPTIONS);
		step3.setSearchType(SearchType.CUSTOMER_CHAIN);
		PricingProcessStep step4 = new PricingProcessStep();
		step4.setTargetMapType(TargetMap.EXCEPTIONS);
		step4.setSearchType(SearchType.GET_RETRIEVAL);
		step4.setKeyMap(new TreeSet<String>(Arrays.asList("cust", "fami")));

		DivisionPricingProcessModel divPriceModel1 = new DivisionPricingProcessModel();
		List<PricingProcessStep> searchSteps = new ArrayList<PricingProcessStep>();
		searchSteps.add(step1);
		searchSteps.add(step2);
		searchSteps.add(step3);
		searchSteps.add(step4);
		divPriceModel1.setPriceSearchSteps(searchSteps);

		// Creating and filling divisions data map, needed for pricing
		// calculation process
		Division divi1 = new Division(DIV_1_ID, divPriceModel1);
		IMap<String, Division> divisionsMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_DIVISIONS);
		divisionsMap.put(divi1.getId(), divi1);

		// Creating and filling customers data map test
		IMap<CustomerKey, Customer> customersMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_CLIENTS);
		Customer client1 = new Customer("001", "001", "cabc1", "ecar1");
		customersMap.put(new CustomerKey(divi1.getId(), client1.getCust()), client1);
		Customer client2 = new Customer("002", null, "cabc2", "ecar2");
		customersMap.put(new CustomerKey(divi1.getId(), client2.getCust()), client2);
		
		// Creating and filling product-items data map test
		IMap<ProductItemKey, ProductItem> productsMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_PRODUCT_ITEMS);
		// Only item "001" gets a product entry, although tariffs exist for both "001" and "002".
		ProductItem product1 = new ProductItem("001", "100", "101", 0);
		productsMap.put(new ProductItemKey(divi1.getId(), product1.getItno()), product1);

		// Creating and filling test prices data map, for the mock price-calculation test
		IMap<CustomerPriceKey, NetProductPrice> customerExceptionPriceMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_EXCEPTION_CUSTOMER);
		// The same discounts object is passed to both exception prices below.
		PriceDiscounts appliedDiscounts1 = new PriceDiscounts(28, Arrays.asList(10, 20));
		NetProductPrice price1 = new NetProductPrice(Currency.EUR , product1.getItno(), 79.0f, 111.0f, 21.0f, 21.0f, appliedDiscounts1);
		// Each customer gets its own exception price for item "001" in division "001", so
		// customers "001" and "002" resolve to different prices.
		customerExceptionPriceMap.put(new CustomerPriceKey(divi1.getId(), client1.getCust(), product1.getItno()), price1);

		NetProductPrice price2 = new NetProductPrice(Currency.EUR , product1.getItno(), 100.0f, 111.0f, 0.0f, 0.0f, appliedDiscounts1);
		customerExceptionPriceMap.put(new CustomerPriceKey(divi1.getId(), client2.getCust(), product1.getItno()), price2);
		
		IMap<GenericPriceKey, NetProductPrice> customerFamilyExceptionPriceMap = hzNode.getMap("price-exception-cust-fami");
		// Fills divi, cust and itno and puts "100" in the fami position, leaving the rest null;
		// this matches the cust-plus-fami shape of step4's key set.
		GenericPriceKey custFamKey = new GenericPriceKey(divi1.getId(), client1.getCust(), product1.getItno(), null, null, "100", null, null, null);
		customerFamilyExceptionPriceMap.put(custFamKey, price2);

		log.info("Finished loading mock data for the test...");
	}

}

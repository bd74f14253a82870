/*
 * Runs six manual price-recovery checks against one local grid. main starts an embedded member,
 * fills its maps through loadData, then connects a client. The client sends pricing callables
 * through the price executor, routed by division ID, or reads the base tariff map directly. Each
 * check blocks on its result and logs either the value or FAILED_TEST with the exception, so a
 * failure raised while waiting is logged and the next check still runs. The client and then the
 * member are shut down at the end.
 */
package es.evtelor.hazelcast.prices.test;

import com.hazelcast.client.HazelcastClient;
import com.hazelcast.core.Hazelcast;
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
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Example class to execute basic price-recovery commands directly against Hazelcast
 * 
 */
public class PriceRequestTest {
	

	// For test purposes only
	private final static String DIV_1_ID = "001";
	/**
	 * The division, customer 1 and product all use "001", but they never collide because each
	 * lives in its own map under its own key type.
	 */
	private final static String CUSTOMER_1_ID = "001";
	private final static String CUSTOMER_2_ID = "002";
	private final static String PRODUCT_1_ID = "001";
	
	
	/**
	 * Shared log message for every check whose result retrieval throws.
	 */
	private final static String FAILED_TEST = "Test failed";
	
	
	private static final Logger LOGGER = LogManager.getLogger(PriceRequestTest.class);
	
	
	/**
	 * The application entry point
	 * @param args The application parameters
	 */
	public static void main(String[] args) {
		LOGGER.info("Launching example class of basic price recovery features");
		
		LOGGER.info("Initializing the test Hazelcast node...");
		// Starts a cluster member in this JVM with default configuration; it must exist before
		// loadData writes to its maps.
		final HazelcastInstance hzNode = Hazelcast.newHazelcastInstance();
        LOGGER.info("Finished launching the test node");
        
        // Load some data to the Grid for the test execution
        loadData(hzNode);
        
        LOGGER.info("Initializing mock client...");
        
        // Uses the default client configuration, so it depends on reaching the member started
        // above; the data is already loaded by this point.
        final HazelcastInstance testClient = HazelcastClient.newHazelcastClient();
        LOGGER.info("Test client connected");
        
        // Initialize the executor service
        final IExecutorService exec = testClient.getExecutorService(ReferenceConstants.HZ_EXECUTOR_NAME_PRICE);
        
        
        // Reused by tests 1 and 2, which differ only in the umv argument.
        GetSinglePricePerItemClientCallable priceRequest = null;
        Future<NetProductPrice> retrievedPrice = null;
        
        LOGGER.info("Test 1 - Get 1 Price per client Item");
        // Client 001 + Product 001 -> Should exist and return a price
        priceRequest = new GetSinglePricePerItemClientCallable(DIV_1_ID, CUSTOMER_1_ID, PRODUCT_1_ID, 0);
        // Routing by DIV_1_ID sends the callable to the member that owns that key's partition,
        // where Hazelcast injects the instance through setHazelcastInstance before call runs.
        retrievedPrice = exec.submitToKeyOwner(priceRequest, DIV_1_ID);
        
        try {
        	// get blocks until the member answers; a PriceRequestException thrown remotely arrives
        	// wrapped in an ExecutionException and is logged below.
        	LOGGER.debug("Retrieved Price ==> {}", retrievedPrice.get());
            
        } catch (Exception e) {
        	LOGGER.error(FAILED_TEST, e);
        }
        
        LOGGER.info("Finished Test 1");
        
        
        LOGGER.info("Test 2 - Get 1 Price per client Item - Minimum Sell Quantity = 10");
        // Client 001 + Product 001 -> Should exist and return a price -> Minimum Quantity 10
        priceRequest = new GetSinglePricePerItemClientCallable(DIV_1_ID, CUSTOMER_1_ID, PRODUCT_1_ID, 1);
        // Same customer and product as test 1, with umv 1 instead of 0; how umv changes the
        // outcome is decided inside the price resolver.
        retrievedPrice = exec.submitToKeyOwner(priceRequest, DIV_1_ID);
        
        try {
        	LOGGER.debug("Retrieved Price ==> {}", retrievedPrice.get());
            
        } catch (Exception e) {
        	LOGGER.error(FAILED_TEST, e);
        }
        
        LOGGER.info("Finished Test 2");
        
        
        LOGGER.info("Test 3 - Get 1 price tariff");
        // Obtain a tariff
        final IMap<BasicTariffKey, TariffProductPrice> basicTariffMap = testClient.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_TARIFFRATE_BASE);
        final BasicTariffKey tariffKey = new BasicTariffKey(DIV_1_ID, PRODUCT_1_ID);
        
        try {
        	// Returns null if the key is missing; here it matches the entry written in loadData,
        	// so a tariff is expected.
        	final TariffProductPrice tariffProductPrice = basicTariffMap.get(tariffKey);
        	
            LOGGER.debug("Retrieved TariffPrice ==> {}", tariffProductPrice);
            
        } catch (Exception e) {
        	LOGGER.error(FAILED_TEST, e);
        }
        
        LOGGER.info("Finished Test 3");
        
        
        LOGGER.info("Test 4 - Get prices per client N-items - Minimum Sell Quantity = 10");
        // Client 001 + Product 001 and 999 (with exception) -> Should exist and return a price -> Minimum Quantity 10
        
        GetPricesPerClientNItemsCallable priceRequestMany = new GetPricesPerClientNItemsCallable(DIV_1_ID, CUSTOMER_1_ID, 
                Arrays.asList(PRODUCT_1_ID, "999"), 0);
        // Product "999" was never loaded, so its single-item request fails with PRODUCT_NOT_FOUND.
        // The N-items callable catches that and adds a NetProductPrice carrying only the item
        // number, so this future still completes with two entries in request order.
        Future<List<NetProductPrice>> retrievedMultiplePrices = exec.submitToKeyOwner(priceRequestMany, DIV_1_ID);
        
        try {
            LOGGER.debug("Retrieved Prices ==> {}", retrievedMultiplePrices.get());
            
        } catch (Exception e) {
            LOGGER.error(FAILED_TEST, e);
        }
        
        LOGGER.info("Finished Test 4");
        
        LOGGER.info("Test 5 - Get prices per client N-items");
        // Client 001 + Product 001 and 999 (with exception) -> Should exist and return a price -> Minimum Quantity 10
        
        priceRequestMany = new GetPricesPerClientNItemsCallable(DIV_1_ID, CUSTOMER_1_ID, 
                Arrays.asList(PRODUCT_1_ID, "999"), 1);
        // Repeats test 4 with umv 1, so the difference from test 4 comes only from the umv
        // handling.
        retrievedMultiplePrices = exec.submitToKeyOwner(priceRequestMany, DIV_1_ID);
        
        try {
            LOGGER.debug("Retrieved Prices ==> {}", retrievedMultiplePrices.get());
            
        } catch (Exception e) {
            LOGGER.error(FAILED_TEST + " ", e);
        }
        
        LOGGER.info("Finished Test 5");
        
        
        LOGGER.info("Test 6 - Get price tariff N-Items");
        // Obtain the Set of tariffs
        final Set<BasicTariffKey> multipleTariffKeys = new HashSet<BasicTariffKey>();
        multipleTariffKeys.add(new BasicTariffKey(DIV_1_ID, PRODUCT_1_ID));
        multipleTariffKeys.add(new BasicTariffKey(DIV_1_ID, "999"));
        
        try {
            // getAll returns only the keys that are present; no tariff exists for "999", so at
            // most the "001" entry comes back.
            final Map<BasicTariffKey, TariffProductPrice> multipleTariffs = basicTariffMap.getAll(multipleTariffKeys);
            
            LOGGER.debug("Retrieved TariffPrice ==> {}", multipleTariffs);
            
        } catch (Exception e) {
            LOGGER.error(FAILED_TEST + " ", e);
        }
        
        LOGGER.info("Finished Test 6");
        
        // The client is shut down before the member it connects to.
        testClient.shutdown();
        hzNode.shutdown();
	}
	
	
	/**
	 * Load some mock data onto the grid for the test
	 * @param hzInstance The current Hazelcast Instance
	 */
	private static void loadData(final HazelcastInstance hzInstance) {
		LOGGER.info("Starting to load some mock data for the test...");
		
		// 0.- Initialize and order the search steps
		final PricingProcessStep step1 = new PricingProcessStep();
		// Steps 1, 2 and 4 use a direct GET_RETRIEVAL over a sorted set of key field names; step 3
		// uses CUSTOMER_CHAIN and sets no key map.
		step1.setTargetMapType(TargetMap.EXCEPTIONS);
		step1.setSearchType(SearchType.GET_RETRIEVAL);
		step1.setKeyMap(new TreeSet<>(Arrays.asList("cust")));
		
		final PricingProcessStep step2 = new PricingProcessStep();
		step2.setTargetMapType(TargetMap.PROMOTIONS);
		step2.setSearchType(SearchType.GET_RETRIEVAL);
		step2.setKeyMap(new TreeSet<>(Arrays.asList("cust")));
		
		final PricingProcessStep step3 = new PricingProcessStep();
		step3.setTargetMapType(TargetMap.EXCEPTIONS);
		step3.setSearchType(SearchType.CUSTOMER_CHAIN);
		
		final PricingProcessStep step4 = new PricingProcessStep();
		step4.setTargetMapType(TargetMap.EXCEPTIONS);
		step4.setSearchType(SearchType.GET_RETRIEVAL);
		// TreeSet keeps the names sorted, giving {"cust", "fami"}.
		step4.setKeyMap(new TreeSet<>(Arrays.asList("cust", "fami")));
		
		// The process model
		final DivisionPricingProcessModel divPriceModel1 = new DivisionPricingProcessModel();
		
		final List<PricingProcessStep> searchSteps = new ArrayList<PricingProcessStep>();
		// The steps are stored in this list order, 1 to 4, in the division's process model.
		searchSteps.add(step1);
		searchSteps.add(step2);
		searchSteps.add(step3);
		searchSteps.add(step4);
		
		divPriceModel1.setPriceSearchSteps(searchSteps);
		
		
		// 1.- Create one Division
		final Division divi1 = new Division(DIV_1_ID, divPriceModel1);
		
		// Load the divisions map
		final IMap<String, Division> divisionsMap = hzInstance.getMap(ReferenceConstants.HZ_MAP_NAME_DIVISIONS);
		// Keyed by the bare division ID, the same key the single-item callable uses to look up the
		// division.
		divisionsMap.put(divi1.getId(), divi1);
		
		// 2.- Create two Customer objects (one of them, with a parent Chain Customer)
		final IMap<CustomerKey, Customer> customersMap = hzInstance.getMap(ReferenceConstants.HZ_MAP_NAME_CLIENTS);
		
		// client1 passes CUSTOMER_2_ID as its second argument, while client2 passes null there.
		final Customer client1 = new Customer(CUSTOMER_1_ID, CUSTOMER_2_ID, "cabc1", "ecar1");
		// The key pairs the division ID with the customer ID, matching the CustomerKey the
		// single-item callable builds.
		customersMap.put(new CustomerKey(divi1.getId(), client1.getCust()), client1);
		
		final Customer client2 = new Customer(CUSTOMER_2_ID, null, "cabc2", "ecar2");
		customersMap.put(new CustomerKey(divi1.getId(), client2.getCust()), client2);
		
		
		// 3.- Create a product Item
		final IMap<ProductItemKey, ProductItem> productsMap = hzInstance.getMap(ReferenceConstants.HZ_MAP_NAME_PRODUCT_ITEMS);
        // Only product "001" is written to the product map, which is why requests for "999" fail.
        final ProductItem product1 = new ProductItem(PRODUCT_1_ID, "100", "101", 10);
        productsMap.put(new ProductItemKey(divi1.getId(), product1.getItno()), product1);
        
        
        
        // 4.- Generate Exceptional price for the client 001 + product 001
        final IMap<CustomerPriceKey, NetProductPrice> customerExceptionPriceMap = hzInstance.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_EXCEPTION_CUSTOMER);
        final PriceDiscounts appliedDiscounts1 = new PriceDiscounts(28, Arrays.asList(10, 20));
        // Exception price for customer 001 and product 001, keyed by division, customer and item.
        final NetProductPrice price1 = new NetProductPrice(Currency.EUR, product1.getItno(), 79.0f, 111.0f, 21.0f, 21.0f, appliedDiscounts1);
        customerExceptionPriceMap.put(new CustomerPriceKey(divi1.getId(), client1.getCust(), product1.getItno()), price1);
        
        final NetProductPrice price2 = new NetProductPrice(Currency.EUR, product1.getItno(), 100.0f, 111.0f, 0.0f, 0.0f, appliedDiscounts1);
        // Customer 002 gets its own exception price for the same product, sharing the same
        // discount object.
        customerExceptionPriceMap.put(new CustomerPriceKey(divi1.getId(), client2.getCust(), product1.getItno()), price2);
        
        // The map name here is a literal string instead of a ReferenceConstants value.
        final IMap<GenericPriceKey, NetProductPrice> customerFamilyExceptionPriceMap = hzInstance.getMap("price-exception-cust-fami");
        // Of the nine key fields, only division, customer, item and "100" (the same value passed
        // to product1) are set; the others are null.
        final GenericPriceKey custFamKey = new GenericPriceKey(divi1.getId(), client1.getCust(), product1.getItno(), null, null, "100", null, null, null);
        customerFamilyExceptionPriceMap.put(custFamKey, price2);
        
        
        // 5.- Generate basic Tariff price
        final IMap<BasicTariffKey, TariffProductPrice> basicTariffMap = hzInstance.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_TARIFFRATE_BASE);
        final BasicTariffKey tariffKey = new BasicTariffKey(DIV_1_ID, PRODUCT_1_ID);
        // The only base tariff written is for division 001 and product 001, which is the entry
        // tests 3 and 6 look up.
        basicTariffMap.put(tariffKey, new TariffProductPrice(Currency.EUR, PRODUCT_1_ID, 40.0f, 4.0f, 10.0f));
        
        
        // At this point the grid holds one division, two customers, one product, three exception
        // prices and one tariff.
        LOGGER.info("Finished loading mock data for the test...");
	}
	
}

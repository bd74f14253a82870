package es.evtelor.hazelcast.prices.process.task;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.HazelcastInstanceAware;
import com.hazelcast.map.IMap;

import es.evtelor.prices.data.keys.CustomerKey;
import es.evtelor.hazelcast.prices.data.keys.KeySearchInfoResolver;
import es.evtelor.prices.data.keys.ProductItemKey;
import es.evtelor.hazelcast.prices.data.misc.ReferenceConstants;
import es.evtelor.hazelcast.prices.data.process.PriceSearchResolver;
import es.evtelor.hazelcast.prices.data.values.Customer;
import es.evtelor.hazelcast.prices.data.values.Division;
import es.evtelor.hazelcast.prices.data.values.NetProductPrice;
import es.evtelor.hazelcast.prices.data.values.ProductItem;
import es.evtelor.hazelcast.prices.exception.PriceRequestErrorCode;
import es.evtelor.hazelcast.prices.exception.PriceRequestException;

import java.io.Serializable;
import java.util.concurrent.Callable;

/**
 * Callable class to obtain the price of one single product for a client
 *
 */
public class GetSinglePricePerItemClientCallable implements Serializable, Callable<NetProductPrice>, HazelcastInstanceAware {

	
	/**
	 * The constant serial version UID
	 */
	private static final long serialVersionUID = 4053210807288108817L;
	
	
	/**
	 * The current Hazelcast Instance
	 */
	private transient HazelcastInstance hzInstance;
	
	
	/**
	 * The division ID
	 */
	private String divisionId = null;
	/**
	 * The client ID
	 */
	private String clientId = null;
	/**
	 * The product SKU
	 */
	private String productSKU = null;
	/**
	 * The purchased umv
	 */
	private int umv = 1;
	
	
	/**
	 * The class parameters constructor
	 * @param divisionId The division ID
	 * @param clientId The client ID
	 * @param productSKU The product SKU
	 * @param umv The purchased umv for the tariff search
	 */
	public GetSinglePricePerItemClientCallable(final String divisionId, final String clientId, final String productSKU, int umv) {
		this.divisionId = divisionId;
		this.clientId = clientId;
		this.productSKU = productSKU;
		this.umv = umv;
	}


	/**
	 * Resolves the net price of one SKU for one customer within one division. Every expected
	 * failure surfaces as a PriceRequestException, which the N-items task logs as a warning and
	 * turns into a placeholder.
	 */
	@Override
	public NetProductPrice call() throws Exception {
		// 1.- Get the necessary MAPS
		final IMap<String, Division> divisionsMap = this.hzInstance.getMap(ReferenceConstants.HZ_MAP_NAME_DIVISIONS);
		// These map names must match the ones used when the data is loaded, or every lookup
		// returns null.
		final IMap<CustomerKey, Customer> clientsMap = this.hzInstance.getMap(ReferenceConstants.HZ_MAP_NAME_CLIENTS);
		final IMap<ProductItemKey, ProductItem> productItemsMap = this.hzInstance.getMap(ReferenceConstants.HZ_MAP_NAME_PRODUCT_ITEMS);
		
		// 2.1.- Load the division, client and product. If any of ther is not found, throw an error and abort process
		final Division division = divisionsMap.get(this.divisionId);
		// Customer and product keys combine divisionId with their own ID, so the same customer or
		// SKU in another division is a different entry.
		final Customer client = clientsMap.get(new CustomerKey(this.divisionId, this.clientId));
		final ProductItem productItem = productItemsMap.get(new ProductItemKey(this.divisionId, this.productSKU));
		
		// All three lookups run before any check. When several are missing, the error reported
		// follows this order: division first, then customer, then product.
		if(division == null) {
			throw new PriceRequestException(PriceRequestErrorCode.DIVISION_NOT_FOUND);
		}
		
		if(client == null) {
			throw new PriceRequestException(PriceRequestErrorCode.CUSTOMER_NOT_FOUND);
		}
		
		if(productItem == null) {
			throw new PriceRequestException(PriceRequestErrorCode.PRODUCT_NOT_FOUND);
		}
		
		
		//2.2- Find the list of values to generate the search keys
		final KeySearchInfoResolver keyData = new KeySearchInfoResolver(division, client, productItem);
		
		// umv is passed through unchanged to the resolver.
		final PriceSearchResolver searchEngine = new PriceSearchResolver(this.hzInstance, keyData, division, client, productItem, this.umv);
		
		final NetProductPrice returnedMatchingPrice = searchEngine.findProductPrice();

		// If no price could be found, we launch a specific "price not found" exception
		if(returnedMatchingPrice == null) {
			// A null from the resolver means neither a net nor a tariff price matched.
			throw new PriceRequestException(PriceRequestErrorCode.PRICE_NOT_FOUND);
		}
		
		return returnedMatchingPrice;
	}

	
	/**
	 * Injected on the executing member; the field is transient, so it is null until Hazelcast sets
	 * it.
	 */
	@Override
	public void setHazelcastInstance(HazelcastInstance currentHazelcastInstance) {
		this.hzInstance = currentHazelcastInstance;
	}
	

}

package es.evtelor.prices.data.process;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.HazelcastInstanceAware;
import com.hazelcast.map.IMap;

import es.evtelor.prices.data.keys.CustomerKey;
import es.evtelor.prices.data.keys.KeySearchInfoResolver;
import es.evtelor.prices.data.keys.ProductItemKey;
import es.evtelor.prices.data.misc.ReferenceConstants;
import es.evtelor.prices.data.values.Customer;
import es.evtelor.prices.data.values.Division;
import es.evtelor.prices.data.values.NetProductPrice;
import es.evtelor.prices.data.values.ProductItem;

import java.io.Serializable;
import java.util.concurrent.Callable;

/**
 * This callable will be sent to be executed across the Hazelcast cluster
 * on any of the members that host the main data that is requested.
 *
 */
public class GetSinglePricePerItemClientCallable implements Serializable, Callable<NetProductPrice>, HazelcastInstanceAware {

	private static final long serialVersionUID = 4053210807288108817L;
	
	/**
	 * Not serialized. Hazelcast injects the executing member's instance through
	 * setHazelcastInstance before call runs.
	 */
	private transient HazelcastInstance hzInstance; 
	
	/**
	 * Looked up inside call on the executing member, so the maps are still null when the task is
	 * serialized and sent.
	 */
	private IMap<String, Division> divisionsMap = null;
	
	private IMap<CustomerKey, Customer> clientsMap = null;
	
	private IMap<ProductItemKey, ProductItem> productItemsMap = null;
	
	private String divisionId = null;
	
	private String clientId = null;
	
	private String productSKU = null;

	public GetSinglePricePerItemClientCallable(String divisionId, String clientId, String productSKU) {
		this.divisionId = divisionId;
		this.clientId = clientId;
		this.productSKU = productSKU;
	}

	@Override
	public NetProductPrice call() throws Exception {
		 divisionsMap = hzInstance.getMap(ReferenceConstants.HZ_MAP_NAME_DIVISIONS); 
		 clientsMap = hzInstance.getMap(ReferenceConstants.HZ_MAP_NAME_CLIENTS);
		 productItemsMap = hzInstance.getMap(ReferenceConstants.HZ_MAP_NAME_PRODUCT_ITEMS);
		 
		 //Then we start our actual process search process from the information recovered
		 Division division = divisionsMap.get(this.divisionId);
		 // Customers and products are keyed per division, so the same division id goes into each
		 // key.
		 Customer client = clientsMap.get(new CustomerKey(this.divisionId, this.clientId));
		 ProductItem productItem = productItemsMap.get(new ProductItemKey(this.divisionId, this.productSKU));
		 
		 NetProductPrice returnedMatchingPrice = null;
		 
		 // All three records must exist. If any is missing, the call ends with
		 // IllegalStateException.
		 if(division != null && client != null && productItem != null) {
			 
			 //Now, we set the basic search key engine that will be used to conduct
			 //different search steps
			 KeySearchInfoResolver keyData = new KeySearchInfoResolver(division, client, productItem);
			 
			 PriceSearchResolver searchEngine = 
					 new PriceSearchResolver(hzInstance, division.getPricingModel().getSearchSteps(), keyData, client);
			 
			 //So that's our approach for a single PK retrieval
			 returnedMatchingPrice = searchEngine.findProductPrice();
			 // If no step produced a price, the call throws, so it never returns null.
			 if(returnedMatchingPrice == null) {
				 throw new IllegalStateException("There was no matching price to be found for the query");
			 }
		 } 
		 else {
			 throw new IllegalStateException("Error handling in the future");
		 }
		 
		 return returnedMatchingPrice;
	}

	@Override
    public void setHazelcastInstance(HazelcastInstance currentHazelcastInstance) {
        hzInstance = currentHazelcastInstance;
    }
}

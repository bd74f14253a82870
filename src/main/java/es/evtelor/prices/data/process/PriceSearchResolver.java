/*
 * Resolves a net price by walking a division's ordered process steps and returning the first price
 * any step finds. Only exception steps look anything up; each one goes by customer chain, by the
 * per-customer map, or by a map whose name is built from the step's sorted attribute names. Map
 * handles are fetched from the Hazelcast node on first use and kept in fields for later steps of
 * the same search. GetSinglePricePerItemClientCallable builds one per request with the customer
 * already loaded and calls findProductPrice once.
 */
package es.evtelor.prices.data.process;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.map.IMap;

import es.evtelor.prices.data.keys.CustomerKey;
import es.evtelor.prices.data.keys.CustomerPriceKey;
import es.evtelor.prices.data.keys.GenericPriceKey;
import es.evtelor.prices.data.keys.KeySearchInfoResolver;
import es.evtelor.prices.data.misc.ReferenceConstants;
import es.evtelor.prices.data.misc.SearchType;
import es.evtelor.prices.data.misc.TargetMap;
import es.evtelor.prices.data.values.Customer;
import es.evtelor.prices.data.values.NetProductPrice;
import es.evtelor.prices.data.values.TariffProductPrice;

import java.util.List;
import java.util.TreeSet;

/**
 * This class is the actual engine that is used to perform different steps on a
 * distributed Hazelcast process in order to resolve the prices that will be
 * communicated to the client.
 *
 */
public class PriceSearchResolver {

	HazelcastInstance hzNode = null;
	
	List<ProcessStep> divisionPriceSearchSteps = null;
	
	KeySearchInfoResolver keySearchInfoResolver = null;

	IMap<CustomerKey, Customer> clientMap = null;
	
	/**
	 * Fetched on first use by either exception path and reused afterwards.
	 */
	IMap<CustomerPriceKey, NetProductPrice> priceExceptionCustomerMap;
	
	IMap<CustomerPriceKey, NetProductPrice> priceTariffRateCustomerMap;
	
	Customer customer = null;
	
	/**
	 * The customer is passed in already loaded, so the chain lookup can read its chain id without
	 * another map read.
	 */
	PriceSearchResolver(HazelcastInstance hzNode,
			List<ProcessStep> divisionPriceSearchSteps,
			KeySearchInfoResolver keySearchInfoResolver,
			Customer client) {
		
		this.hzNode = hzNode;
		this.divisionPriceSearchSteps = divisionPriceSearchSteps;
		this.keySearchInfoResolver = keySearchInfoResolver;
		this.customer = client;
	}
	
	/**
	 * Steps run in list order, and the first non-null price ends the search. Promotion and tariff
	 * steps yield null, so the loop moves on to the next step. If no step matches or the list is
	 * empty, the result is null, which GetSinglePricePerItemClientCallable turns into an
	 * IllegalStateException.
	 */
	public NetProductPrice findProductPrice() {
		
		NetProductPrice returnedPrice = null;
		
		for(ProcessStep searchStep : divisionPriceSearchSteps) {
			TargetMap targetMap = searchStep.getTargetMapType();
			SearchType searchType = searchStep.getSearchType();
			TreeSet<String> searchParameters = searchStep.getKeyMap();
			
			switch(targetMap) {
			case EXCEPTIONS :
				returnedPrice = findExceptionPrice(searchType, searchParameters);
				break;
			case PROMOTIONS :
				returnedPrice = null;
				break;
			case TARIFF_RATES :
				returnedPrice = null;
				break;
			default :
				
			}
			
			if(returnedPrice != null) {
				return returnedPrice;
			}
		}
		return null;
	}
	
	/**
	 * A CUSTOMER_CHAIN step goes to the chain lookup whatever its key set holds. Otherwise, a key
	 * set of exactly {"cust"} reads the per-customer exception map with a divi, cust, itno key.
	 * Any other set must come with GET_RETRIEVAL, or this method throws.
	 */
	private NetProductPrice findExceptionPrice(SearchType searchType, TreeSet<String> searchParameters) {
		NetProductPrice returnedPrice = null;
		if(searchType == SearchType.CUSTOMER_CHAIN) {
			//We resolve if the definition of the main customer on a key has a
			//chain client defined. If so, we query for this value to be returned
			returnedPrice = executeCustomerChainPriceLookout(keySearchInfoResolver.getCust());
		}
		//Or if the price is just to be found by the customer key
		else if(searchParameters.size() == 1 && searchParameters.first().equals("cust")) {
			if(priceExceptionCustomerMap == null) {
				priceExceptionCustomerMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_EXCEPTION_CUSTOMER);
			}
			CustomerPriceKey custPriceKey = new CustomerPriceKey(keySearchInfoResolver.getDivi(), 
					keySearchInfoResolver.getCust(), keySearchInfoResolver.getItno());
			
			//By in this simplified version, if a single mapping is returned, we return it
			returnedPrice = priceExceptionCustomerMap.get(custPriceKey);
		}
		
		//Otherwise, we just tried to return the key composed in the set
		else {
			if(searchType != SearchType.GET_RETRIEVAL) {
				throw new IllegalArgumentException("The received search type can not be recognized");
			}
			// The map name is the exception prefix plus each attribute, joined by dashes in the
			// set's sorted order. For example, {"fami","cust"} gives "price-exception-cust-fami",
			// matching the key built next.
			StringBuilder mapNameResolver = new StringBuilder(32);
			mapNameResolver.append(ReferenceConstants.HZ_MAP_NAME_PRICE_EXCEPTION);
			for(String searchParam : searchParameters) {
				mapNameResolver.append('-').append(searchParam);
			}
			GenericPriceKey resolveExceptionPriceKey = keySearchInfoResolver.resolveExceptionPriceKey(searchParameters);
			IMap<GenericPriceKey, NetProductPrice> specificPriceMap = hzNode.getMap(mapNameResolver.toString());
			returnedPrice = specificPriceMap.get(resolveExceptionPriceKey);
			
		}
		
		return returnedPrice;
	}
	
	/**
	 * Looks up the item's exception price stored under the customer's chain id in the same
	 * division. If no price is found, the chain customer must exist in the clients map, otherwise
	 * this method throws; a customer without a chain yields null.
	 */
	private NetProductPrice executeCustomerChainPriceLookout(String cust) {
		if(priceExceptionCustomerMap == null) {
			priceExceptionCustomerMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_EXCEPTION_CUSTOMER);
		}
		IMap<CustomerKey, Customer> customersMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_CLIENTS);
		
		Customer currentClient = customer;
		NetProductPrice returnedPrice = null;
		if(currentClient.getChain() != null) {
			
			CustomerPriceKey nextParentPriceKey = new CustomerPriceKey(keySearchInfoResolver.getDivi(), 
					currentClient.getChain(), keySearchInfoResolver.getItno());
			returnedPrice = priceExceptionCustomerMap.get(nextParentPriceKey);
			if(returnedPrice == null) {
				currentClient = 
						customersMap.get(new CustomerKey(keySearchInfoResolver.getDivi(), currentClient.getChain()));
				if(currentClient == null) {
					throw new IllegalStateException("The customer had a chain customer assigned, but it does not seem to be stored in the customers map");
				}
			}
		}
		
		return returnedPrice;
	}
	
	private TariffProductPrice executeCustomerChainTariffLookout(String cust) {
		if(priceTariffRateCustomerMap == null) {
			priceTariffRateCustomerMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_TARIFFRATE_CUSTOMER);
		}
		IMap<CustomerKey, Customer> customersMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_CLIENTS);
		
		Customer currentClient = customer;
		NetProductPrice returnedPrice = null;
		if(currentClient.getChain() != null) {
			
			CustomerPriceKey nextParentPriceKey = new CustomerPriceKey(keySearchInfoResolver.getDivi(), 
					currentClient.getChain(), keySearchInfoResolver.getItno());
			returnedPrice = priceExceptionCustomerMap.get(nextParentPriceKey);
			if(returnedPrice == null) {
				currentClient = 
						customersMap.get(new CustomerKey(keySearchInfoResolver.getDivi(), currentClient.getChain()));
				if(currentClient == null) {
					throw new IllegalStateException("The customer had a chain customer assigned, but it does not seem to be stored in the customers map");
				}
			}
		}
		
		return null;
	}

}

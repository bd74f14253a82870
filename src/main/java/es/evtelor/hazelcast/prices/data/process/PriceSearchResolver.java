/*
 * Resolves the net price of one product for one customer from Hazelcast maps, following the
 * ordered price and discount steps of the customer's division. findProductPrice sends each price
 * step to an exception lookup or a tariff lookup. A tariff hit then passes through
 * searchAssociatedDiscounts and calculateNetPriceFromTariffAndDiscounts to become a net price.
 * Keys come from the KeySearchInfoResolver, and derived map names are a prefix plus the step's
 * sorted key attribute names.
 */
package es.evtelor.hazelcast.prices.data.process;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.map.IMap;

import es.evtelor.hazelcast.prices.data.keys.BasicTariffKey;
import es.evtelor.prices.data.keys.CustomerKey;
import es.evtelor.hazelcast.prices.data.keys.CustomerPriceKey;
import es.evtelor.hazelcast.prices.data.keys.GenericDiscountKey;
import es.evtelor.hazelcast.prices.data.keys.GenericPriceKey;
import es.evtelor.hazelcast.prices.data.keys.KeySearchInfoResolver;
import es.evtelor.hazelcast.prices.data.misc.ReferenceConstants;
import es.evtelor.hazelcast.prices.data.misc.SearchType;
import es.evtelor.hazelcast.prices.data.misc.TargetMap;
import es.evtelor.hazelcast.prices.data.values.Customer;
import es.evtelor.hazelcast.prices.data.values.Division;
import es.evtelor.hazelcast.prices.data.values.NetProductPrice;
import es.evtelor.hazelcast.prices.data.values.PriceDiscounts;
import es.evtelor.hazelcast.prices.data.values.ProductItem;
import es.evtelor.hazelcast.prices.data.values.TariffProductPrice;
import es.evtelor.hazelcast.prices.exception.PriceRequestErrorCode;
import es.evtelor.hazelcast.prices.exception.PriceRequestException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.TreeSet;

public class PriceSearchResolver {

	private HazelcastInstance hzNode = null;
	private List<PricingProcessStep> divisionPriceSearchSteps = null;
	private List<DiscountProcessStep> divisionDiscountSearchSteps = null;
	private KeySearchInfoResolver keySearchInfoResolver = null;
	private IMap<CustomerKey, Customer> clientMap = null;
	/**
	 * Fetched from hzNode on first use, then reused by every later lookup on this resolver.
	 */
	private IMap<CustomerPriceKey, NetProductPrice> priceExceptionCustomerMap;
	private IMap<CustomerPriceKey, TariffProductPrice> priceTariffRateCustomerMap;
	private Customer customer = null;
	private ProductItem productItem = null;
	/**
	 * When 1, a found price is multiplied by the product's minimum sell quantity in
	 * findProductPrice; any other value leaves it unscaled.
	 */
	private int umv;

	/**
	 * Takes the division's step lists once, so division.getPricingModel() must be non-null here;
	 * the given customer is where any chain walk starts.
	 */
	public PriceSearchResolver(HazelcastInstance hzNode, KeySearchInfoResolver keySearchInfoResolver, Division division,
			Customer client, ProductItem productItem, int umv) {
		super();
		this.hzNode = hzNode;
		this.keySearchInfoResolver = keySearchInfoResolver;
		this.divisionPriceSearchSteps = division.getPricingModel().getPriceSearchSteps();
		this.divisionDiscountSearchSteps = division.getPricingModel().getDiscountSearchSteps();
		this.customer = client;
		this.productItem = productItem;
		this.umv = umv;
	}

	/**
	 * Tries the price steps in list order and stops at the first non-null price, so an earlier
	 * step wins over a later one. A PriceRequestException from a mandatory discount aborts the
	 * whole search rather than moving on to the next step.
	 */
	public NetProductPrice findProductPrice() throws PriceRequestException {

		NetProductPrice returnedPrice = null;

		for (PricingProcessStep searchStep : divisionPriceSearchSteps) {

			TargetMap targetMap = searchStep.getTargetMapType();
			SearchType searchType = searchStep.getSearchType();
			TreeSet<String> searchParameters = searchStep.getKeyMap();

			switch (targetMap) {
			case EXCEPTIONS:
				returnedPrice = findExceptionPrice(searchType, searchParameters);
				break;
			case PROMOTIONS:
				returnedPrice = null;

				break;
			case TARIFF_RATES:
				returnedPrice = findNetPriceFromTariff(searchType, searchParameters);
				break;
			}
			if (returnedPrice != null) {
				break;
			}
		}

		// Scaling applies only to a found price with umv 1 and a minimum sell quantity above 1.
		// For example, net 2.50 with minimum quantity 6 becomes 15.00, and sales and vat are
		// scaled the same way.
		if (returnedPrice != null && umv == 1) {
			Integer minSellQtty = productItem.getMinSellQtty();
			if (minSellQtty != null && minSellQtty > 1) {
				returnedPrice.setNet(returnedPrice.getNet() * minSellQtty);
				returnedPrice.setSales(returnedPrice.getSales() * minSellQtty);
				returnedPrice.setVat(returnedPrice.getVat() * minSellQtty);
			}
		}

		return returnedPrice;
	}

	/**
	 * Picks one of three routes: a chain walk for CUSTOMER_CHAIN, the customer exception map when
	 * the only key attribute is "cust", or a map whose name is derived from the key attributes.
	 * Outside the chain route searchParameters must be non-null, since its size is read first.
	 */
	private NetProductPrice findExceptionPrice(SearchType searchType, TreeSet<String> searchParameters) {

		NetProductPrice returnedPrice = null;
		if (searchType == SearchType.CUSTOMER_CHAIN) {
			// resolve chain here
			returnedPrice = customerChainExceptionPriceLookout();
		} else {
			if (searchParameters.size() == 1 && searchParameters.first().equals("cust")) {
				if (priceExceptionCustomerMap == null) {
					priceExceptionCustomerMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_EXCEPTION_CUSTOMER);
				}

				CustomerPriceKey custPriceKey = new CustomerPriceKey(keySearchInfoResolver.getDivi(),
						keySearchInfoResolver.getCust(), keySearchInfoResolver.getItno());

				returnedPrice = priceExceptionCustomerMap.get(custPriceKey);
			} else {
				if (searchType == SearchType.GET_RETRIEVAL) {
					// hz name resolution
					StringBuilder mapNameResolver = new StringBuilder(32);
					mapNameResolver.append(ReferenceConstants.HZ_MAP_NAME_PRICE_EXCEPTION);

					for (String searchParam : searchParameters) {
						mapNameResolver.append('-').append(searchParam);
					}

					GenericPriceKey resolveExceptionPriceKey = this.keySearchInfoResolver
							.resolveExceptionPriceKey(searchParameters);
					IMap<GenericPriceKey, NetProductPrice> specificPriceMap = hzNode.getMap(mapNameResolver.toString());

					returnedPrice = specificPriceMap.get(resolveExceptionPriceKey);
				} else {
					// Only a null search type reaches this, because both enum constants are
					// handled above.
					throw new IllegalArgumentException("The received search type can not be recognized");
				}
			}
		}

		return returnedPrice;
	}

	/**
	 * Looks up customer exception prices starting at the customer's chain parent, not the customer
	 * itself, and climbs one parent per iteration. For example, take customer A with chain B, and
	 * B with chain C. It tries key (division, B, item), loads B, tries (division, C, item), loads
	 * C, and returns null once C has no chain.
	 */
	private NetProductPrice customerChainExceptionPriceLookout() {

		if (priceExceptionCustomerMap == null) {
			priceExceptionCustomerMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_EXCEPTION_CUSTOMER);
		}

		IMap<CustomerKey, Customer> customersMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_CLIENTS);
		Customer currentClient = customer;
		NetProductPrice returnedPrice = null;

		while (currentClient.getChain() != null) {

			CustomerPriceKey nextParentPriceKey = new CustomerPriceKey(keySearchInfoResolver.getDivi(),
					currentClient.getChain(), keySearchInfoResolver.getItno());

			returnedPrice = priceExceptionCustomerMap.get(nextParentPriceKey);
			if (returnedPrice != null) {
				// break = we found a price
				break;
			}
			// obtain next parent chain customer
			currentClient = customersMap.get(new CustomerKey(keySearchInfoResolver.getDivi(), currentClient.getChain()));

			// A chain code that names no stored customer fails the request with
			// IllegalStateException instead of returning no price.
			if (currentClient == null) {
				throw new IllegalStateException(
						"The customer had a chain customer assigned, but it does not seem to be stored in the customers map");
			}
		}

		return returnedPrice;
	}

	/**
	 * A null tariff returns null, so findProductPrice moves on to its next step; discounts are
	 * searched only after a tariff is found.
	 */
	private NetProductPrice findNetPriceFromTariff(SearchType searchType, TreeSet<String> searchParameters)
			throws PriceRequestException {

		TariffProductPrice tariffPrice = findTariffRatePrice(searchType, searchParameters);

		if (tariffPrice == null) {
			return null;
		}

		PriceDiscounts successiveDiscounts = searchAssociatedDiscounts();

		return calculateNetPriceFromTariffAndDiscounts(tariffPrice, successiveDiscounts);
	}

	/**
	 * Follows the same routes as findExceptionPrice but on tariff maps, plus one more: a null or
	 * empty key set reads the base tariff map, keyed by division and item only.
	 */
	private TariffProductPrice findTariffRatePrice(SearchType searchType, TreeSet<String> searchParameters) {

		TariffProductPrice returnedTariffPrice = null;
		if (searchType == SearchType.CUSTOMER_CHAIN) {
			// resolve chain here
			returnedTariffPrice = customerChainTariffLookout();
		} else {

			if (searchParameters != null && !searchParameters.isEmpty()) {
				if (searchParameters.size() == 1 && searchParameters.first().equals("cust")) {
					if (priceTariffRateCustomerMap == null) {
						priceTariffRateCustomerMap = hzNode
								.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_TARIFFRATE_CUSTOMER);
					}

					CustomerPriceKey custPriceKey = new CustomerPriceKey(keySearchInfoResolver.getDivi(),
							keySearchInfoResolver.getCust(), keySearchInfoResolver.getItno());

					returnedTariffPrice = priceTariffRateCustomerMap.get(custPriceKey);
				} else {
					if (searchType == SearchType.GET_RETRIEVAL) {
						// hz name resolution
						StringBuilder mapNameResolver = new StringBuilder(32);
						mapNameResolver.append(ReferenceConstants.HZ_MAP_NAME_PRICE_TARIFFRATE);

						for (String searchParam : searchParameters) {
							mapNameResolver.append('-').append(searchParam);
						}

						GenericPriceKey resolveTariffPriceKey = this.keySearchInfoResolver
								.resolveExceptionPriceKey(searchParameters);
						IMap<GenericPriceKey, TariffProductPrice> specificPriceMap = hzNode
								.getMap(mapNameResolver.toString());

						returnedTariffPrice = specificPriceMap.get(resolveTariffPriceKey);
					} else {
						throw new IllegalArgumentException("The received search type can not be recognized");
					}
				}
			} else {
				IMap<BasicTariffKey, TariffProductPrice> basicTariffMap = hzNode
						.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_TARIFFRATE_BASE);

				BasicTariffKey basicTariffKey = new BasicTariffKey(keySearchInfoResolver.getDivi(),
						keySearchInfoResolver.getItno());
				returnedTariffPrice = basicTariffMap.get(basicTariffKey);
			}
		}

		return returnedTariffPrice;
	}

	private TariffProductPrice customerChainTariffLookout() {

		if (priceTariffRateCustomerMap == null) {
			priceTariffRateCustomerMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_PRICE_TARIFFRATE_CUSTOMER);
		}

		IMap<CustomerKey, Customer> customersMap = hzNode.getMap(ReferenceConstants.HZ_MAP_NAME_CLIENTS);
		Customer currentClient = customer;
		TariffProductPrice returnedTariffPrice = null;

		while (currentClient.getChain() != null) {

			CustomerPriceKey nextParentPriceKey = new CustomerPriceKey(keySearchInfoResolver.getDivi(),
					currentClient.getChain(), keySearchInfoResolver.getItno());

			returnedTariffPrice = priceTariffRateCustomerMap.get(nextParentPriceKey);
			if (returnedTariffPrice != null) {
				// break = we found a price
				break;
			}
			// obtain next parent chain customer
			currentClient = customersMap.get(new CustomerKey(keySearchInfoResolver.getDivi(), currentClient.getChain()));

			if (currentClient == null) {
				throw new IllegalStateException(
						"The customer had a chain customer assigned, but it does not seem to be stored in the customers map");
			}
		}

		return returnedTariffPrice;
	}

	/**
	 * Builds the successive discounts from the division's discount steps in list order, and
	 * returns null when no step found a list. An order-0 step takes the whole retrieved list as
	 * the discount package. A step of any other order adds the single element at its suborder and
	 * marks that order resolved.
	 */
	private PriceDiscounts searchAssociatedDiscounts() throws PriceRequestException {
		// search for the discounts
		PriceDiscounts successiveDiscounts = null;
		int lastResolvedOrder = -1;
		for (DiscountProcessStep discountSearchStep : divisionDiscountSearchSteps) {

			// Only the last resolved order is remembered, so alternative steps of one order are
			// skipped only when they sit next to each other in the list. The first of them that
			// finds a list wins.
			if (discountSearchStep.getOrder() == lastResolvedOrder) {
				// this order has already been resolved
				continue;
			}

			// build the discounts map name
			StringBuilder mapNameResolver = new StringBuilder(32);
			mapNameResolver.append(ReferenceConstants.HZ_MAP_NAME_PRICE_DISCOUNTS);

			TreeSet<String> discountSearchParameters = discountSearchStep.getKeyMap();
			for (String searchParam : discountSearchParameters) {
				mapNameResolver.append('-').append(searchParam);
			}
			IMap<GenericDiscountKey, List<Integer>> targetDiscountsMap = hzNode.getMap(mapNameResolver.toString());
			// call to the discount key resolver
			GenericDiscountKey resolveDiscountPriceKey = this.keySearchInfoResolver
					.resolveDiscountPriceKey(discountSearchParameters);

			List<Integer> retrievedDiscounts = targetDiscountsMap.get(resolveDiscountPriceKey);

			// Only optional steps may find no list. A mandatory step without one fails the request.
			if ((retrievedDiscounts == null) && (!discountSearchStep.isMandatory())) {
				// optional step without discounts, go on with the next one
				continue;
			}
			if (retrievedDiscounts == null) {
				throw new PriceRequestException(PriceRequestErrorCode.MANDATORY_DISCOUNT_NOT_FOUND);
			}

			// Order 0 replaces whatever package was built so far and does not update
			// lastResolvedOrder.
			if (discountSearchStep.getOrder() == 0) {
				// create the discounts package
				successiveDiscounts = new PriceDiscounts(0, retrievedDiscounts);
			} else {

				if (successiveDiscounts == null) {
					successiveDiscounts = new PriceDiscounts();
				}

				// A list of 3 discounts serves suborders 1 to 3; suborder 4 is rejected here.
				if (retrievedDiscounts.size() < discountSearchStep.getSuborder()) {
					throw new IllegalStateException(
							"The number of stored discounts is less than the suborder of the discount search step");
				}

				// The list is indexed by suborder, one-based. For example, suborder 2 takes element 1.
				successiveDiscounts.addDiscount(retrievedDiscounts.get(discountSearchStep.getSuborder() - 1));
				lastResolvedOrder = discountSearchStep.getOrder();
			}
		}

		return successiveDiscounts;
	}

	/**
	 * Starts from the tariff sales price and applies each percentage in turn to the already
	 * discounted value, so discounts compound rather than add. With sales 100.00 and discounts
	 * [10, 5]: 100.00 × 90.00 / 100.00 = 90.00, then 90.00 × 95.00 / 100.00 = 85.50.
	 */
	private NetProductPrice calculateNetPriceFromTariffAndDiscounts(TariffProductPrice tariffPrice,
			PriceDiscounts successiveDiscounts) {

		NetProductPrice calculatedNetPrice = new NetProductPrice(tariffPrice.getCucd(), tariffPrice.getItno(),
				tariffPrice.getSales(), tariffPrice.getSales(), 0.0F, 0.0F, null);

		if (successiveDiscounts == null) {
			// no discounts: the net price is the tariff price
			return calculatedNetPrice;
		}

		// calculate the discounted price
		BigDecimal calculatedDiscountedPrice = BigDecimal.valueOf(tariffPrice.getSales()).setScale(2,
				RoundingMode.HALF_UP);

		for (Integer currentDiscount : successiveDiscounts.getPercentages()) {
			calculatedDiscountedPrice = calculatedDiscountedPrice
					.multiply(BigDecimal.valueOf(100 - currentDiscount).setScale(2));
			calculatedDiscountedPrice = calculatedDiscountedPrice.divide(BigDecimal.valueOf(100).setScale(2));
		}

		// calculate the effective total discount percentage
		BigDecimal originalPrice = BigDecimal.valueOf(tariffPrice.getSales()).setScale(2, RoundingMode.HALF_UP);
		// The ratio 85.50 / 100.00 keeps the dividend's scale of 2, rounding 0.855 to 0.86. The
		// percentage is therefore 86.0000, and the total below is 14, not 14.5. A zero tariff
		// sales price makes this division throw ArithmeticException.
		BigDecimal priceDifferencePercentage = calculatedDiscountedPrice.divide(originalPrice, RoundingMode.HALF_UP)
				.multiply(BigDecimal.valueOf(100).setScale(2));

		BigDecimal totalDiscount = BigDecimal.valueOf(100).setScale(2, RoundingMode.HALF_UP)
				.subtract(priceDifferencePercentage);

		// intValue drops any fraction of the total, so 14.40 would be stored as 14.
		successiveDiscounts.setTotal(totalDiscount.intValue());

		calculatedNetPrice.setNet(calculatedDiscountedPrice.floatValue());
		calculatedNetPrice.setDiscounts(successiveDiscounts);

		return calculatedNetPrice;
	}
}

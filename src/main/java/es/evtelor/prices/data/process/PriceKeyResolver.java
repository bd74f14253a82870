package es.evtelor.prices.data.process;

import es.evtelor.prices.data.keys.GenericPriceKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * This class is intended just to be a set of methods that will be used to
 * StaticPriceResolution or to draft how to other business units attempt to 
 * resolve or define price params.
 * 
 *
 */

@Deprecated
public class PriceKeyResolver {

	/**
	 * The map name is targetMapType followed by '-' and each search key name in ascending order.
	 * For example, "price-exception" with {productSku, clientId} gives
	 * "price-exception-clientId-productSku".
	 */
	public TargetPriceSearchParameters resolveSearchParams(
			Map<String, String> searchKeys, String targetMapType)
			throws UnresolvableKeyException {

		// Actual identifier of the map will have the following structure:
		// TargetMapType+criteriaPKSorted

		GenericPriceKey priceKey = null;
		List<String> keyAttributes = new ArrayList<String>(searchKeys.keySet());

		// Sorting makes the name independent of the incoming map's iteration order. Extra key
		// names still appear in the name.
		Collections.sort(keyAttributes);

		/*
		 * This is just a draft, since it is similar to the structure of the
		 * PriceSearchResolver, but in the PriceResolver, we basically just want
		 * to extract that parameter mapping (PK composite key definition)
		 */
		if (keyAttributes.contains("clientId")
				&& keyAttributes.contains("productSku")) {

			priceKey = new ItemClientPriceKey(searchKeys.get("productSku"),
					searchKeys.get("clientId"));
		}
		else {
			// Reached whenever clientId or productSku is absent, with priceKey still null, so such
			// parameter sets always throw.
			if (priceKey == null) {
				throw new UnresolvableKeyException(
						"There is no key definition for the supplied parameters");
			}
		}

		StringBuilder mapNameBuilder = new StringBuilder(32);

		mapNameBuilder.append(targetMapType);

		for (String keyAttribute : keyAttributes) {
			mapNameBuilder.append('-').append(keyAttribute);
		}

		return new TargetPriceSearchParameters(mapNameBuilder.toString(),
				priceKey);

	}

}

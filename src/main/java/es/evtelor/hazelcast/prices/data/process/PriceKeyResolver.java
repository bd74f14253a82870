package es.evtelor.hazelcast.prices.data.process;

import es.evtelor.hazelcast.prices.data.keys.GenericPriceKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Class responsible for the resolution of the key of the price maps according
 * to partial search information.
 */
@Deprecated
public class PriceKeyResolver {

	/**
	 * Resolves the price key from the search params map. They have to be
	 * reordered in base of alphabet ASC in order to be valid.
	 * 
	 * @param searchKeys
	 *            The key-value pairs of the values to search for.
	 * @param targetMapType
	 *            The type of map in which the price must be search in
	 * @return The target price map, and the needed key to retrieve the price
	 *         from this target map
	 * @throws UnresolvableKeyException
	 *             Thrown in case the search parameters can not be resolved to a
	 *             key definition.
	 */
	public TargetPriceSearchParameters resolveSearchParams(Map<String, String> searchKeys, String targetMapType)
			throws UnresolvableKeyException {

		// The deprecated key resolver only knows the clientId plus productSku combination.
		GenericPriceKey priceKey = null;
		List<String> keyAttributes = new ArrayList<>(searchKeys.keySet());
		// Sorting fixes the map name regardless of map iteration order.
		Collections.sort(keyAttributes);

		// Extra attributes are still accepted, but each one lengthens the map name.
		if (keyAttributes.contains("clientId") && keyAttributes.contains("productSku")) {
			// resolve search key
			priceKey = new ItemClientPriceKey(searchKeys.get("productSku"), searchKeys.get("clientId"));
		}

		if (priceKey == null) {
			throw new UnresolvableKeyException("There is no key definition for the supplied parameters");
		}

		StringBuilder mapNameBuilder = new StringBuilder(32);

		mapNameBuilder.append(targetMapType);

		// build map name
		for (String keyAttribute : keyAttributes) {
			// With clientId and productSku the name ends in "-clientId-productSku".
			mapNameBuilder.append('-').append(keyAttribute);
		}

		return new TargetPriceSearchParameters(mapNameBuilder.toString(), priceKey);
	}
}

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hazelcast.client.HazelcastClient;
import com.hazelcast.core.Hazelcast;

import es.evtelor.Capture;

import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class MainTest {

	@AfterAll
	static void shutDown() {
		HazelcastClient.shutdownAll();
		Hazelcast.shutdownAll();
	}

	/** The JSON line that Main prints under a lookup's heading. */
	private static JSONObject printedUnder(String printed, String heading) {
		String rest = printed.substring(printed.indexOf(heading) + heading.length()).trim();
		return new JSONObject(rest.lines().findFirst().get());
	}

	@Test
	void mainLoadsItsDataIntoARunningMemberAndPrintsTheThreeLookups() {
		Hazelcast.newHazelcastInstance();

		String printed = Capture.stdout(() -> Main.main(new String[0]));

		JSONObject single = printedUnder(printed, "- GetSinglePricePerItemClientCallable");
		assertEquals(79, single.getInt("net"));
		assertEquals(111, single.getInt("sales"));
		assertEquals(28, single.getJSONObject("discounts").getInt("total"));
		assertEquals(List.of(10, 20), single.getJSONObject("discounts").getJSONArray("percentages").toList());

		JSONObject items = printedUnder(printed, "- GetPricesPerClientNItemsCallable");
		assertTrue(items.getString("Price").contains("itno=001, net=79.0, sales=111.0"), items.toString());

		JSONObject tariffs = printedUnder(printed, "- GetPricesTariffNItemsCallable");
		assertEquals(Set.of("BasicTariffKey [divi=001, itno=001]", "BasicTariffKey [divi=001, itno=002]"), tariffs.keySet());
		assertEquals("002", tariffs.getJSONObject("BasicTariffKey [divi=001, itno=002]").getString("itno"));
	}
}

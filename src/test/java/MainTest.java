/*
 * Runs Main end to end against a Hazelcast member started once for the class. One test captures
 * main's standard output and parses the JSON line printed under each lookup heading. The other
 * reaches Main's private init, loadData and lookup methods by reflection. Main keeps its client in
 * a static field, which is cleared before each test so that each test's init builds its own
 * client; every client and member is shut down after the class.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hazelcast.client.HazelcastClient;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;

import es.evtelor.Capture;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {

	@BeforeAll
	static void startMember() {
		// The member is not kept; Main's client connects to this running member and loads its data
		// there.
		Hazelcast.newHazelcastInstance();
	}

	/** Main's static client field; init makes a new client only while it is null. */
	private static Field mainsClient() throws Exception {
		Field client = Main.class.getDeclaredField("client");
		client.setAccessible(true);
		return client;
	}

	@BeforeEach
	void forgetMainsClient() throws Exception {
		// The field is static, so the instance argument is null; without this reset the second
		// test's init would keep the first test's client.
		mainsClient().set(null, null);
	}

	@AfterAll
	static void shutDown() {
		// Clients are shut down before the member they are connected to.
		HazelcastClient.shutdownAll();
		Hazelcast.shutdownAll();
	}

	/** The JSON line that Main prints under a lookup's heading. */
	private static JSONObject printedUnder(String printed, String heading) {
		// Skips past the heading and trims the line break, so the JSON is the first remaining
		// line; for "- X\n{...}\n- Y" the result is "{...}".
		String rest = printed.substring(printed.indexOf(heading) + heading.length()).trim();
		return new JSONObject(rest.lines().findFirst().get());
	}

	@Test
	void mainLoadsItsDataIntoARunningMemberAndPrintsTheThreeLookups() {
		// Capture restores System.out even if main throws, so a failure here cannot swallow later
		// output.
		String printed = Capture.stdout(() -> Main.main(new String[0]));

		JSONObject single = printedUnder(printed, "- GetSinglePricePerItemClientCallable");
		assertEquals(79, single.getInt("net"));
		assertEquals(111, single.getInt("sales"));
		assertEquals(28, single.getJSONObject("discounts").getInt("total"));
		// A total of 28 matches compounding 10% and 20%: 0.90 × 0.80 = 0.72 of the price.
		assertEquals(List.of(10, 20), single.getJSONObject("discounts").getJSONArray("percentages").toList());

		JSONObject items = printedUnder(printed, "- GetPricesPerClientNItemsCallable");
		// "Price" holds the NetProductPrice text form, so it is checked by substring rather than
		// by JSON fields.
		assertTrue(items.getString("Price").contains("itno=001, net=79.0, sales=111.0"), items.toString());

		JSONObject tariffs = printedUnder(printed, "- GetPricesTariffNItemsCallable");
		// The tariff lookup's JSON keys are the BasicTariffKey text forms; exactly these two items
		// are present.
		assertEquals(Set.of("BasicTariffKey [divi=001, itno=001]", "BasicTariffKey [divi=001, itno=002]"), tariffs.keySet());
		assertEquals("002", tariffs.getJSONObject("BasicTariffKey [divi=001, itno=002]").getString("itno"));
	}

	@Test
	void theNItemsLookupPrintsEveryPriceInOrder() throws Exception {
		// init must run first, since it fills the static client field that is read on the next
		// lines.
		Main.init();
		Method loadData = Main.class.getDeclaredMethod("loadData", HazelcastInstance.class);
		loadData.setAccessible(true);
		loadData.invoke(null, mainsClient().get(null));
		// The last String argument is a comma-separated item list; the lookup returns JSON text,
		// which is parsed below.
		Method lookup = Main.class.getDeclaredMethod("GetPricesPerClientNItemsCallable", String.class, String.class, String.class, int.class);
		lookup.setAccessible(true);

		JSONArray prices = new JSONObject((String) lookup.invoke(null, "001", "001", "001,002", 0)).getJSONArray("Price");

		// One entry per requested item, in the order the items were listed.
		assertEquals(2, prices.length());
		assertTrue(prices.getString(0).contains("itno=001, net=79.0"), prices.toString());
		// 002 has a tariff but no product item: its placeholder
		assertTrue(prices.getString(1).contains("itno=002, net=0.0"), prices.toString());
	}
}

/*
 * Runs the main method of the example program in each price package and checks its output by
 * substring. The es.evtelor.hazelcast.prices example is read through its log4j output, and the
 * es.evtelor.prices example through standard output. Each program starts its own member and
 * client, so all of them are shut down after every test rather than once for the class.
 */
package es.evtelor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hazelcast.client.HazelcastClient;
import com.hazelcast.core.Hazelcast;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Each example program starts its own embedded member and client.
 */
class ExampleProgramsTest {

	@AfterEach
	void shutDown() {
		// Shutting down per test keeps one program's member from answering the next program's
		// client.
		HazelcastClient.shutdownAll();
		Hazelcast.shutdownAll();
	}

	@Test
	void newerExampleLogsItsLookups() {
		String logged = Capture.log(() -> es.evtelor.hazelcast.prices.test.PriceRequestTest.main(new String[0]));

		// The "DEBUG " prefix comes from Capture.log's "%level %m" pattern.
		assertTrue(logged.contains("DEBUG Retrieved Price ==> NetProductPrice [cucd=EUR, itno=001, net=79.0, sales=111.0"), logged);
		// Test 2: the minimum sell quantity of 10 applied
		assertTrue(logged.contains("DEBUG Retrieved Price ==> NetProductPrice [cucd=EUR, itno=001, net=790.0, sales=1110.0, vat=210.0"), logged);
		// No level prefix, so this matches whatever level the line is logged at.
		assertTrue(logged.contains("Retrieved TariffPrice ==> TariffProductPrice [cucd=EUR, itno=001, sales=40.0"), logged);
		// Tests 4 and 5: item 999 comes back as a placeholder
		assertTrue(logged.contains("WARN -- ATTENTION -- Price Request for item with ID '999' failed - Cause: PRODUCT_NOT_FOUND"), logged);
		// The placeholder carries no currency and a zero net.
		assertTrue(logged.contains("NetProductPrice [cucd=null, itno=999, net=0.0"), logged);
		assertTrue(logged.contains("INFO Finished Test 6"), logged);
	}

	@Test
	void olderExamplePrintsTheChainPrice() {
		String printed = Capture.stdout(() -> es.evtelor.prices.test.PriceRequestTest.main(new String[0]));

		// This program prints with System.out, so its output is captured there.
		assertTrue(printed.contains("Retrieved Price =NetProductPrice [cucd=EUR, itno=1, net=100.0, sales=111.0"), printed);
	}
}

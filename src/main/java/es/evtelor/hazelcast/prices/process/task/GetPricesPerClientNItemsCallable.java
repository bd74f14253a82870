package es.evtelor.hazelcast.prices.process.task;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.HazelcastInstanceAware;
import com.hazelcast.core.IExecutorService;

import es.evtelor.hazelcast.prices.data.misc.ReferenceConstants;
import es.evtelor.hazelcast.prices.data.values.NetProductPrice;
import es.evtelor.hazelcast.prices.exception.PriceRequestException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Callable class to obtain the prices of N products for a client
 *
 */
public class GetPricesPerClientNItemsCallable implements Serializable, Callable<List<NetProductPrice>>, HazelcastInstanceAware {

    private static final Logger LOGGER = LogManager.getLogger(GetPricesPerClientNItemsCallable.class);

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
     * The product item SKUs
     */
    private List<String> productSKUCollection = null;

    /**
     * The purchased umv
     */
    private int umv = 1;


    /**
     * The class parameters constructor
     * @param divisionId The division ID
     * @param clientId The client ID
     * @param productSKUCollection The product collection SKUs
     * @param umv The purchased umv for the tariff search
     */
    public GetPricesPerClientNItemsCallable(final String divisionId, final String clientId, final List<String> productSKUCollection, int umv) {
        this.divisionId = divisionId;
        this.clientId = clientId;
        this.productSKUCollection = productSKUCollection;
        this.umv = umv;
    }


    /**
     * Fans out one single-item request per SKU to "price-executor" and collects the results in
     * input order. The result always has one element per input SKU, and a failed item never fails
     * the whole call. An empty SKU list yields an empty result, and a null list throws here.
     */
    @Override
    public List<NetProductPrice> call() throws Exception {
        final List<NetProductPrice> collectionOfResponses = new ArrayList<>();
        // Futures are keyed by SKU. With a duplicate SKU the later future replaces the earlier
        // one, so both output positions hold the last submission's result.
        final Map<String, Future<NetProductPrice>> collectionOfFutures = new HashMap<>();

        // Get the price executor service
        final IExecutorService exec = this.hzInstance.getExecutorService(ReferenceConstants.HZ_EXECUTOR_NAME_PRICE);

        // Every task is submitted before any result is awaited, so the lookups run concurrently.
        // Waiting inside this loop would run them one after another. Routing by divisionId sends
        // all items to the member that owns that key.
        for (String productId : this.productSKUCollection) {
            final GetSinglePricePerItemClientCallable priceRequest = new GetSinglePricePerItemClientCallable(this.divisionId, this.clientId, productId, this.umv);
            collectionOfFutures.put(productId, exec.submitToKeyOwner(priceRequest, this.divisionId));
        }
        for (String productId : this.productSKUCollection) {
            final Future<NetProductPrice> future = collectionOfFutures.get(productId);

            try {
                collectionOfResponses.add(future.get());

            } catch (Exception futureExc) {
                // Return a NetProductPrice element with empty values to signal on the client that no price could be found
                final NetProductPrice errorResponse = new NetProductPrice();
                errorResponse.setItno(productId);

                // Future.get wraps a failure inside the task in an ExecutionException, so the
                // PriceRequestException thrown by the single-item task sits in getCause(), not in
                // futureExc itself.
                Throwable requestExc = futureExc.getCause();
                if (requestExc instanceof PriceRequestException) {
                    // The "ControlledException" is only logged as a warning
                    final PriceRequestException controlledException = (PriceRequestException) requestExc;
                    LOGGER.warn("-- ATTENTION -- Price Request for item with ID '{}' failed - Cause: {}", productId, controlledException.getErrorCode());

                } else {
                    // Unexpected errors are logged as "fatal"
                    LOGGER.fatal("PRICE REQUEST FATAL ERROR - Some uncontrolled exception was registered", requestExc);
                }

                // The placeholder keeps the output aligned with the input, so position i always
                // answers SKU i.
                collectionOfResponses.add(errorResponse);
            }
        }

        return collectionOfResponses;
    }


    /**
     * Hazelcast injects the instance on the member that runs the task. hzInstance is transient and
     * stays null until then, so call() must not run before injection.
     */
    @Override
    public void setHazelcastInstance(HazelcastInstance currentHazelcastInstance) {
        this.hzInstance = currentHazelcastInstance;
    }

}

package es.evtelor.hazelcast.prices.process.task;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.HazelcastInstanceAware;

import es.evtelor.hazelcast.prices.data.values.TariffProductPrice;

import java.io.Serializable;
import java.util.concurrent.Callable;

/**
 * @deprecated
 * Callable class to obtain the price of one single product for an inter company client.
 * Not implemented: the call always returns null.
 *
 */
@Deprecated
public class GetSinglePricePerInterCompanyItemCallable implements Serializable, Callable<TariffProductPrice>, HazelcastInstanceAware {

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
     * The class parameters constructor
     * @param divisionId The division ID
     * @param clientId The client ID
     * @param productSKU The product SKU
     */
    public GetSinglePricePerInterCompanyItemCallable(final String divisionId, final String clientId, final String productSKU) {
        // The three IDs are serialized with the task and travel to the executing member.
        this.divisionId = divisionId;
        this.clientId = clientId;
        this.productSKU = productSKU;
    }
    
    
    /**
     * Every submission of this task completes with a null result, never with a TariffProductPrice.
     */
    @Override
    public TariffProductPrice call() throws Exception {
        return null;
    }
    
    
    
    /**
     * Injected by Hazelcast on the executing member, because the transient field does not survive
     * serialization.
     */
    @Override
    public void setHazelcastInstance(HazelcastInstance currentHazelcastInstance) {
        this.hzInstance = currentHazelcastInstance;
    }

    
}

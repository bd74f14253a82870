/*
 * Enumerates the supported currencies; EUR is the only constant.
 */
package es.evtelor.hazelcast.prices.data.misc;

import java.io.Serializable;

public enum Currency implements Serializable{

	EUR
	
}

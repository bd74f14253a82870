package es.evtelor.prices.data.misc;

import java.io.Serializable;

/**
 * Simple enum to contain the values of Currencies 
 * used in the application
 *
 */
public enum Currency implements Serializable {

	/**
	 * The only currency value this type can hold.
	 */
	EUR

}

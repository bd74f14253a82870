/*
 * Key for customer-specific price entries, built from division, customer and item. It is
 * serialized field by field for Hazelcast and placed in the partition of its division.
 */
package es.evtelor.hazelcast.prices.data.keys;

import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.hazelcast.nio.serialization.DataSerializable;
import com.hazelcast.partition.PartitionAware;

import java.io.IOException;

/**
 * The class CustomerPriceKey.
 * Map key for customer prices, partitioned by division.
 *
 */
public class CustomerPriceKey implements DataSerializable, PartitionAware<String>{

	private String divi;
	
	private String cust;

	private String itno;


	// Need to provide no arg constructor for DataSerializable instantiation
	public CustomerPriceKey() {

	}
	
	public CustomerPriceKey(String divi, String cust,  String itno) {
		this.divi = divi;
		this.cust = cust;
		this.itno = itno;
	}

	/**
	 * Leaves cust null.
	 */
	public CustomerPriceKey(String divi,  String itno) {
		this.divi = divi;
		this.itno = itno;
	}
	
	public String getDivi() {
		return divi;
	}


	public void setDivi(String divi) {
		this.divi = divi;
	}


	public String getCust() {
		return cust;
	}


	public void setCust(String cust) {
		this.cust = cust;
	}


	public String getItno() {
		return itno;
	}


	public void setItno(String itno) {
		this.itno = itno;
	}



	@Override
	public String toString() {
		return "CustomerPriceKey [divi=" + divi + ", cust=" + cust + ", itno=" + itno + "]";
	}

	@Override
	public void writeData(ObjectDataOutput out) throws IOException {
		// Written as divi, cust, itno; readData keeps the same sequence, or fields would be read
		// into the wrong slots.
		out.writeUTF(divi);
		out.writeUTF(cust);
		out.writeUTF(itno);
	}
	@Override
	public void readData(ObjectDataInput in) throws IOException {
		divi = in.readUTF();
		cust = in.readUTF();
		itno = in.readUTF();
	}


	@Override
	public String getPartitionKey() {
		// Partitioning by divi keeps every customer's prices for a division in one partition, so a
		// task sent to that division's key owner finds them on its own member.
		return divi;
	}

	

}

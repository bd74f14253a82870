/*
 * Key for tariff price entries, made of a division and an item number. Hazelcast serializes it
 * through writeData and readData and places it by division alone, so all items of one division
 * share a partition with a plain key equal to that division id.
 */
package es.evtelor.hazelcast.prices.data.keys;

import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.hazelcast.nio.serialization.DataSerializable;
import com.hazelcast.partition.PartitionAware;

import java.io.IOException;

/**
 * The class BasicTariffKey.
 * Map key for tariff prices, partitioned by division.
 *
 */
public class BasicTariffKey implements DataSerializable, PartitionAware<String>{

	private String divi;

	private String itno;


	// Need to provide no arg constructor for DataSerializable instantiation
	public BasicTariffKey() {

	}

	public BasicTariffKey(String divi,	String itno) {
		this.divi = divi;
		this.itno = itno;
	}
	
	public String getDivi() {
		return divi;
	}

	public void setDivi(String divi) {
		this.divi = divi;
	}

	public String getItno() {
		return itno;
	}

	public void setItno(String itno) {
		this.itno = itno;
	}
	
	
	@Override
	public String toString() {
		return "BasicTariffKey [divi=" + divi+ ", itno=" + itno + "]";
	}
	
	@Override
	public void writeData(ObjectDataOutput out) throws IOException {
		// divi is written before itno, and readData must read them back in this same order.
		out.writeUTF(divi);
		out.writeUTF(itno);
	}
	@Override
	public void readData(ObjectDataInput in) throws IOException {
		divi = in.readUTF();
		itno = in.readUTF();
	}

	
	/**
	 * Only divi decides placement; keys that differ in itno still land together.
	 */
	@Override
	public String getPartitionKey() {
		return divi;
	}



}

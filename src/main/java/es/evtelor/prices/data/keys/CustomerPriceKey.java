/*
 * Holds the division, customer and item ids that key per-customer price entries, such as those
 * PriceSearchResolver reads from the price-exception-cust map. Hazelcast writes and reads it
 * through DataSerializable, so writeData and readData must keep the same field order.
 */
package es.evtelor.prices.data.keys;

import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.hazelcast.nio.serialization.DataSerializable;

import java.io.IOException;

public class CustomerPriceKey implements DataSerializable {

	// Attributes
	private String divi;

	private String cust;

	private String itno;	

	/**
	 * Hazelcast creates the instance with this constructor and then fills it through readData.
	 */
	public CustomerPriceKey() {
	}

	public CustomerPriceKey(String divi, String cust, String itno) {
		super();
		this.divi = divi;
		this.cust = cust;
		this.itno = itno;
	}	
	
	/**
	 * Leaves cust null until setCust is called.
	 */
	public CustomerPriceKey(String divi, String itno) {
		super();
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
		return "CustomerPriceKey [divi=" + divi + ", cust=" + cust
				+ ", itno=" + itno + "]";
	}

	@Override
	public void writeData(ObjectDataOutput out) throws IOException {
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

}

/*
 * Discount lookup key made of a division and eight further attributes, any of which may be null
 * when a search uses only some of them. Hazelcast serializes it through writeData and readData in
 * a fixed field order and places it in its division's partition, so entries and searches for one
 * division meet on the same member. KeySearchInfoResolver builds these keys from the no-argument
 * constructor, setting divi and then only the attributes a step's key set names.
 */
package es.evtelor.hazelcast.prices.data.keys;

import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.hazelcast.nio.serialization.DataSerializable;
import com.hazelcast.partition.PartitionAware;

import java.io.IOException;

/**
 * The class GenericDiscountKey.
 * Map key for discounts, partitioned by division.
 *
 */
public class GenericDiscountKey implements DataSerializable, PartitionAware<String>{

	private String divi;

	private String cust;

	private String itno;

	private String ecar;

	private String cabc;

	private String fami;

	private String subf;

	private String famt;

	private String grtr;

	// Need to provide no arg constructor for DataSerializable instantiation
	public GenericDiscountKey() {

	}

	/**
	 * The fields are set by position in the order divi, cust, itno, ecar, cabc, fami, subf, famt,
	 * grtr. All are Strings, so passing two of them in swapped order still compiles and silently
	 * builds a different key.
	 */
	public GenericDiscountKey(String divi, String cust, String itno, String ecar, String cabc, String fami,
			String subf, String famt, String grtr) {
		super();
		this.divi = divi;
		this.cust = cust;
		this.itno = itno;
		this.ecar = ecar;
		this.cabc = cabc;
		this.fami = fami;
		this.subf = subf;
		this.famt = famt;
		this.grtr = grtr;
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

	public String getEcar() {
		return ecar;
	}

	public void setEcar(String ecar) {
		this.ecar = ecar;
	}

	public String getCabc() {
		return cabc;
	}

	public void setCabc(String cabc) {
		this.cabc = cabc;
	}

	public String getFami() {
		return fami;
	}

	public void setFami(String fami) {
		this.fami = fami;
	}

	public String getSubf() {
		return subf;
	}

	public void setSubf(String subf) {
		this.subf = subf;
	}

	public String getFamt() {
		return famt;
	}

	public void setFamt(String famt) {
		this.famt = famt;
	}

	public String getGrtr() {
		return grtr;
	}

	public void setGrtr(String grtr) {
		this.grtr = grtr;
	}

	@Override
	public String toString() {
		return "GenericPriceKey [divi=" + divi + ", cust=" + cust + ", itno=" + itno + ", ecar=" + ecar + ", cabc="
				+ cabc + ", fami=" + fami + ", subf=" + subf + ", famt=" + famt + ", grtr=" + grtr + "]";
	}

	@Override
	public void writeData(ObjectDataOutput out) throws IOException {
		// The nine fields go out in declaration order, and readData takes them back in the same
		// order; adding a field means changing both methods at the same place.
		out.writeUTF(divi);
		out.writeUTF(cust);
		out.writeUTF(itno);
		out.writeUTF(ecar);
		out.writeUTF(cabc);
		out.writeUTF(fami);
		out.writeUTF(subf);
		out.writeUTF(famt);
		out.writeUTF(grtr);
	}
	@Override
	public void readData(ObjectDataInput in) throws IOException {
		divi = in.readUTF();
		cust = in.readUTF();
		itno = in.readUTF();
		ecar = in.readUTF();
		cabc = in.readUTF();
		fami = in.readUTF();
		subf = in.readUTF();
		famt = in.readUTF();
		grtr = in.readUTF();
	}


	@Override
	public String getPartitionKey() {
		// Only divi counts for partitioning, so keys that differ in any other attribute still
		// share a partition.
		return divi;
	}



}

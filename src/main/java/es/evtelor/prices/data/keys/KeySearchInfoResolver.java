/*
 * Gathers from a division, customer and product every attribute a price key may need, then builds
 * a GenericPriceKey holding only the attributes a process step lists.
 * GetSinglePricePerItemClientCallable creates one per request, and PriceSearchResolver reads its
 * ids for customer keys or calls resolveExceptionPriceKey for attribute-named maps.
 */
package es.evtelor.prices.data.keys;

import es.evtelor.prices.data.values.Customer;
import es.evtelor.prices.data.values.Division;
import es.evtelor.prices.data.values.ProductItem;

import java.io.Serializable;
import java.util.Set;

public class KeySearchInfoResolver implements Serializable {

	private static final long serialVersionUID = -9048874010822691867L;

	// Attributes
	private String divi;

	private String cust;

	private String itno;
	
	private String ecar;

	private String cabc;
	
	private String fami;
	
	private String subf;
	
	private String famt;
	
	private String grtr;
	
	KeySearchInfoResolver() {
		
	}

	/**
	 * Copies the ids from the three reference objects; famt and grtr have no source here and start
	 * null, so keys asking for them carry null unless the setters run first.
	 */
	public KeySearchInfoResolver(Division division, Customer client,
			ProductItem product) {
		this.divi = division.getId();
		this.cust = client.getCust();
		this.itno = product.getItno();
		this.ecar = client.getEcar();
		this.cabc = client.getCabc();
		this.fami = product.getFami();
		this.subf = product.getSubf();
		this.famt = null;
		this.grtr = null;
	}
	
	/**
	 * Starts from divi and itno, which every key carries, and sets one more field for each name in
	 * the set. For {"cust","fami"} the key holds divi, itno, cust and fami, with the other five
	 * null. Names outside the switch, including "divi" and "itno", only print a message and leave
	 * the key unchanged.
	 */
	public GenericPriceKey resolveExceptionPriceKey(Set<String> keyMap) {
		GenericPriceKey returnedKey = new GenericPriceKey(divi, itno);
		for(String keyAttributeIdentifier : keyMap) {
			switch(keyAttributeIdentifier) {
			case "cust" :
				returnedKey.setCust(cust);
				break;
			case "ecar" :
				returnedKey.setEcar(ecar);
				break;
			case "cabc" :
				returnedKey.setCabc(cabc);
				break;
			case "fami" : 
				returnedKey.setFami(fami);
				break;
			case "subf" :
				returnedKey.setSubf(subf);
				break;
			case "famt" :
				returnedKey.setFamt(famt);
				break;
			case "grtr" :
				returnedKey.setGrtr(grtr);
				break;
			default :
				System.out.println("Unrecognized search attribute for price Key");
				break;
			}
		}
		return returnedKey;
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
		return "KeySearchInfoResolver [divi=" + divi + ", cust=" + cust
				+ ", itno=" + itno + ", ecar=" + ecar + ", cabc=" + cabc
				+ ", fami=" + fami + ", subf=" + subf + ", famt=" + famt
				+ ", grtr=" + grtr + "]";
	}
	
}

package es.evtelor.hazelcast.prices.data.keys;

import es.evtelor.hazelcast.prices.data.values.Customer;
import es.evtelor.hazelcast.prices.data.values.Division;
import es.evtelor.hazelcast.prices.data.values.ProductItem;

import java.io.Serializable;
import java.util.Set;

/**
 * The class KeySearchInfoResolver.
 *
 */
public class KeySearchInfoResolver implements Serializable{

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -9048874010822691867L;

	/** The divi. */
	private String divi;

	/** The cust. */
	private String cust;

	/** The itno. */
	private String itno;

	/** The ecar. */
	private String ecar;

	/** The cabc. */
	private String cabc;

	/** The fami. */
	private String fami;

	/** The subf. */
	private String subf;

	/** The famt. */
	private String famt;

	/** The grtr. */
	private String grtr;

	/**
	 * Instantiates a new key search info resolver.
	 */
	KeySearchInfoResolver()
	{

	}

	/**
	 * Instantiates a new key search info resolver.
	 *
	 * @param division the division
	 * @param client the client
	 * @param product the product
	 */
	public KeySearchInfoResolver(Division division, Customer client, ProductItem product)
	{
		// Copies the lookup attributes from the division, customer and product. None of the three
		// may be null, since each getter is called directly.
		this.divi = division.getId();
		this.cust = client.getCust();
		this.itno = product.getItno();
		this.ecar = client.getEcar();
		this.cabc = client.getCabc();
		this.fami = product.getFami();
		this.subf = product.getSubf();
		// famt and grtr are always null from this constructor, so key maps naming them set those
		// key fields to null unless a setter ran first.
		this.famt = null;
		this.grtr = null;
	}

	/**
	 * Resolve key exception price key.
	 *
	 * @param keyMap the key map
	 * @return the generic price key
	 */
	public GenericPriceKey resolveExceptionPriceKey(Set<String> keyMap)
	{
		// divi and itno are always set on an exception price key. For example, the key map
		// {"cust", "fami"} yields a key with divi, itno, cust and fami, and nulls elsewhere.
		GenericPriceKey returnedKey = new GenericPriceKey(this.divi, this.itno);

		// An empty set gives a key with only division and item. A Set cannot name an attribute
		// twice.
		for(String keyAttributeIdentifier : keyMap)
		{
			switch(keyAttributeIdentifier)
			{
				case "cust":
					returnedKey.setCust(this.cust);
					break;
				case "ecar":
					returnedKey.setEcar(this.ecar);
					break;
				case "cabc":
					returnedKey.setCabc(this.cabc);
					break;
				case "fami":
					returnedKey.setFami(this.fami);
					break;
				case "subf":
					returnedKey.setSubf(this.subf);
					break;
				case "famt":
					returnedKey.setFamt(this.famt);
					break;
				case "grtr":
					returnedKey.setGrtr(this.grtr);
					break;
				default:
					// "itno" is not accepted here, because the item is already part of the base
					// key. Any other unknown name aborts the whole resolution.
					throw new IllegalArgumentException("Unrecognized search attribute for price Key");
			}
		}

		return returnedKey;
	}

	/**
	 * Resolve discount key, setting only the division and the requested attributes.
	 *
	 * @param keyMap the key map
	 * @return the generic discount key
	 */
	public GenericDiscountKey resolveDiscountPriceKey(Set<String> keyMap)
	{
		// Only the division is always set on a discount key. Every other field, including the
		// item, stays null unless it is named in keyMap.
		GenericDiscountKey returnedKey = new GenericDiscountKey();
		returnedKey.setDivi(this.divi);

		for(String keyAttributeIdentifier : keyMap)
		{
			switch(keyAttributeIdentifier)
			{
				// Unlike the price key, the item is optional here, so discounts can be looked up
				// without an item.
				case "itno":
					returnedKey.setItno(this.itno);
					break;
				case "cust":
					returnedKey.setCust(this.cust);
					break;
				case "ecar":
					returnedKey.setEcar(this.ecar);
					break;
				case "cabc":
					returnedKey.setCabc(this.cabc);
					break;
				case "fami":
					returnedKey.setFami(this.fami);
					break;
				case "subf":
					returnedKey.setSubf(this.subf);
					break;
				case "famt":
					returnedKey.setFamt(this.famt);
					break;
				case "grtr":
					returnedKey.setGrtr(this.grtr);
					break;
				default:
					// An unknown name throws before any key is returned, so a partly filled key is
					// never handed out.
					throw new IllegalArgumentException("Unrecognized search attribute for discount Key");
			}
		}

		return returnedKey;
	}

	/**
	 * Gets the divi.
	 *
	 * @return the divi
	 */
	public String getDivi() {
		return divi;
	}

	/**
	 * Sets the divi.
	 *
	 * @param divi the new divi
	 */
	public void setDivi(String divi) {
		this.divi = divi;
	}

	/**
	 * Gets the cust.
	 *
	 * @return the cust
	 */
	public String getCust() {
		return cust;
	}

	/**
	 * Sets the cust.
	 *
	 * @param cust the new cust
	 */
	public void setCust(String cust) {
		this.cust = cust;
	}

	/**
	 * Gets the itno.
	 *
	 * @return the itno
	 */
	public String getItno() {
		return itno;
	}

	/**
	 * Sets the itno.
	 *
	 * @param itno the new itno
	 */
	public void setItno(String itno) {
		this.itno = itno;
	}

	/**
	 * Gets the ecar.
	 *
	 * @return the ecar
	 */
	public String getEcar() {
		return ecar;
	}

	/**
	 * Sets the ecar.
	 *
	 * @param ecar the new ecar
	 */
	public void setEcar(String ecar) {
		this.ecar = ecar;
	}

	/**
	 * Gets the cabc.
	 *
	 * @return the cabc
	 */
	public String getCabc() {
		return cabc;
	}

	/**
	 * Sets the cabc.
	 *
	 * @param cabc the new cabc
	 */
	public void setCabc(String cabc) {
		this.cabc = cabc;
	}

	/**
	 * Gets the fami.
	 *
	 * @return the fami
	 */
	public String getFami() {
		return fami;
	}

	/**
	 * Sets the fami.
	 *
	 * @param fami the new fami
	 */
	public void setFami(String fami) {
		this.fami = fami;
	}

	/**
	 * Gets the subf.
	 *
	 * @return the subf
	 */
	public String getSubf() {
		return subf;
	}

	/**
	 * Sets the subf.
	 *
	 * @param subf the new subf
	 */
	public void setSubf(String subf) {
		this.subf = subf;
	}

	/**
	 * Gets the famt.
	 *
	 * @return the famt
	 */
	public String getFamt() {
		return famt;
	}

	/**
	 * Sets the famt.
	 *
	 * @param famt the new famt
	 */
	public void setFamt(String famt) {
		this.famt = famt;
	}

	/**
	 * Gets the grtr.
	 *
	 * @return the grtr
	 */
	public String getGrtr() {
		return grtr;
	}

	/**
	 * Sets the grtr.
	 *
	 * @param grtr the new grtr
	 */
	public void setGrtr(String grtr) {
		this.grtr = grtr;
	}

	@Override
	public String toString() {
		return "KeySearchInfoResolver [divi=" + divi + ", cust=" + cust + ", itno=" + itno + ", ecar=" + ecar
				+ ", cabc=" + cabc + ", fami=" + fami + ", subf=" + subf + ", famt=" + famt + ", grtr=" + grtr + "]";
	}

}

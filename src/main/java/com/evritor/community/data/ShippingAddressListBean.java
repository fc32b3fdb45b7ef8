/*
 * Keeps two lists of shipping addresses, one for company addresses and one for family addresses.
 * Reading picks the first company address if there is one, otherwise the first family address.
 * Each setter leaves exactly one address, in one of the lists.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShippingAddressListBean implements Serializable {

	private List<RetShippingAddress.ShippingAddressInfo> cAddrLst;
	private List<RetShippingAddress.ShippingAddressInfo> fAddrLst;

	public List<RetShippingAddress.ShippingAddressInfo> getcAddrLst() {
		return cAddrLst;
	}

	public List<RetShippingAddress.ShippingAddressInfo> getfAddrLst() {
		return fAddrLst;
	}


	/**
	 * True only when both lists are null or empty; one entry in either list makes it false.
	 */
	public boolean isEmptyAddress(){
		if((cAddrLst == null || cAddrLst.isEmpty()) && (fAddrLst == null  || fAddrLst.isEmpty())){
			return true;
		}
		return false;
	}
	
	public RetShippingAddress.ShippingAddressInfo getShippingAddress() {
		RetShippingAddress.ShippingAddressInfo info = null;
		//获取地址时，优先从cAddrLst获取；若为空，则从fAddrLst获取
		if (cAddrLst != null && !cAddrLst.isEmpty()) {
			info = cAddrLst.get(0);
			// The flag is set on the stored element itself, so the element in the list keeps it
			// after this call returns.
			info.setCompanyAddress(true);

		} else if (fAddrLst != null && !fAddrLst.isEmpty()) {
			info = fAddrLst.get(0);
			info.setCompanyAddress(false);
		}

		return info;
	}

	/**
	 * Both lists are created if null and cleared before the add, so afterwards cAddrLst holds only
	 * addr and fAddrLst is empty. getShippingAddress then returns addr flagged as a company
	 * address.
	 */
	public void setCompanyAddress(RetShippingAddress.ShippingAddressInfo addr) {

		if (cAddrLst == null) {
			cAddrLst = new ArrayList<RetShippingAddress.ShippingAddressInfo>();
		}
		cAddrLst.clear();

		if (fAddrLst == null) {
			fAddrLst = new ArrayList<RetShippingAddress.ShippingAddressInfo>();
		}
		fAddrLst.clear();

		cAddrLst.add(addr);
	}

	public void setFamilyAddress(RetShippingAddress.ShippingAddressInfo addr) {

		if (cAddrLst == null) {
			cAddrLst = new ArrayList<RetShippingAddress.ShippingAddressInfo>();
		}
		cAddrLst.clear();

		if (fAddrLst == null) {
			fAddrLst = new ArrayList<RetShippingAddress.ShippingAddressInfo>();
		}
		fAddrLst.clear();

		// Mirror of setCompanyAddress: fAddrLst ends with only addr and cAddrLst is empty.
		fAddrLst.add(addr);
	}

	/**
	 * Clears only the lists that exist and never creates them, so a null list stays null;
	 * isEmptyAddress is true afterwards either way.
	 */
	public void setEmptyAddress() {
		if (cAddrLst != null)
			cAddrLst.clear();
		if (fAddrLst != null){
			fAddrLst.clear();
		}
	}
}

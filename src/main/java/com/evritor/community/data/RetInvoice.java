/*
 * Carries a list of invoice entries. RetInvoice wraps a List of InvoiceInfo set by setList and
 * read by getList. print logs the base part, then the list size, then each entry, and clear
 * empties and drops the list.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetInvoice extends RetBase {

	private static final String TAG = "Invoice";
	/**
	 * This is the very list passed to setList, not a copy, so clear empties the caller's list too
	 * and needs it to be mutable; an unmodifiable list throws UnsupportedOperationException there.
	 */
	private List<InvoiceInfo> mList;
	
	public RetInvoice() {
		super(TAG);
	}
	
	public void setList(List<InvoiceInfo> list) {
		mList = list;
	}
	
	public List<InvoiceInfo> getList() {
		return mList;
	}
	
	public void print() {
		super.print();
		if (mList == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			LogUtils.d(TAG, "data:size=" + mList.size());
			for (int i=0; i<mList.size(); i++) {
				mList.get(i).print();
			}
		}
	}
	
	public void clear() {
		if (mList != null) {
			mList.clear();
			mList = null;
		}	
	}
	
	public static class InvoiceInfo implements Serializable {
		
		private final String TAG="InvoiceInfo";
		/**
		 * The no-arg form leaves dataType at 0; since there is no setter, the value chosen at
		 * construction is what getDataType returns for the object's whole life.
		 */
		public InvoiceInfo() {
			this.dataType = 0;
		}
		public InvoiceInfo(int dataType) {
			this.dataType = dataType;
		}
		
		private int dataType;
		private String id;	// 发票信息Id
		private String invoiceType;	// 发票内容
		private String invoiceName;	// 发票名称
		private String invoiceDesc;	// 买家留言
		
		
		
		public void setId(String id) {
			this.id = id;
		}
		
		public String getId() {
			return id;
		}
		
		public void setInvoiceType(String invoiceType) {
			this.invoiceType = invoiceType;
		}
		
		public String getInvoiceType() {
			return invoiceType;
		}
		
		public void setInvoiceName(String invoiceName) {
			this.invoiceName = invoiceName;
		}
		
		public String getInvoiceName() {
			return invoiceName;
		}
		
		public void setInvoiceDesc(String invoiceDesc) {
			this.invoiceDesc = invoiceDesc;
		}
		
		public String getInvoiceDesc() {
			return invoiceDesc;
		}
		
		
		public int getDataType() {
			return dataType;
		}
		
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :invoiceType=" + invoiceType);
			LogUtils.d(TAG, "    :invoiceName=" + invoiceName);
			LogUtils.d(TAG, "    :invoiceDesc=" + invoiceDesc);
		}
	}
}

/*
 * Holds a list of FlatMetroInfo entries, each an id and a regionSpecifictype string. The list is
 * stored by reference, and getList returns null until setList is called. print logs the list's
 * size and each entry, and clear empties the list and drops it.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetFlatMetro extends RetBase {
	private static final String TAG = "FlatMetro";
	
	private List<FlatMetroInfo> mList;
	
	public RetFlatMetro() {
		super(TAG);
	}
	
	public void setList(List<FlatMetroInfo> list) {
		mList = list;
	}
	
	public List<FlatMetroInfo> getList() {
		return mList;
	}
	
	public static class FlatMetroInfo {
		private final String TAG = "FlatMetroInfo";
		private String id;
		private String regionSpecifictype;
		
		public void setId(String value) {
			id = value;
		}
		
		public String getId() {
			return id;
		}
		
		public void setRegionSpecifictype(String value) {
			regionSpecifictype = value;
		}
		
		public String getRegionSpecifictype() {
			return regionSpecifictype;
		}
		
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :regionSpecifictype=" + regionSpecifictype);
		}
	}

	@Override
	public void print() {
		super.print();
		
		if(mList == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			LogUtils.d(TAG, "data:size=" + mList.size());

			for(int i=0; i<mList.size(); i++) {
				mList.get(i).print();
			}
		}
	}
	
	/**
	 * Clears the list in place before releasing it, so a caller holding the same list also sees it
	 * empty; after this, getList returns null.
	 */
	@Override
	public void clear() {
		if(mList != null) {
			mList.clear();
			mList = null;
		}
	}
}

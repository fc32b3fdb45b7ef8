/*
 * Holds a list of FlatTownMtroInfo entries, each an id and a regionSubsort string. getList returns
 * null until setList is called. print logs the list's size, then each entry, and clear empties the
 * list and drops it.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetFlatTownMtro extends RetBase {
	private static final String TAG = "FlatTownMtro";

	private List<FlatTownMtroInfo> mList;

	public RetFlatTownMtro() {
		super(TAG);
	}

	public void setList(List<FlatTownMtroInfo> list) {
		mList = list;
	}

	public List<FlatTownMtroInfo> getList() {
		return mList;
	}

	public static class FlatTownMtroInfo {
		private final String TAG = "FlatTownMtroInfo";
		private String id;
		private String regionSubsort;

		public void setId(String value) {
			id = value;
		}

		public String getId() {
			return id;
		}

		public void setRegionSubsort(String value) {
			regionSubsort = value;
		}

		public String getRegionSubsort() {
			return regionSubsort;
		}

		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :regionSubsort=" + regionSubsort);
		}
	}

	@Override
	public void print() {
		super.print();

		if (mList == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			LogUtils.d(TAG, "data:size=" + mList.size());

			for (int i = 0; i < mList.size(); i++) {
				mList.get(i).print();
			}
		}
	}

	@Override
	public void clear() {
		// The list is emptied in place before the field is nulled, which also empties it for any
		// caller still holding the reference.
		if (mList != null) {
			mList.clear();
			mList = null;
		}
	}
}

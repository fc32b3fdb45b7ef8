/*
 * Holds a display name and an index letter for a SortBean entry used in sorted lists.
 */
package com.evritor.community.data;

import com.evritor.community.sortlistview.SortBean;

public class SortModel extends SortBean {
	private  String mName;
	private  String mLetter;

	/**
	 * Not an override, unlike the other three methods; this is the only way the name is set.
	 */
	public void setSortName(String name) {
		mName = name;
	}
	@Override
	public String getSortName() {
		return mName;
		}

	@Override
	public void setSortLetter(String Letter) {
		mLetter = Letter;
	}

	@Override
	public String getSortLetter() {
		return mLetter;
	}

}

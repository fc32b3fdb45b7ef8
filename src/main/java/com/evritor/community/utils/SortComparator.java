/*
 * Gives each SortModel an upper-case initial taken from the spelling that CharacterParser produces
 * for its name, orders models by that initial, and filters them by a typed string. fillData or
 * initializeSortModel must run first, because compare reads only the initial those methods set.
 */
package com.evritor.community.utils;

import com.evritor.community.data.SortModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SortComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		// Equal initials tie; otherwise "@" sorts first, "#" last and letters alphabetically, e.g.
		// "@" vs "A" gives -1 and "#" vs "Z" gives 1.
		if (o1.getSortLetter().equals(o2.getSortLetter())) {
			return 0;
		}
		if (o1.getSortLetter().equals("@")
				|| o2.getSortLetter().equals("#")) {
			return -1;
		} else if (o1.getSortLetter().equals("#")
				|| o2.getSortLetter().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetter().compareTo(o2.getSortLetter());
		}
	}

	public static List<SortModel> fillData(List<SortModel> data) {
		if (data == null) {
			return null;
		}
		for (int i = 0; i < data.size(); i++) {
			SortModel info = data.get(i);
			// 汉字转换成拼音
			String pinyin = CharacterParser.getInstance().getSpelling(
					info.getSortName());
			String sortString = null;
			// A spelling such as "zhang" yields "Z"; a null spelling, or one starting with a digit
			// or symbol, yields "#", which compare puts last.
			if (pinyin != null) {
				sortString = pinyin.substring(0, 1).toUpperCase();
			}

			// 正则表达式，判断首字母是否是英文字母
			if (sortString != null && sortString.matches("[A-Z]")) {
				info.setSortLetter(sortString);
			} else {
				info.setSortLetter("#");
			}

		}
		return data;
	}

	/**
	 * 设置SortModel的首字母属性
	 * @param data
	 */
	public static void initializeSortModel(SortModel data) {
		if (data == null) {
			return;
		}
		// 汉字转换成拼音
		String pinyin = CharacterParser.getInstance().getSpelling(
				data.getSortName());
		String sortString = null;
		if (pinyin != null) {
			sortString = pinyin.substring(0, 1).toUpperCase();
		}

		// 正则表达式，判断首字母是否是英文字母
		if (sortString != null && sortString.matches("[A-Z]")) {
			data.setSortLetter(sortString);
		} else {
			data.setSortLetter("#");
		}
	}

	/**
	 * 根据输入的值来过滤数据
	 * 
	 * @param filterStr
	 */
	public static List<SortModel> filterData(String filterStr, List<SortModel> mSourceList) {
		// A null or empty filter returns the source list itself, not a copy; otherwise a model
		// matches when its name contains the filter or its spelling starts with it, e.g. "zh"
		// matches a name spelled "zhang".
		if (filterStr != null && !filterStr.equals("") && mSourceList != null) {
			List<SortModel> filterList = new ArrayList<SortModel>();
			for (SortModel sortModel : mSourceList) {
				//得到姓名
				String name = sortModel.getSortName();

				if (name.indexOf(filterStr.toString()) != -1
						|| CharacterParser.getInstance().getSpelling(name).startsWith(filterStr)) {
					filterList.add(sortModel);
				}
			}
			return filterList;
		}
		return mSourceList;
	}
}

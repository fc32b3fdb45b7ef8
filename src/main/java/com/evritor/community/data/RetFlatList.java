/*
 * Serializable response holding a list of FlatInfo summaries. Each summary is a set of room
 * strings plus an int dataType fixed at construction. getList creates the list on first use when
 * it is unset. print logs the list without creating it, and clear empties and drops it, after
 * which getList starts a fresh empty list. FlatInfo is Serializable too, so the list's elements
 * can be written along with the response.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RetFlatList extends RetBase implements Serializable {
	/**
	 * Fixed serial version id; changing it makes instances serialized under the old id fail to
	 * load.
	 */
	private static final long serialVersionUID = -6043649812137736357L;
	
	private static final String TAG = "FLatList";
	
	private List<FlatInfo> mList;
	
	public RetFlatList() {
		super(TAG);
	}

	public void setList(List<FlatInfo> list) {
		mList = list;
	}
	
	/**
	 * Never returns null. A missing list, including one left by setList(null) or by clear, is
	 * replaced with a new empty ArrayList that later calls share.
	 */
	public List<FlatInfo> getList() {
		if(mList == null) {
			mList = new ArrayList<FlatInfo>();
		}
		return mList;
	}
	
	/**
	 * Summary of one room in the list. Its string fields are a subset of FlatDetailsInfo's and are
	 * stored as given.
	 */
	public static class FlatInfo implements Serializable {
		private static final long serialVersionUID = 1146776503519424141L;
		
		private final String TAG = "FlatInfo";
		private String id;
		private String roomName;
		private String roomPrice;
		private String roomType;
		private String roomLike;
		private String customTags;
		private String commonTags;
		private String roomImage;
		private String isLike;
		private String isCollection;
		private String imgPath;
		/**
		 * Set only through the int constructor, and it has no setter; the no-arg constructor
		 * leaves it at 0.
		 */
		private int dataType;
		
		public FlatInfo() {
		}
		
		public FlatInfo(int type) {
			this.dataType = type;
		}
		
		public void setId(String value) {
			id = value;
		}
		
		public String getId() {
			return id;
		}
		
		public void setRoomName(String value) {
			roomName = value;
		}
		
		public String getRoomName() {
			return roomName;
		}
		
		public void setRoomPrice(String value) {
			roomPrice = value;
		}
		
		public String getRoomPrice() {
			return roomPrice;
		}
		
		public void setRoomType(String value) {
			roomType = value;
		}
		
		public String getRoomType() {
			return roomType;
		}
		
		public void setRoomLike(String value) {
			roomLike = value;
		}
		
		public String getRoomLike() {
			return roomLike;
		}
		
		public void setCustomTags(String value) {
			customTags = value;
		}
		
		public String getCustomTags() {
			return customTags;
		}
		
		public void setCommonTags(String value) {
			commonTags = value;
		}
		
		public String getCommonTags() {
			return commonTags;
		}
		
		public void setRoomImage(String value) {
			roomImage = value;
		}
		
		public String getRoomImage() {
			return roomImage;
		}
		
		public void setIsLike(String value) {
			isLike = value;
		}
		
		public String getIsLike() {
			return isLike;
		}
		
		public void setIsCollection(String value) {
			isCollection = value;
		}
		
		public String getIsCollection() {
			return isCollection;
		}
		
		public void setImgPath(String value) {
			imgPath = value;
		}
		
		public String getImgPath() {
			return imgPath;
		}
		
		public int getDataType() {
			return dataType;
		}
		
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :roomName=" + roomName);
			LogUtils.d(TAG, "    :roomPrice=" + roomPrice);
			LogUtils.d(TAG, "    :roomType=" + roomType);
			LogUtils.d(TAG, "    :roomLike=" + roomLike);
			LogUtils.d(TAG, "    :customTags=" + customTags);
			LogUtils.d(TAG, "    :commonTags=" + commonTags);
			LogUtils.d(TAG, "    :roomImage=" + roomImage);
			LogUtils.d(TAG, "    :isLike=" + isLike);
			LogUtils.d(TAG, "    :isCollection=" + isCollection);
			LogUtils.d(TAG, "    :imgPath=" + imgPath);
		}
	}

	/**
	 * Reads mList directly rather than through getList, so logging an unset list prints data:null
	 * without creating a list.
	 */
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
	 * Empties the list object in place before dropping it, so any caller still holding that list,
	 * whether from getList or from setList, also sees it empty.
	 */
	@Override
	public void clear() {
		if(mList != null) {
			mList.clear();
			mList = null;
		}
	}
}

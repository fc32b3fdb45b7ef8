/*
 * Holds one flat's detail response: a FlatDetailsInfo with room and house fields, plus a list of
 * FlatMemberInfo entries for the people linked to the flat. Callers fill both parts through the
 * setters, and the constructor hands the tag to RetBase. print logs the RetBase part first, then
 * the info, then each member. Every field except the image list is a raw string that is stored and
 * returned unchanged. The image list is built from a joined path string by parseImgPath.
 * RetFlatDetails does not override clear, so its info and members stay set until they are
 * replaced.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;
import com.evritor.upload.UploadAdapter;

import java.util.ArrayList;
import java.util.List;

public class RetFlatDetails extends RetBase {
	/**
	 * Log tag used by this class's print lines; the constructor also passes it to RetBase.
	 */
	private static final String TAG = "FlatDetails";
	
	/**
	 * Detail block; it stays null until setInfo is called, and print then logs details:null.
	 */
	private FlatDetailsInfo mInfo;
	/**
	 * Member entries, kept as the caller's list reference; it stays null until setMemberList is
	 * called, and print then logs member:null.
	 */
	private List<FlatMemberInfo> mMemberList;
	
	public RetFlatDetails() {
		super(TAG);
	}

	public void setInfo(FlatDetailsInfo info) {
		mInfo = info;
	}
	
	public FlatDetailsInfo getInfo() {
		return mInfo;
	}
	
	public void setMemberList(List<FlatMemberInfo> list) {
		mMemberList = list;
	}
	
	public List<FlatMemberInfo> getMemberList() {
		return mMemberList;
	}
	
	/**
	 * Room and house details for one flat. Every scalar field is a string kept exactly as set,
	 * with no parsing or checks, so values such as roomPrice, isLike or latitude must be converted
	 * by whoever reads them.
	 */
	public static class FlatDetailsInfo {
		/**
		 * Per-instance log tag used only by print, so these lines can be told apart from the outer
		 * class's lines.
		 */
		private final String TAG = "FlatDetailsInfo";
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
		/**
		 * Single joined path string. parseImgPath neither reads nor writes it, so a caller that
		 * wants the split list must pass this value there itself.
		 */
		private String imgPath;
		private String houseId;
		private String roomOrientation;
		private String roomArea;
		private String roomBed;
		private String roomFloor;
		private String roomLayout;
		private String toilet;
		private String roomConfig;
		private String roomStatus;
		private String houseName;
		private String houseAddr;
		private String houseDesc;
		private String longitude;
		private String latitude;
		private String collectionId;
		private String roomLikeId;
		
		/**
		 * Split image paths. The list is created empty in the constructor, so parseImgPath and
		 * getImgPaths work on a list even before any paths are parsed.
		 */
		private ArrayList<String> mImgPaths;
		
		public FlatDetailsInfo() {
			mImgPaths = new ArrayList<String>();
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
		
		public void setHouseId(String value) {
			houseId = value;
		}
		
		public String getHouseId() {
			return houseId;
		}
		
		public void setRoomOrientation(String value) {
			roomOrientation = value;
		}
		
		public String getRoomOrientation() {
			return roomOrientation;
		}
		
		public void setRoomArea(String value) {
			roomArea = value;
		}
		
		public String getRoomArea() {
			return roomArea;
		}
		
		public void setRoomBed(String value) {
			roomBed = value;
		}
		
		public String getRoomBed() {
			return roomBed;
		}
		
		public void setRoomFloor(String value) {
			roomFloor = value;
		}
		
		public String getRoomFloor() {
			return roomFloor;
		}
		
		public void setRoomLayout(String value) {
			roomLayout = value;
		}
		
		public String getRoomLayout() {
			return roomLayout;
		}
		
		public void setToilet(String value) {
			toilet = value;
		}
		
		public String getToilet() {
			return toilet;
		}
		
		public void setRoomConfig(String value) {
			roomConfig = value;
		}
		
		public String getRoomConfig() {
			return roomConfig;
		}
		
		public void setRoomStatus(String value) {
			roomStatus = value;
		}
		
		public String getRoomStatus() {
			return roomStatus;
		}
		
		public void setHouseName(String value) {
			houseName = value;
		}
		
		public String getHouseName() {
			return houseName;
		}
		
		public void setHouseAddr(String value) {
			houseAddr = value;
		}
		
		public String getHouseAddr() {
			return houseAddr;
		}
		
		public void setHouseDesc(String value) {
			houseDesc = value;
		}
		
		public String getHouseDesc() {
			return houseDesc;
		}
		
		public void setLongitude(String value) {
			longitude = value;
		}
		
		public String getLongitude() {
			return longitude;
		}
		
		public void setLatitude(String value) {
			latitude = value;
		}
		
		public String getLatitude() {
			return latitude;
		}
		
		public void setCollectionId(String value) {
			collectionId = value;
		}
		
		public String getCollectionId() {
			return collectionId;
		}
		
		public void setRoomLikeId(String value) {
			roomLikeId = value;
		}
		
		public String getRoomLikeId() {
			return roomLikeId;
		}
		
		/**
		 * Replaces the image list with the pieces UploadAdapter.splitImage returns for paths. The
		 * list is cleared first, so a second call drops the old paths instead of appending to
		 * them. Null or empty input, or a null result from splitImage, leaves the list empty. For
		 * example, if splitImage yields two entries, the list ends up with exactly those two, in
		 * the order they were returned.
		 */
		public void parseImgPath(String paths) {
			mImgPaths.clear();
			// The null test must come first, because calling equals on a null paths would throw.
			if(paths != null && !paths.equals("")) {
				String[] str = UploadAdapter.splitImage(paths);

				if(str != null) {
					for(int i=0; i<str.length; i++) {
						mImgPaths.add(str[i]);
					}
				}
			}
		}
		
		/**
		 * Returns the live list, not a copy. A caller's edits show up here, and the next
		 * parseImgPath call clears them.
		 */
		public ArrayList<String> getImgPaths() {
			return mImgPaths;
		}
		
		/**
		 * Logs each field on its own line, then the image count and every path. A field that was
		 * never set prints as null.
		 */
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
			
			LogUtils.d(TAG, "    :houseId=" + houseId);
			LogUtils.d(TAG, "    :roomOrientation=" + roomOrientation);
			LogUtils.d(TAG, "    :roomArea=" + roomArea);
			LogUtils.d(TAG, "    :roomBed=" + roomBed);
			LogUtils.d(TAG, "    :roomFloor=" + roomFloor);
			LogUtils.d(TAG, "    :roomLayout=" + roomLayout);
			LogUtils.d(TAG, "    :toilet=" + toilet);
			LogUtils.d(TAG, "    :roomConfig=" + roomConfig);
			LogUtils.d(TAG, "    :roomStatus=" + roomStatus);
			LogUtils.d(TAG, "    :houseName=" + houseName);
			LogUtils.d(TAG, "    :houseAddr=" + houseAddr);
			LogUtils.d(TAG, "    :houseDesc=" + houseDesc);
			LogUtils.d(TAG, "    :longitude=" + longitude);
			LogUtils.d(TAG, "    :latitude=" + latitude);
			LogUtils.d(TAG, "    :collectionId=" + collectionId);
			LogUtils.d(TAG, "    :roomLikeId=" + roomLikeId);
			
			if(mImgPaths == null) {
				LogUtils.d(TAG, "    :ImgPaths:null");
			} else {
				LogUtils.d(TAG, "    :ImgPaths:size=" + mImgPaths.size());

				for(int i=0; i<mImgPaths.size(); i++) {
					LogUtils.d(TAG, "    :" + mImgPaths.get(i));
				}
			}
		}
	}
	
	/**
	 * One member attached to the flat, made of profile strings and an interests array. The array
	 * is stored and returned by reference.
	 */
	public static class FlatMemberInfo {
		private final String TAG = "FlatMemberInfo";
		
		private String id;
		private String houseId; //房源id
		private String roomName; //房间名称
		private String gender; //性别描述
		private String constellation; //星座
		private String occupation; //职业
		private String personalId;
		private String[] pubInterests; //兴趣爱好
		
		public void setId(String value) {
			id = value;
		}
		
		public String getId() {
			return id;
		}
		
		public void setHouseId(String value) {
			houseId = value;
		}
		
		public String getHouseId() {
			return houseId;
		}
		
		public void setRoomName(String value) {
			roomName = value;
		}
		
		public String getRoomName() {
			return roomName;
		}
		
		public void setGender(String value) {
			gender = value;
		}
		
		public String getGender() {
			return gender;
		}
		
		public void setConstellation(String value) {
			constellation = value;
		}
		
		public String getConstellation() {
			return constellation;
		}
		
		public void setOccupation(String value) {
			occupation = value;
		}
		
		public String getOccupation() {
			return occupation;
		}
		
		public void setPersonalId(String value) {
			personalId = value;
		}
		
		public String getPersonalId() {
			return personalId;
		}
		
		public void setPubInterests(String[] value) {
			pubInterests = value;
		}
		
		public String[] getPubInterests() {
			return pubInterests;
		}
		
		/**
		 * Logs every field under this class's own tag. A missing interests array is written as the
		 * word null rather than calling toString on it.
		 */
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :houseId=" + houseId);
			LogUtils.d(TAG, "    :roomName=" + roomName);
			LogUtils.d(TAG, "    :gender=" + gender);
			LogUtils.d(TAG, "    :constellation=" + constellation);
			LogUtils.d(TAG, "    :occupation=" + occupation);
			LogUtils.d(TAG, "    :personalId=" + personalId);
			LogUtils.d(TAG, "    :pubInterests=" + (pubInterests != null ? pubInterests.toString() : "null"));
		}
	}

	/**
	 * Logs the RetBase part first, then the detail block, then the member count and each member in
	 * list order. A missing block or list logs one null line instead, so print is usable before
	 * either setter has been called.
	 */
	@Override
	public void print() {
		super.print();
		
		if(mInfo == null) {
			LogUtils.d(TAG, "details:null");
		} else {
			mInfo.print();
		}
		
		if(mMemberList == null) {
			LogUtils.d(TAG, "member:null");
		} else {
			LogUtils.d(TAG, "member:size=" + mMemberList.size());

			for(int i=0; i<mMemberList.size(); i++) {
				mMemberList.get(i).print();
			}
		}
	}
}

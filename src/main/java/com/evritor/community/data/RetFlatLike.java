/*
 * Holds a room's like count, like status and like id as raw strings. print logs the RetBase part,
 * then these three values. clear is overridden as a no-op, so the values remain until they are set
 * again.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetFlatLike extends RetBase {
	private static final String TAG = "FlatLike";
	
	private String roomLikeCount;
	private String likeStatus;
	private String roomLikeId;
	
	public RetFlatLike() {
		super(TAG);
	}
	
	public void setRoomLikeCount(String value) {
		roomLikeCount = value;
	}
	
	public String getRoomLikeCount() {
		return roomLikeCount;
	}
	
	public void setLikeStatus(String value) {
		likeStatus = value;
	}
	
	public String getLikeStatus() {
		return likeStatus;
	}
	
	public void setRoomLikeId(String value) {
		roomLikeId = value;
	}
	
	public String getRoomLikeId() {
		return roomLikeId;
	}
	
	@Override
	public void print() {
		super.print();
		
		LogUtils.d(TAG, "roomLikeCount=" + roomLikeCount);
		LogUtils.d(TAG, "likeStatus=" + likeStatus);
		LogUtils.d(TAG, "roomLikeId=" + roomLikeId);
	}
	
	@Override
	public void clear() {
		
	}
}

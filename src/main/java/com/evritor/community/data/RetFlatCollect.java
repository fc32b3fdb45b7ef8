/*
 * Models the room-favourite status reply: the RetBase result plus a status string and a collection
 * id string, both logged by print.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * 房源收藏状态
 * 
 */
public class RetFlatCollect extends RetBase {
    private static final String TAG = "FlatCollect";

    private String roomCollectionStatus;
    private String roomCollectionId;

    public RetFlatCollect() {
        super(TAG);
    }

    /**
     * 房源收藏状态
     */
    public void setRoomCollectionStatus(String value) {
        roomCollectionStatus = value;
    }

    public String getRoomCollectionStatus() {
        return roomCollectionStatus;
    }

    /**
     * 房源收藏Id
     */
    public void setRoomCollectionId(String value) {
        roomCollectionId = value;
    }

    public String getRoomCollectionId() {
        return roomCollectionId;
    }

    public void print() {
        super.print();
        LogUtils.d(TAG, "roomCollectionStatus=" + roomCollectionStatus);
        LogUtils.d(TAG, "roomCollectionId=" + roomCollectionId);
    }

    /**
     * Left empty on purpose: both strings keep their values after clear, unlike the list-based
     * results that drop their data.
     */
    @Override
    public void clear() {
    }
}

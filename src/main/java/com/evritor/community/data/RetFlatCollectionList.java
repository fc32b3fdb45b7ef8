/*
 * Models the server's reply to a favourite-rooms list request: a RetBase result that holds a list
 * of FlatCollectionInfo rows. Each row holds the collection id, the room's id, name, price,
 * deposit, status, type and image path, plus an int dataType that is fixed when the row is built.
 * The list is stored by reference, print logs each row, and clear empties the list and drops it.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

/**
 * 房源收藏列表返回值
 * 
 */
public class RetFlatCollectionList extends RetBase {
    private static final String TAG = "FlatCollectionList";
    /**
     * 具体FlatCollection数据
     */
    private List<FlatCollectionInfo> mList;

    public RetFlatCollectionList() {
        super(TAG);
    }

    public void setList(List<FlatCollectionInfo> list) {
        mList = list;
    }

    public List<FlatCollectionInfo> getList() {
        return mList;
    }

    /**
     * Logs "data:null" for a null list, or the size and then eight lines per row; dataType is not
     * among them.
     */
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
        // Because the stored list is the caller's own object, clear also empties it for anyone
        // else holding it.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

    /**
     * 房源收藏信息
     *
     */
    public static class FlatCollectionInfo {
        private final String TAG = "FlatCollectionInfo";
        private String collectionId;
        private String roomId;
        private String roomName;
        private String roomPrice;
        private String deposit;
        private String roomStatus;
        private String roomType;
        private String imgPath;
        
        /**
         * Can only be set through the int constructor, because there is no setter. Rows built with
         * the no-argument constructor keep 0, so a value other than 0 marks a row built with an
         * explicit type.
         */
        private int dataType = 0;

        public FlatCollectionInfo() {
        }
        
        /**
         * Leaves every string field null; the type given here cannot be changed afterwards.
         */
        public FlatCollectionInfo(int type) {
            dataType = type;
        }

        public void setCollectionId(String value) {
            collectionId = value;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setRoomId(String value) {
            roomId = value;
        }

        public String getRoomId() {
            return roomId;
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

        public void setDeposit(String value) {
            deposit = value;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setRoomStatus(String value) {
            roomStatus = value;
        }

        public String getRoomStatus() {
            return roomStatus;
        }

        public void setRoomType(String value) {
            roomType = value;
        }

        public String getRoomType() {
            return roomType;
        }
        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getImgPath() {
            return imgPath;
        }
        
        public int getDataType(){
            return dataType;
        }

        /**
         * Logs eight lines per row, collectionId through imgPath.
         */
        public void print() {
            LogUtils.d(TAG, "info:collectionId=" + collectionId);
            LogUtils.d(TAG, "    :roomId=" + roomId);
            LogUtils.d(TAG, "    :roomName=" + roomName);
            LogUtils.d(TAG, "    :roomPrice=" + roomPrice);
            LogUtils.d(TAG, "    :deposit=" + deposit);
            LogUtils.d(TAG, "    :roomStatus=" + roomStatus);
            LogUtils.d(TAG, "    :roomType=" + roomType);
            LogUtils.d(TAG, "    :imgPath=" + imgPath);
        }
    }

}

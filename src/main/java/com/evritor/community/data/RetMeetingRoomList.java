/*
 * Reply carrying a list of meeting rooms. The room entry type has no fields here, so each entry
 * carries nothing beyond its presence.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;
import java.io.Serializable;
import java.util.List;

/**
 * 会议室列表返回值
 */
public class RetMeetingRoomList extends RetBase {
    private List<MeetingRoomInfo> list;

    public List<MeetingRoomInfo> getList() {
        return list;
    }

    public void setList(List<MeetingRoomInfo> list) {
        this.list = list;
    }

    private static final String TAG = "MeetingRoomList";

    public RetMeetingRoomList() {
        super(TAG);
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, list == null ? "data:null" : "data:size=" + list.size());
    }

    @Override
    public void clear() {
        // Drops only the list; the inherited code and describe keep their values.
        list = null;
    }

    /**
     * 一个会议室
     */
    public static class MeetingRoomInfo implements Serializable {

    }
}

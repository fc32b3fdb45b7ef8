/*
 * Tells which pop-up applies from a server type code. passCodeOutDate is true only for "1" and
 * existActivities only for "2"; both are false for null, empty or any other value.
 */
package com.evritor.community.data;

import android.text.TextUtils;

public class PassCodeActivitiesBean {



    /**
     * type : 1（1表示通行码超过5分钟，弹出自助续费弹窗；2表示存在活动公告，弹出活动页,弹出是否续期的对话框）
     * msg : 活动文案
     */

    private String type;
    private String msg;
    private String metaData;

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public boolean passCodeOutDate(){
        return !TextUtils.isEmpty(type) && type.equals("1");
    }
    public boolean existActivities(){
        return !TextUtils.isEmpty(type) && type.equals("2");
    }

    public String getMsg() {
        // Never returns null: a missing message reads as "".
        return TextUtils.isEmpty(msg)?"":msg;
    }
}

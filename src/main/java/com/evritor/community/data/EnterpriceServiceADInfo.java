/*
 * Holds four read-only strings, ID, Cover, Title and detailUrl, with the capitalized field names
 * kept as they are. print logs one debug line for each. Because the values are concatenated, null
 * fields print as null without failing.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * ID	String	广告id
 * Cover	String	封面
 * Title	String	标题
 * detailUrl	String	广告页面地址
 */
public class EnterpriceServiceADInfo {
    private final String TAG = "EnterpriceServiceADInfo";

    private String ID;
    private String Cover;
    private String Title;
    private String detailUrl;

    public String getID() {
        return ID;
    }

    public String getCover() {
        return Cover;
    }

    public String getTitle() {
        return Title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }


    public void print(){
        LogUtils.d(TAG,"info:ID=" + ID);
        LogUtils.d(TAG,"    :Cover=" + Cover);
        LogUtils.d(TAG,"    :Title=" + Title);
        LogUtils.d(TAG,"    :detailUrl=" + detailUrl);
    }
}

/*
 * Reply to updating personal details, carrying three ids as strings beside the shared code and
 * description. print logs all three ids, and clear empties all three.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;
import java.io.Serializable;

/**
 * 修改个人信息的返回值：证件、头像、注册信息的编号
 */
public class RetUpdatePersonalInfo extends RetBase {
    private String docCode;
    private String imgId;
    private String regId;

    public String getDocCode() {
        return docCode;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    private static final String TAG = "UpdatePersonalInfo";

    public RetUpdatePersonalInfo() {
        super(TAG);
    }

    @Override
    public void print() {
        super.print();
        // Each id is logged on its own indented line, below the base lines.
        LogUtils.d(TAG, "    :docCode=" + docCode);
        LogUtils.d(TAG, "    :imgId=" + imgId);
        LogUtils.d(TAG, "    :regId=" + regId);
    }

    @Override
    public void clear() {
        // Only the three ids are reset to null; the inherited code and describe are left as they
        // are.
        docCode = null;
        imgId = null;
        regId = null;
    }
}

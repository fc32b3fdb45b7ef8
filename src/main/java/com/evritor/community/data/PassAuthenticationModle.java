/*
 * Carries one identity authentication record: its statuses, validity, review details and names,
 * plus int constants for status values. The display getters for projectName, description and cname
 * return "" when the value is blank; otherwise they turn commas into line breaks and write the
 * result back into the field. Constants share values (0 and 1 each appear more than once), so a
 * constant only has meaning against the field it is compared with.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;

public class PassAuthenticationModle implements Serializable {


    private static final long serialVersionUID = 3058004839384408510L;
    /**
     * 待审核
     */
    public static final int STATUS_AUDITING = 2;

    /**
     * 审核不通过
     */
    public static final int STATUS_AUDIT_NOT_PASS = 4;
    /**
     * 审核通过
     */
    public static final int STATUS_AUDIT_PASS = 3;
    /**
     * 已过期 (去续期/续期审核中)
     */
    public static final int STATUS_OUT_OF_DATE = 5;
    /**
     * 0续期
     */
    public static final int STATUS_RENEWAL = 0;

    /**
     * 离开状态
     */
    public static final int STATUS_LEAVE = 0;

    /**
     * 未离职
     */
    public static final int STATUS_NOT_LEAVE = 1;


    /**
     * 未审核
     */
    public static final int STATUS_UNAUDIT = 1;


    /**
     * 有效
     */
    public static final int STATUS_EFFECTIVE = 1;
    /**
     * -1 is the only value reserved here, distinct from the 0 and 1 leave states.
     */
    public static final int STATUS_LEAVE_UNKONW = -1;
    /**
     * The int fields read as 0 when never set, which equals STATUS_LEAVE and STATUS_RENEWAL, so an
     * unset value cannot be told apart from those.
     */
    private int lleave;
    private String identity;//证件号码
    private String projectName;
    private String description;
    private int lstatus;
    private String loseTime;//失效时间
    private int aStatus;//1表示还在有效期，0表示过期
    private RenewalIdentificationModel cusReview;//审核信息
    private String custIdentity;//自己生成的唯一值（留存）
    private String cid;//ID :用来变更状态
    private String cname;//	姓名：1,2.....

    public PassAuthenticationModle() {

    }

    /**
     * Puts each comma-separated item on its own line, so "A,B" becomes "A\nB". The replacement is
     * stored back into the field, so later calls see the line-break form until setProjectName
     * restores commas.
     */
    public String getProjectName() {
        if (TextUtils.isEmpty(projectName)) {
            return "";
        } else {
            if (projectName.contains(",")) {
                projectName = projectName.replace(",", "\n");
            }
            return projectName;
        }
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    @Deprecated
    public String getDescription() {
        if (TextUtils.isEmpty(description)) {
            return "";
        } else {
            if (description.contains(",")) {
                description = description.replace(",", "\n");
            }
            return description;
        }
    }

    @Deprecated
    public void setDescription(String description) {
        this.description = description;
    }


    public String getLoseTime() {
        return loseTime;
    }

    public void setLoseTime(String loseTime) {
        this.loseTime = loseTime;
    }

    public int getaStatus() {
        return aStatus;
    }

    public void setaStatus(int aStatus) {
        this.aStatus = aStatus;
    }

    @Deprecated
    public String getCustIdentity() {
        return custIdentity;
    }

    @Deprecated
    public void setCustIdentity(String custIdentity) {
        this.custIdentity = custIdentity;
    }

    public String getCid() {
        return cid;
    }

    /**
     * Returns "" for a blank name; otherwise commas become line breaks in the stored field as
     * well.
     */
    public String getCname() {
        if (TextUtils.isEmpty(cname)) {
            return "";
        } else {
            if (cname.contains(",")) {
                cname = cname.replace(",", "\n");
            }
            return cname;
        }
    }

    public int getLleave() {
        return lleave;
    }


    public int getLstatus() {
        return lstatus;
    }

    public String getIdentity() {
        return identity;
    }


    public RenewalIdentificationModel getCusReview() {
        return cusReview;
    }



}

/*
 * Parcelable holder of an audit status and a customer identity, both Strings that are read through
 * getters only. The Parcel constructor must read the fields in the same order writeToParcel writes
 * them: audit status first, then identity.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustIdentityBean implements Parcelable {
    /**
     * auditStatus : 0
     * custIdentity : 13
     */

    private String auditStatus;
    private String custIdentity;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getCustIdentity() {
        return custIdentity;
    }

    public CustIdentityBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.auditStatus);
        dest.writeString(this.custIdentity);
    }

    protected CustIdentityBean(Parcel in) {
        this.auditStatus = in.readString();
        this.custIdentity = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CustIdentityBean> CREATOR = new Parcelable.Creator<CustIdentityBean>() {
        @Override
        public CustIdentityBean createFromParcel(Parcel source) {
            return new CustIdentityBean(source);
        }

        @Override
        public CustIdentityBean[] newArray(int size) {
            return new CustIdentityBean[size];
        }
    };
}

/*
 * Parcelable record of a user's tie to a house unit: ids, project and unit names, customer
 * details, status, and the review type that marks owner, family member or renter. Field values are
 * read through getters only. The class supplies role checks on reviewType and Parcel
 * round-tripping in a fixed field order.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * <p>
 * 类描述：房屋信息<br>
 */

public class HouseBean implements Parcelable {
    /**
     * The owner and family codes are matched against reviewType by suffix in isOwner and isFamily.
     */
    public static final String REVIEW_TYPE_OWNER = "1";//房主
    public static final String REVIEW_TYPE_FAMILY = "2";//家人看房主
    public static final String REVIEW_TYPE_RENTER = "3";//租客


    private String id;
    private String userId;
    private String reviewType;
    private String projectName;
    private String unitId;
    private String unitName;
    private String custName;
    private String custIdentity;
    private String custSex;
    private String custPhone;
    private String system;
    private String status;
    private String userightunitId;
    private String reviewTypeName;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getReviewType() {
        return reviewType;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustIdentity() {
        return custIdentity;
    }

    public String getCustSex() {
        return custSex;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public String getSystem() {
        return system;
    }

    public String getStatus() {
        return status;
    }

    public String getUserightunitId() {
        return userightunitId;
    }

    public String getReviewTypeName() {
        return reviewTypeName;
    }

    /**
     * 房主
     */
    public boolean isOwner() {
        // This is a suffix match, not equality: "1" gives true, and so does any longer value
        // ending in "1". Null or empty gives false without calling endsWith.
        return TextUtils.isEmpty(reviewType)?false:reviewType.endsWith(REVIEW_TYPE_OWNER);//1-住户2-住户家庭成员3-租住',
    }

    /**
     * 家庭成员
     */
    public boolean isFamily() {
        // Same suffix rule with "2": reviewType "2" is a family member, while "1" is not.
        return TextUtils.isEmpty(reviewType)?false:reviewType.endsWith(REVIEW_TYPE_FAMILY);//1-住户2-住户家庭成员3-租住',
    }

    public HouseBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All fourteen Strings are written in declaration order. The Parcel constructor must read
        // them back in exactly this order, or values land in the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.reviewType);
        dest.writeString(this.projectName);
        dest.writeString(this.unitId);
        dest.writeString(this.unitName);
        dest.writeString(this.custName);
        dest.writeString(this.custIdentity);
        dest.writeString(this.custSex);
        dest.writeString(this.custPhone);
        dest.writeString(this.system);
        dest.writeString(this.status);
        dest.writeString(this.userightunitId);
        dest.writeString(this.reviewTypeName);
    }

    /**
     * Mirrors writeToParcel, so a new field needs a matching write and read at the same position.
     */
    protected HouseBean(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.reviewType = in.readString();
        this.projectName = in.readString();
        this.unitId = in.readString();
        this.unitName = in.readString();
        this.custName = in.readString();
        this.custIdentity = in.readString();
        this.custSex = in.readString();
        this.custPhone = in.readString();
        this.system = in.readString();
        this.status = in.readString();
        this.userightunitId = in.readString();
        this.reviewTypeName = in.readString();
    }

    /**
     * Static CREATOR required by Parcelable to rebuild a HouseBean or an array of them.
     */
    public static final Parcelable.Creator<HouseBean> CREATOR = new Parcelable.Creator<HouseBean>() {
        @Override
        public HouseBean createFromParcel(Parcel source) {
            return new HouseBean(source);
        }

        @Override
        public HouseBean[] newArray(int size) {
            return new HouseBean[size];
        }
    };
}

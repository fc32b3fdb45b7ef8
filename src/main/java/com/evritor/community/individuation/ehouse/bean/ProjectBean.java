/*
 * Project id and name that can travel in a Parcel; the public constructor leaves both fields null,
 * since there are no setters.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One project (property) of the user, carried inside UserBean as a Parcelable.
 */
public class ProjectBean implements Parcelable {
    /**
     * id : 项目id
     * projectName : 项目名称
     */

    private String id;
    private String projectName;

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public ProjectBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order id, then projectName; the Parcel constructor must read them in
        // exactly this order, or the two values swap.
        dest.writeString(this.id);
        dest.writeString(this.projectName);
    }

    protected ProjectBean(Parcel in) {
        this.id = in.readString();
        this.projectName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild beans, and arrays of beans,
     * from a Parcel.
     */
    public static final Parcelable.Creator<ProjectBean> CREATOR = new Parcelable.Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel source) {
            return new ProjectBean(source);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };
}

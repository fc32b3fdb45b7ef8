/*
 * Holds one person entry. Its profile fields are readable only through getters, while the praise
 * count can also be set.
 */
package com.evritor.community.data;

public class HomePageDetailPersonModel {
    private String id;
    private String userName;
    private String headPhoto;
    private String occupation;
    private String origin;
    private String profile;
    private int pointPraise;
    private int dataType;

    /**
     * Sets only dataType. The profile fields stay null and pointPraise stays 0.
     */
    public HomePageDetailPersonModel(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Leaves dataType at 0.
     */
    public HomePageDetailPersonModel() {
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOrigin() {
        return origin;
    }

    public String getProfile() {
        return profile;
    }

    public int getPointPraise() {
        return pointPraise;
    }

    /**
     * This is the class's only setter, so pointPraise is the one value a caller can change after
     * the object is filled.
     */
    public void setPointPraise(int pointPraise) {
        this.pointPraise = pointPraise;
    }

    public int getDataType() {
        return dataType;
    }
}

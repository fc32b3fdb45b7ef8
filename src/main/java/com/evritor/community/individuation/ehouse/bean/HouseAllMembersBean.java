/*
 * Describes a house together with its members: customer, unit, region and project details, plus a
 * peoples list of HouseMemberBean. Only getters are exposed, and the class never assigns a field
 * itself.
 */
package com.evritor.community.individuation.ehouse.bean;

import java.util.List;

/**
 * <p>
 * 类描述：查询房屋下用户所有成员<br>
 */
public class HouseAllMembersBean {
    private String regionId;
    private String userId;
    private String createBy;
    private String unitId;
    private String photo;
    private String regionName;
    private String reviewTypeName;
    private String unitName;
    private String custPhone;
    private String reviewType;
    private String custName;
    private String projectName;
    /**
     * peopleSize is its own String field; nothing here derives it from the size of peoples or
     * checks it against that size.
     */
    private String peopleSize;
    /**
     * Returned as is, so callers see null when nothing filled it.
     */
    private List<HouseMemberBean> peoples;

    public String getProjectName() {
        return projectName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getReviewType() {
        return reviewType;
    }

    public String getUserId() {
        return userId;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getPeopleSize() {
        return peopleSize;
    }

    public String getReviewTypeName() {
        return reviewTypeName;
    }

    public List<HouseMemberBean> getPeoples() {
        return peoples;
    }

}

/*
 * Holds one steward record as plain fields, each with a getter and a setter, plus a selection flag
 * that sits outside the record data. Nothing is checked or converted: strings stay null and the
 * two time fields stay 0 until they are set. toString prints the record fields for logging or
 * debugging.
 */
package com.evritor.community.individuation.ehouse.bean;

public class StewardBean {

    /**
     * There is no constructor, so every field starts null, 0 or false and is filled only through
     * the setters.
     */
    private String id;
    private String name;
    private String content;
    private String telephone;
    private String wechatid;
    private String idcard;
    private String sex;
    private String imgUrl;
    private String status;
    private String createBy;
    /**
     * Kept as a long, not a string; no unit or conversion is applied here, so it comes back
     * exactly as set.
     */
    private long createTime;
    private String modifyBy;
    private long modifyTime;
    private String unitName;

    /**
     * Selection state kept with the record; toString leaves it out, so two beans that differ only
     * in this flag print the same.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWechatid(String wechatid) {
        this.wechatid = wechatid;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWechatid() {
        return wechatid;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getSex() {
        return sex;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getUnitName() {
        return unitName;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order and quotes the string fields, so a null name prints as
        // name='null'. The two long times print bare, e.g. createTime=0 when never set.
        return "StewardBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", telephone='" + telephone + '\'' +
                ", wechatid='" + wechatid + '\'' +
                ", idcard='" + idcard + '\'' +
                ", sex='" + sex + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", status='" + status + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime=" + createTime +
                ", modifyBy='" + modifyBy + '\'' +
                ", modifyTime=" + modifyTime +
                ", unitName='" + unitName + '\'' +
                '}';
    }
}

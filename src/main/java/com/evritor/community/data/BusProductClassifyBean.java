/*
 * Holds one product classification entry: id, code, name, a view type and a selection flag. The
 * flag can be toggled after creation.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;

public class BusProductClassifyBean implements Serializable {

    private String id;
    private String classifyCode;
    private String classifyName;
    private String viewType;
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public String getClassifyCode() {
        return classifyCode;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * True only when the normalized view type equals FoodBusinessModel.LINEAR_TYPE. An unset view
     * type is compared as an empty string.
     */
    public boolean isLinearManager(){
        return getViewType().equals(FoodBusinessModel.LINEAR_TYPE);
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * Null or empty viewType becomes "", so isLinearManager can call equals without a null check.
     */
    public String getViewType() {
        return TextUtils.isEmpty(viewType) ? "" : viewType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClassifyCode(String classifyCode) {
        this.classifyCode = classifyCode;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }
}

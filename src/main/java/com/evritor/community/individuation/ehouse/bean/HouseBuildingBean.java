/*
 * Node in a building hierarchy with a name, a short name, a level code, an id and child nodes of
 * the same type. isEndChildren decides from the level whether a node is a leaf, and print dumps
 * the node's fields to the log.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 类描述：房屋实体类<br>
 */

public class HouseBuildingBean implements Serializable {

    private String name;
    private String shortName;
    private String level;
    private String id;
    private List<HouseBuildingBean> children;

    private final String TAG = "HouseBuildingBean";

    /**
     * 名称
     **/
    public String getName() {
        return name;
    }

    /**
     * 简称
     **/
    public String getShortName() {
        return shortName;
    }

    /**
     * 等级：1-项目,2-区,3-栋,4-单元,5-房'
     **/
    public String getLevel() {
        return level;
    }

    /**
     * 主键id
     **/
    public String getId() {
        return id;
    }

    /**
     * 子类列表
     **/
    public List<HouseBuildingBean> getChildren() {
        return children;
    }

    /**
     * 是否末级节点
     */
    public boolean isEndChildren() {
        // A missing level counts as a leaf; otherwise only "4" does, so a level of "5" returns
        // false.
        return TextUtils.isEmpty(level) ? true : level.equals("4");
    }

    public void print() {
        LogUtils.e(TAG, "info:name=" + name);
        LogUtils.e(TAG, "    :shortName=" + shortName);
        LogUtils.e(TAG, "    :level=" + level);
        LogUtils.e(TAG, "    :id=" + id);
        // Logs the child count, or "null" when no list is set, instead of the children themselves.
        LogUtils.e(TAG, "    :children=" + (children == null ? "null" : children.size()));
    }
}

/*
 * Holds one row of the desk-choosing list: either a desk with its id, name and address, or the
 * trailing end marker, and the list adapter picks the row layout from getItemType. The constructor
 * sets only itemType, so id, name and addr stay null unless filled from outside it, and toString
 * then prints null for them.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 类描述：可选工位实体，一行工位或列表末尾的"没有更多"
 */
public class ReserveChooseDeskBean implements MultiItemEntity, Serializable {

    private String id;//工位id
    private String name;//工位名称
    private String addr;//工位地址
    private int itemType;//0：工位 1：尾

    public ReserveChooseDeskBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    @Override
    public String toString() {
        return "ReserveChooseDeskBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", addr='" + addr + '\'' +
                ", itemType=" + itemType +
                '}';
    }
}

/*
 * Holds one floor label for the floor list and whether it is the floor on show; select starts
 * false and only setSelect changes it.
 */
package com.evritor.community.supero.elegant;

/**
 * 楼层列表的一层，例如 "10楼"；select 记录是否为当前显示的楼层。
 */
public class FloorFloorBean {

    private String floor;
    private boolean select;

    public FloorFloorBean(String floor) {
        this.floor = floor;
    }

    public String getFloor() {
        return floor;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return "FloorFloorBean{" +
                "floor='" + floor + '\'' +
                ", select=" + select +
                '}';
    }
}

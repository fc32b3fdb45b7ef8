/*
 * Groups all option lists for filtering flats. It holds cities, each with its own towns, and five
 * lists of WelfareFlatDetailFilterBean: house type, household, area, room config and general
 * options. Every getter replaces a null list with a new empty ArrayList and stores it. Callers can
 * therefore iterate without null checks, and items they add stay in the bean.
 */
package com.evritor.community.data;

import java.util.ArrayList;
import java.util.List;

public class WelfareFlatFilterBean{

    /**
     * Unlike the other lists, each city entry has its own nested town list.
     */
    private List<WelfareFlatFilterCityBean> cityList;

    private List<WelfareFlatDetailFilterBean> houseTypeList;

    private List<WelfareFlatDetailFilterBean> houseHoldList;

    private List<WelfareFlatDetailFilterBean> houseAreaList;

    private List<WelfareFlatDetailFilterBean> roomConfigList;

    private List<WelfareFlatDetailFilterBean> options;

    /**
     * The same lazy-create pattern repeats in each getter below; the first call on a null field
     * allocates the list.
     */
    public List<WelfareFlatFilterCityBean> getCityList() {
        if(cityList == null){
            cityList = new ArrayList<>();
        }
        return cityList;
    }

    public List<WelfareFlatDetailFilterBean> getHouseTypeList() {
        if(houseTypeList == null){
            houseTypeList = new ArrayList<>();
        }
        return houseTypeList;
    }

    public List<WelfareFlatDetailFilterBean> getHouseHoldList() {
        if(houseHoldList == null){
            houseHoldList = new ArrayList<>();
        }
        return houseHoldList;
    }

    public List<WelfareFlatDetailFilterBean> getHouseAreaList() {
        if(houseAreaList == null){
            houseAreaList = new ArrayList<>();
        }
        return houseAreaList;
    }

    public List<WelfareFlatDetailFilterBean> getRoomConfigList() {
        if(roomConfigList == null){
            roomConfigList = new ArrayList<>();
        }
        return roomConfigList;
    }

    public List<WelfareFlatDetailFilterBean> getOptions() {
        if(options == null){
            options = new ArrayList<>();
        }
        return options;
    }

}

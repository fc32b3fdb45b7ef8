/*
 * Holds filter state: city, region code and region name, room type, a price range, house type,
 * house area and five roomConfig flags. Every string setter turns null into "", so the string
 * fields start and stay non-null, and an empty string means no filter. reset restores that empty
 * state in place. The Str getters turn the state into display text and use a fixed label when a
 * field is empty. print logs everything for debugging.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

public class FlatFilterInfo implements Serializable{
    private final String TAG = "FlatFilterInfo";
    private String cityName = "";
    private String houseRegion = "";
    private String roomType = "";
    private String priceStart = "";
    private String priceEnd = "";
    private String houseType = "";
    private String houseArea = "";
    /**
     * The array length is fixed at five. Every index-based accessor bounds-checks against it, and
     * getRoomConfigStr reads indices 0 to 4 directly.
     */
    private boolean[] roomConfig = {false,false,false,false,false};
    private String houseRegionName = "";

    /**
     * Clears the values in place. The roomConfig array object is kept and zeroed, so any reference
     * obtained from getRoomConfig also sees the reset.
     */
    public void reset(){
        cityName = "";
        houseRegion = "";
        roomType = "";
        priceStart = "";
        priceEnd = "";
        houseType = "";
        houseArea = "";
        for(int i = 0; i < roomConfig.length; i ++){
            roomConfig[i] = false;
        }
        houseRegionName = "";
    }

    public void setCityName(String name){
        if(name == null){
            cityName = "";
        }
        else{ cityName = name; }
    }

    public String getCityName(){
        return cityName;
    }

    public void setHouseRegion(String region){
        if(region == null){
            houseRegion = "";
        }
        else {
            houseRegion = region;
        }
    }

    public String getHouseRegion(){
        return houseRegion;
    }

    public void setRoomType(String type){
        if(type == null){
            roomType = "";
        }
        else{
            roomType = type;
        }
    }

    public String getRoomType(){
        return roomType;
    }

    public void setPriceStart(String price){
        if(price == null){
            priceStart = "";
        }
        else{
            priceStart = price;
        }
    }

    public String getPriceStart(){
        return priceStart;
    }

    public void setPriceEnd(String price){
        if(price == null){
            priceEnd = "";
        }
        else{
            priceEnd = price;
        }
    }

    public String getPriceEnd(){
        return priceEnd;
    }

    public void setHouseType(String type){
        if(type == null){
            houseType = "";
        }
        else{
            houseType = type;
        }
    }

    public String getHouseType(){
        return houseType;
    }

    public void setHouseArea(String area){
        if(area == null){
            houseArea = "";
        }
        else{
            houseArea = area;
        }
    }

    public String getHouseArea(){
        return houseArea;
    }

    /**
     * Copies up to five flags and clears the rest. A three-element input sets indices 0 to 2 and
     * forces 3 and 4 to false. Elements past index 4 are ignored, and a null input leaves every
     * flag unchanged.
     */
    public void setRoomConfig(boolean[] config){
        if(config == null){ return; }

        int csize = config.length;
        int msize = roomConfig.length;
        // Capping csize at the internal length keeps the copy loop from running past the end of
        // roomConfig.
        if(csize > msize){ csize = msize; }
        int i = 0;
        for(i = 0; i < csize; i ++){ roomConfig[i] = config[i]; }
        for(i = csize; i < msize; i ++){ roomConfig[i] = false; }
    }

    /**
     * Returns the internal array itself, so writes through it change this filter directly.
     */
    public boolean[] getRoomConfig(){
        return roomConfig;
    }

    /**
     * Out-of-range indices are silently ignored.
     */
    public void setRoomConfig(int index, boolean value){
        if(index < 0 || index >= roomConfig.length){ return; }
        roomConfig[index] = value;
    }

    /**
     * Returns false for an out-of-range index instead of throwing.
     */
    public boolean getRoomConfig(int index){
        if(index < 0 || index >= roomConfig.length){ return false; }
        return roomConfig[index];
    }

    public void setHouseRegionName(String name){
        if(name == null){
            houseRegionName = "";
        }
        else{
            houseRegionName = name;
        }
    }

    public String getHouseRegionName(){
        return houseRegionName;
    }

    /**
     * For each set flag, in index order, appends its label and a comma, then drops the final
     * comma. With flags 0 and 2 set, two labels are joined by a single comma; with no flags set,
     * the result is an empty string.
     */
    public String getRoomConfigStr(){
        String config = "";
        StringBuilder sb = new StringBuilder(config);
        if(roomConfig[0]){ sb.append("WiFi"); sb.append(","); }
        if(roomConfig[1]){ sb.append("空调"); sb.append(","); }
        if(roomConfig[2]){ sb.append("冰箱"); sb.append(","); }
        if(roomConfig[3]){ sb.append("洗衣机"); sb.append(","); }
        if(roomConfig[4]){ sb.append("电视"); sb.append(","); }
        if(sb.length() > 0){ sb.deleteCharAt(sb.length() - 1); }
        return sb.toString();
    }

    public String getHouseRegionStr(){
        // Emptiness is judged by the region code, but the text shown is the separate region name.
        // A code set without a matching setHouseRegionName call therefore yields an empty string.
        if(houseRegion == null || houseRegion.equals("")){
            return "全部";
        }
        return houseRegionName;
    }

    /**
     * Returns the stored house type, or a fixed placeholder label when it is empty.
     * getHouseAreaStr applies the same rule to the area.
     */
    public String getHouseTypeStr(){
        if(houseType == null || houseType.equals("")){
            return "不限";
        }
        return houseType;
    }

    public String getHouseAreaStr(){
        if(houseArea == null || houseArea.equals("")){
            return "不限";
        }
        return houseArea;
    }

    /**
     * roomConfig is logged as the comma-joined label text from getRoomConfigStr, not as raw
     * boolean flags.
     */
    public void print(){
        LogUtils.d(TAG,"info:cityName=" + cityName);
        LogUtils.d(TAG,"    :houseRegion=" + houseRegion);
        LogUtils.d(TAG,"    :houseRegionName=" + houseRegionName);
        LogUtils.d(TAG,"    :roomType=" + roomType);
        LogUtils.d(TAG,"    :priceStart=" + priceStart);
        LogUtils.d(TAG,"    :priceEnd=" + priceEnd);
        LogUtils.d(TAG,"    :houseType=" + houseType);
        LogUtils.d(TAG,"    :houseArea=" + houseArea);
        LogUtils.d(TAG,"    :roomConfig=" + getRoomConfigStr());
    }
}

/*
 * Builds the paged house-list request from filter choices. Each setter turns a filter bean, or a
 * list of them, into the code string sent to the server, and turns no choice into an empty string.
 * generateParams then pairs every field with the token, the page values and CacheUtils' stat
 * pairs. GsonRequest and ListStringRequest drop pairs with empty values, so an empty or never-set
 * filter leaves its key out of the POST body.
 */
package com.evritor.community.download;

import com.evritor.community.data.WelfareFlatDetailFilterBean;
import com.evritor.community.data.WelfareFlatFilterAreaBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WelfareFlatListElement extends BaseElement {

    private String houseRegion;
    private String roomType;
    private String houseType;
    private String roomConfig;
    private String area;
    private String price;
    // 当前页数
    private int pageIndex;
    // 一页数量
    private int pageSize;

    private String mAction = "Action.WelfareFlatListElement" + System.currentTimeMillis();
    private String mUrl;

    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/house/getHouses";
        return mUrl;
    }

    /**
     * Only null clears the region here; unlike the room, house and area setters, this one does not
     * consult the bean's isSelect flag.
     */
    public void setHouseRegion(WelfareFlatFilterAreaBean welfareFlatFilterAreaBean) {
        if (welfareFlatFilterAreaBean==null){
            houseRegion = "";
        }else {
            this.houseRegion = welfareFlatFilterAreaBean.getId();
        }

    }

    public void setRoomType(WelfareFlatDetailFilterBean rentTypeBean) {
        // An unselected bean counts as no choice and clears the filter, the same as null.
        if (rentTypeBean == null || !rentTypeBean.isSelect()) {
            this.roomType = "";
        } else {
            this.roomType = rentTypeBean.getCode();
        }
    }

    public void setHouseType(WelfareFlatDetailFilterBean houseType) {
        if (houseType == null || !houseType.isSelect()) {
            this.houseType = "";
        } else {
            this.houseType = houseType.getCode();
        }
    }

    /**
     * A null or empty list clears the filter; otherwise every bean's code is joined, whatever its
     * isSelect flag.
     */
    public void setRoomConfig(List<WelfareFlatDetailFilterBean> roomConfig) {
        if (roomConfig == null || roomConfig.isEmpty()) {
            this.roomConfig = "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (WelfareFlatDetailFilterBean welfareRoomConfigBean : roomConfig) {
                stringBuilder.append(welfareRoomConfigBean.getCode()).append(",");
            }
            // Removes the trailing comma; for example, codes "1" and "3" build "1,3," and this cut
            // leaves "1,3".
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            this.roomConfig = stringBuilder.toString();
        }

    }

    public void setArea(WelfareFlatDetailFilterBean area) {
        if (area == null || !area.isSelect()) {
            this.area = "";
        } else {
            this.area = area.getCode();
        }
    }

    /**
     * As with the region, only null clears the price; isSelect is not checked.
     */
    public void setPrice(WelfareFlatDetailFilterBean rentPriceBean) {
        if (rentPriceBean==null){
            price = "";
        }else {
            this.price = rentPriceBean.getCode();
        }
    }

    public void setPageIndex(int mPageIndex) {
        this.pageIndex = mPageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The page values default to 0 and are written as decimal text, so "0" is sent when no setter
     * ran; null string fields are dropped later just like empty ones.
     */
    public List<NameValuePair> generateParams() {
        List<NameValuePair> mPostData = new ArrayList<>();
        mPostData.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        mPostData.add(new BasicNameValuePair("houseRegion", houseRegion));
        mPostData.add(new BasicNameValuePair("roomType", roomType));
        mPostData.add(new BasicNameValuePair("houseType", houseType));
        mPostData.add(new BasicNameValuePair("roomConfig", roomConfig));
        mPostData.add(new BasicNameValuePair("area", area));
        mPostData.add(new BasicNameValuePair("price", price));
        mPostData.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
        mPostData.add(new BasicNameValuePair("pageSize", pageSize + ""));
        CacheUtils.addStatParams(mPostData);
        return mPostData;
    }

    public void parseResponse(String jsonString) {

    }

    public String getAction() {
        return mAction;
    }

    public void clear() {

    }
}

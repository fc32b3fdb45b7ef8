/*
 * Requests a page of forum posts from the home server and builds ServiceAppForumPostsInfo from the
 * reply. The two-argument setParams must be called before generateParams, because pageNo and
 * pageSize come from it; otherwise both are sent as null. parseResponseData walks the reply array
 * and turns each entry into an AppForumPostsInfo that pairs the post bean with its appraisals and
 * is tagged ITEM_TYPE_APPFPRUMPOSTS.
 */
package com.evritor.community.supero.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceAppForumPostsInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceAppForumPostsElement extends BaseElement{

    private final String TAG = "ServiceAppForumPostsFeature";


    /** 动作 */
    private String mAction;

    /** 地址 */
    private String mUrl;

    private String mProjectId;

    /**
     * Page number and size are kept as strings and sent unchanged; for example pageIndex '1' and
     * pageSize '10' become pageNo=1 and pageSize=10.
     */
    private String pageIndex;
    private String pageSize;

    public ServiceAppForumPostsElement() {
        mAction = "Action.ServiceFirmFeature" + System.currentTimeMillis();
    }

    public void setParams(String mProjectId){
        this.mProjectId = mProjectId;
    }

    public void setParams(String pageIndex, String pageSize){
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/bbsApp/getAppForumPostsList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("pageNo", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        CacheUtils.addStatParams(params);
        return params;
    }
    @Override
    public void parseResponse(String response) {

    }

    public ServiceAppForumPostsInfo parseResponseData(String response) {
        // returnInfo is created up front and returned even when parsing fails, so this method
        // never returns null.
        ServiceAppForumPostsInfo returnInfo = new ServiceAppForumPostsInfo();
        List<ServiceAppForumPostsInfo.AppForumPostsInfo> list = new ArrayList<ServiceAppForumPostsInfo.AppForumPostsInfo>();
        Gson gson = new Gson();
        try {
            // json转化为实体对象
            JSONArray data = new JSONArray(response);
            if (data != null) {
                int len = data.length();
                for (int i = 0; i < len; i++) {
                    JSONObject item = data.getJSONObject(i);
                    if (item != null) {
                        ServiceAppForumPostsInfo.AppForumPostsInfo tempPostInfo = new ServiceAppForumPostsInfo.AppForumPostsInfo();
                        // optString gives an empty string when the post bean key is missing, and
                        // Gson turns an empty string into a null bean rather than throwing.
                        String beanData = item.optString("bbsForumPostsReturnBean");
                        String appraisalListStr = item.optString("appraisalList");
                        // A missing "appraisalList" gives an empty string, which is read as an
                        // empty list.
                        JSONArray appraisalList = appraisalListStr.length() == 0 ? new JSONArray() : new JSONArray(appraisalListStr);
                        ServiceAppForumPostsInfo.AppForumPostsInfo.BbsForumPostsReturnBean info = gson.fromJson(beanData, ServiceAppForumPostsInfo.AppForumPostsInfo.BbsForumPostsReturnBean.class);
                        // The list is sized to the number of appraisals and filled in array order;
                        // for example an entry whose appraisalList holds two objects yields two
                        // Appraisal objects in the same order.
                        List<ServiceAppForumPostsInfo.AppForumPostsInfo.Appraisal> appraisalObjList = new ArrayList<ServiceAppForumPostsInfo.AppForumPostsInfo.Appraisal>(appraisalList.length());
                        for(int j=0;j<appraisalList.length();j++){
                            String smallItem = appraisalList.getString(j);
                            // Each appraisal is read back as a JSON string and parsed separately.
                            ServiceAppForumPostsInfo.AppForumPostsInfo.Appraisal appraisal = gson.fromJson(smallItem, ServiceAppForumPostsInfo.AppForumPostsInfo.Appraisal.class);
                            appraisalObjList.add(appraisal);
                        }
                        tempPostInfo.setBbsForumPostsReturnBean(info);
                        tempPostInfo.setAppraisalList(appraisalObjList);
                        tempPostInfo.setItemType(ServiceItemBean.ITEM_TYPE_APPFPRUMPOSTS); // 圈子帖子信息
                        list.add(tempPostInfo);
                    }
                }
            }
            // The list is attached only after every entry has parsed; a JSONException or
            // JsonSyntaxException on any entry skips this line, so none of the entries parsed
            // before the failure reach the caller.
            returnInfo.setAppForumPostsInfoList(list);
        } catch(JSONException e) {
            e.printStackTrace();
        } catch(JsonSyntaxException e) {
            e.printStackTrace();
        }

        return returnInfo;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}

/*
 * Requests the service-message reminder list and converts the reply into typed list items.
 * generateParams sends the cached token, the cached project id and the shared statistics
 * parameters. parseResponseData walks a JSON array of objects, each carrying a templetType and a
 * showData payload. It deserializes showData with Gson into the message class that matches the
 * type, tags it with the matching item type, and collects the beans into a ServiceMessageInfo.
 * parseResponse and clear do nothing, so the caller hands the payload to parseResponseData
 * directly.
 */
package com.evritor.community.supero.download;

import android.text.TextUtils;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.data.ServiceMessageInfo;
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

/**
 * 服务消息列表
 */
public class ServiceMessageElement extends BaseElement {
    private final String TAG = "ServiceMessage";
    private String mAction = "Action.ServiceMessage" + System.currentTimeMillis();
    private String mUrl;
    private String mProjectId;

    public ServiceMessageElement() {
        super();
    }

    public void setParams(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/home/getMsgRemindData";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The project id is read from CacheUtils at request time.
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {

    }

    public ServiceMessageInfo parseResponseData(String data) {
        ServiceMessageInfo messageInfo = null;

        // Created before parsing, so an array with no usable entries still yields an info with an
        // empty list rather than null.
        List<ServiceItemBean> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // Data that is not a JSON array throws JSONException, which is caught below, and the
            // method returns null.
            JSONArray array = new JSONArray(data);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // An element that is not an object throws JSONException. That abandons the
                    // whole list, including items already collected, and the method returns null.
                    JSONObject item = array.getJSONObject(i);
                    if (item != null) {
                        // optString returns an empty string for a missing key, so entries lacking
                        // either a type or a payload fail the emptiness check and are skipped.
                        String templetType = item.optString("templetType");
                        // optString yields the payload's text form, whether it was sent as a
                        // string or as a nested object, and Gson parses that text again below.
                        String showData = item.optString("showData");
                        if (!TextUtils.isEmpty(templetType) && !TextUtils.isEmpty(showData)) {

                            // Types are compared exactly and case-sensitively. An unrecognised
                            // type, for example "NOTICE", is dropped silently. Each branch pairs
                            // one message class with one item-type constant so consumers of the
                            // list can tell entries apart.
                            if (templetType.equals("INVITATION")) {
                                //茶话会
                                ServiceMessageInfo.MessageInvitationInfo bean = gson.fromJson(showData, ServiceMessageInfo.MessageInvitationInfo.class);
                                bean.setItemType(ServiceItemBean.ITEM_TYPE_MSG_INVITATION);
                                list.add(bean);
                            } else if (templetType.equals("REWARD")) {
                                //放假
                                ServiceMessageInfo.MessageRewardInfo bean = gson.fromJson(showData, ServiceMessageInfo.MessageRewardInfo.class);
                                bean.setItemType(ServiceItemBean.ITEM_TYPE_MSG_REWARD);
                                list.add(bean);
                            } else if (templetType.equals("ANNOUNCEMENT")) {
                                //通知公告
                                ServiceMessageInfo.MessageAnnouncementInfo bean = gson.fromJson(showData, ServiceMessageInfo.MessageAnnouncementInfo.class);
                                bean.setItemType(ServiceItemBean.ITEM_TYPE_MSG_ANNOUNCEMENT);
                                list.add(bean);
                            } else if (templetType.equals("SUB")) {
                                //走访调研
                                ServiceMessageInfo.MessageSubInfo bean = gson.fromJson(showData, ServiceMessageInfo.MessageSubInfo.class);
                                bean.setItemType(ServiceItemBean.ITEM_TYPE_MSG_SUB);
                                list.add(bean);
                            } else if (templetType.equals("CMPLAIN")) {
                                //整治通知
                                ServiceMessageInfo.MessageCmplainInfo bean = gson.fromJson(showData, ServiceMessageInfo.MessageCmplainInfo.class);
                                bean.setItemType(ServiceItemBean.ITEM_TYPE_MSG_CMPLAIN);
                                list.add(bean);
                            } else if (templetType.equals("REPAIR")) {
                                //维修保养
                                ServiceMessageInfo.MessageRepairInfo bean = gson.fromJson(showData, ServiceMessageInfo.MessageRepairInfo.class);
                                bean.setItemType(ServiceItemBean.ITEM_TYPE_MSG_REPAIR);
                                list.add(bean);
                            }
                        }

                    }
                }
            }

            // Reached whenever the array itself parses, even if every element was skipped.
            messageInfo = new ServiceMessageInfo();
            messageInfo.setList(list);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            // A malformed showData in any single entry discards the whole result in the same way
            // as a JSONException.
            e.printStackTrace();
        }
        return messageInfo;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}

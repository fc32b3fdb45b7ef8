/*
 * Fetches a page of announcements for a project and turns the reply into a RetNotice holding a
 * list of NoticeInfo. There are two request forms: generateParams returns name-value pairs built
 * from the setParams values, while getBody builds an OkHttp form body that takes the project and
 * user ids from CacheUtils and adds a device info string. Replies are read by parseResponse when
 * the list sits under a data key of a JSON object, or by parseListResponse when the whole body is
 * a JSON array. Both replace mRetNotice, which clear releases.
 */
package com.evritor.community.download;

import android.os.Build;
import android.text.TextUtils;

import com.evritor.community.data.RetNotice;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告
 */
public class NoticeElement extends BaseElement {
    private final String TAG = "Notice";
    @Deprecated
    private String mToken;
    private String mProjectId;
    private String mPageNum;
    private String mUrl;
    private RetNotice mRetNotice;

    private String mAction = "Action.Notice" + System.currentTimeMillis();

    public NoticeElement() {
        ;
    }

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setParams(String projectId, String pageNum) {
        mProjectId = projectId;
        mPageNum = pageNum;
    }

    /**
     * Stores the page number as text; for example, index 3 becomes "3".
     */
    public void setPageIndex(int index) {
        mPageNum = index + "";
    }


    //关于返回结果的相关函数
    public RetNotice getRet() {
        return mRetNotice;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_NOTICE + "/prm/announcement/list";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", mProjectId));
        params.add(new BasicNameValuePair("pageNum", mPageNum));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // mUrl is set by getUrl, so the URL in this log is null until getUrl has run.
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    public RequestBody getBody() {
        FormBody.Builder builder = new FormBody.Builder();
        // addEncoded treats names and values as already encoded, so OkHttp passes them through
        // without percent-escaping them.
        builder.addEncoded("token", CacheUtils.getToken());
        builder.addEncoded("pageNum", mPageNum);
        // Unlike generateParams, the body takes the project id from CacheUtils.getProjectId()
        // rather than from setParams.
        builder.addEncoded("projectId", CacheUtils.getProjectId());
        builder.addEncoded("sys_source",
                "2");
        builder.addEncoded("sys_userId",
                TextUtils.isEmpty(CacheUtils.getUserId()) ? "": CacheUtils.getUserId());
        builder.addEncoded("sys_projectId",
                CacheUtils.getProjectId());
        StringBuilder infoBuilder = new StringBuilder();
        // Joins four fields with pipes, in this order: a fixed platform label, the OS release, the
        // app version and the device model.
        infoBuilder.append("Android O+").append("|").append(Build.VERSION.RELEASE).append("|").append(CacheUtils.getAppVersion()).append("|").append(Build.MODEL);
        builder.addEncoded("info",infoBuilder.toString());
        return builder.build();
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            mRetNotice = new RetNotice();
            JSONObject jsonObject = new JSONObject(response);
            mRetNotice.setCode(jsonObject.optString("code"));
            mRetNotice.setDescribe(jsonObject.optString("describe"));
            // optJSONArray returns null when data is missing or is not an array; in that case no
            // list is set on the result.
            JSONArray noticeArray = jsonObject.optJSONArray("data");
            if (noticeArray != null) {
                List<RetNotice.NoticeInfo> lists = new ArrayList<RetNotice.NoticeInfo>();
                // The list is attached before the loop. If getJSONObject throws on an element that
                // is not an object, the catch ends parsing, and the items added so far stay
                // visible through getRet.
                mRetNotice.setList(lists);
                for (int i = 0; i < noticeArray.length(); i++) {
                    JSONObject mJSONObject = noticeArray.getJSONObject(i);
                    if (mJSONObject != null) {
                        RetNotice.NoticeInfo noticeInfo = new RetNotice.NoticeInfo();
                        noticeInfo.setId(mJSONObject.optString("id"));
                        noticeInfo.setTitle(mJSONObject.optString("title"));
                        noticeInfo.setImages(mJSONObject.optString("images"));
                        noticeInfo.setText(mJSONObject.optString("content"));
                        noticeInfo.setCreateTime(mJSONObject
                                .optString("createTime"));
                        noticeInfo.setReader(mJSONObject.optString("reader"));
                        noticeInfo.setAnnouncementType(mJSONObject
                                .optString("announcementType"));
                        noticeInfo.setImportantDegree(mJSONObject
                                .optString("importantDegree"));
                        noticeInfo.setAnnouncementName(mJSONObject
                                .optString("announcementName"));

                        lists.add(noticeInfo);
                    }
                }
            }
            mRetNotice.print();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats the whole reply as a JSON array of announcements. Unlike parseResponse, it leaves
     * code and describe unset and throws JSON errors to the caller instead of catching them.
     */
    public RetNotice parseListResponse(String response) throws Exception {
        LogUtils.d(TAG, "response:" + response);
        mRetNotice = new RetNotice();
        JSONArray noticeArray = new JSONArray(response);
        if (noticeArray != null) {
            List<RetNotice.NoticeInfo> lists = new ArrayList<RetNotice.NoticeInfo>();
            mRetNotice.setList(lists);
            for (int i = 0; i < noticeArray.length(); i++) {
                JSONObject mJSONObject = noticeArray.getJSONObject(i);
                if (mJSONObject != null) {
                    RetNotice.NoticeInfo noticeInfo = new RetNotice.NoticeInfo();
                    noticeInfo.setId(mJSONObject.optString("id"));
                    noticeInfo.setTitle(mJSONObject.optString("title"));
                    noticeInfo.setImages(mJSONObject.optString("images"));
                    noticeInfo.setText(mJSONObject.optString("content"));
                    noticeInfo.setCreateTime(mJSONObject.optString("createTime"));
                    noticeInfo.setReader(mJSONObject.optString("reader"));
                    noticeInfo.setAnnouncementType(mJSONObject
                            .optString("announcementType"));
                    noticeInfo.setImportantDegree(mJSONObject
                            .optString("importantDegree"));
                    noticeInfo.setAnnouncementName(mJSONObject
                            .optString("announcementName"));

                    lists.add(noticeInfo);
                }
            }
        }
        // Returns the same object that getRet now returns.
        return mRetNotice;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        if (mRetNotice != null) {
            mRetNotice.clear();
            mRetNotice = null;
        }
    }

}

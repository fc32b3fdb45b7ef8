/*
 * Builds one paged request to the shareSpaceApp getAppraisalListForApp endpoint for a single
 * space. setParams must run before generateParams, since the space id, page size and page index
 * come only from it, while the project id and token are read from CacheUtils at build time.
 * getAction gives the caller a per-instance string to match responses.
 */
package com.evritor.community.supero.sharespace;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 会议室评价列表
 */
public class ElementMeetRoomComment extends BaseElement {
    private final String TAG = "ElementMeetRoomComment";
    private String mAction;
    private String mUrl;

    private String pageIndex;
    private String pageSize;
    private String spaceId;

    public ElementMeetRoomComment() {
        mAction = "Action.ElementMeetRoomComment" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpaceApp/getAppraisalListForApp";
        return mUrl;
    }

    /**
     * Arguments are stored as given and sent unchanged; no range or format check is made, so page
     * numbering is whatever the server expects.
     */
    public void setParams(String pageIndex, String pageSize, String spaceId) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.spaceId = spaceId;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // An unset field is added as a pair with a null value, since BasicNameValuePair rejects
        // only a null name.
        params.add(new BasicNameValuePair("spaceId", spaceId));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String jsonStr) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}

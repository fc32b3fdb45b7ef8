/*
 * Builds notice data stores backed by the network API, keeping the injected Android Context and
 * Gson to hand to each new CommunityApiImpl. Every store comes from creatCloudDataStore, which
 * wires a fresh NoticeJsonMapper and API into a CloudNoticeDataStore.
 */
package com.evritor.community.repository.datasource;

import android.content.Context;

import com.evritor.community.data.RetNotice;
import com.evritor.community.json.NoticeJsonMapper;
import com.evritor.community.net.CommunityAPI;
import com.evritor.community.net.CommunityApiImpl;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * @Description: 公告接口数据获取工厂
 */
@Deprecated
@Singleton
public class NoticeDataStoreFactory {
    private final Context mContext;
    private final Gson mGson;
    @Inject
    public NoticeDataStoreFactory(Context context, Gson gson) {
        // A null context throws IllegalArgumentException at construction, before any store can be
        // made.
        if (context == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        mContext = context;
        mGson = gson;
    }
    /**
     * The noticeInfo argument has no effect, and every caller gets a cloud store.
     */
    public NoticeDataStore creat(RetNotice.NoticeInfo noticeInfo) {
        return creatCloudDataStore();
    }
    public NoticeDataStore creatCloudDataStore() {
        // Nothing is reused across calls: each store gets its own mapper and API instance.
        NoticeJsonMapper noticeJsonMapper = new NoticeJsonMapper();
        CommunityAPI communityAPI = new CommunityApiImpl(mContext, mGson, noticeJsonMapper);
        return new CloudNoticeDataStore(communityAPI);
    }
}

/*
 * Serves notice lists by asking the injected NoticeDataStoreFactory for a cloud data store on each
 * getNoticeList call and returning that store's noticeList Observable unchanged. The factory is
 * the only state the repository holds.
 */
package com.evritor.community.repository;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.repository.datasource.NoticeDataStore;
import com.evritor.community.repository.datasource.NoticeDataStoreFactory;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * @Description: 公告接口资源请求
 */
@Deprecated
@Singleton
public class NoticeRepositoryImp implements NoticeRepository {

    private final NoticeDataStoreFactory mNoticeDataStoreFactory;

    @Inject
    public NoticeRepositoryImp(NoticeDataStoreFactory noticeDataStoreFactory){
        mNoticeDataStoreFactory = noticeDataStoreFactory;
    }
    @Override
    public Observable<List<RetNotice.NoticeInfo>> getNoticeList(String projectId,String pageNum) {
        // A new store is built on every call, because creatCloudDataStore makes a fresh API object
        // each time; nothing is cached between list requests.
        final NoticeDataStore noticeDataStore = mNoticeDataStoreFactory.creatCloudDataStore();
        return noticeDataStore.noticeList(projectId,pageNum);
    }

    @Override
    public Observable<RetNoticeDetails.NoticeDetailsInfo> getNoticeDetail(String noticeId) {
        return null;
    }
}

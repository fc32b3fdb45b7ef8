package com.evritor.community.repository.datasource;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.net.CommunityAPI;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description: 云端数据获取接口实现
 */
@Deprecated
public class CloudNoticeDataStore implements NoticeDataStore {

    private final CommunityAPI mCommunityAPI;
    public CloudNoticeDataStore(CommunityAPI api){
        mCommunityAPI = api;
    }

    @Override
    public Observable<List<RetNotice.NoticeInfo>> noticeList(String projectId,String pageNum) {
        // Both arguments are passed to the API unchanged; the paging value stays a string here.
        return mCommunityAPI.getNoticeList(projectId,pageNum);
    }

    @Override
    public Observable<RetNoticeDetails.NoticeDetailsInfo> noticeDetails(RetNotice.NoticeInfo noticeInfo) {
        // The noticeInfo argument is ignored, so this request never depends on which notice was
        // passed in.
        return mCommunityAPI.getNoticeDetail();
    }

}

/*
 * Declares the two notice reads a data store must supply, each as an RxJava Observable: a page of
 * notices for a project, and the details for one notice.
 */
package com.evritor.community.repository.datasource;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description: 抽象资源获取接口
 */
@Deprecated
public interface NoticeDataStore {

    Observable<List<RetNotice.NoticeInfo>> noticeList(String projectId,String pageNum);

    Observable<RetNoticeDetails.NoticeDetailsInfo> noticeDetails(RetNotice.NoticeInfo noticeInfo);
}

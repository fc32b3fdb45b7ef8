/*
 * Declares the notice list and notice detail requests as RxJava Observables, the list taking the
 * project id and the page number as strings.
 */
package com.evritor.community.net;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;

import io.reactivex.Observable;

import java.util.List;

/**
 * The notice calls to the server.
 */
public interface CommunityAPI {
    Observable<List<RetNotice.NoticeInfo>> getNoticeList(String projectId, String pageNum);

    Observable<RetNoticeDetails.NoticeDetailsInfo> getNoticeDetail();
}

package com.evritor.community.repository;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description: 公告资源调用接口
 */
@Deprecated
public interface NoticeRepository {
    /**
     * 获取公告列表
     */
    Observable<List<RetNotice.NoticeInfo> > getNoticeList(String projectId ,String pageNum);
    /**
     * 获取公告详情
     */
    Observable<RetNoticeDetails.NoticeDetailsInfo > getNoticeDetail(String noticeId);

}

/*
 * Loads one page of notices for a project. The caller builds Params from a project id and a page
 * number, and buildUseCaseObservable forwards both to NoticeRepository.getNoticeList, returning
 * its observable of NoticeInfo lists unchanged.
 */
package com.evritor.community.interactor;

import com.evritor.community.data.RetNotice;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.repository.NoticeRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetNoticeList extends UseCase<List<RetNotice.NoticeInfo>, GetNoticeList.Params> {
    private final NoticeRepository noticeRepository;

    @Inject
    public GetNoticeList(NoticeRepository noticeRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.noticeRepository = noticeRepository;
    }

    @Override
    protected Observable<List<RetNotice.NoticeInfo>> buildUseCaseObservable(Params params) {
        // Both values are strings and are forwarded without parsing, so a page number such as "2"
        // reaches the repository exactly as given.
        return noticeRepository.getNoticeList(params.projectId, params.pageNum);
    }

    public static final class Params {
        public final String projectId;
        public String pageNum;

        private Params(String projectId, String pageNum) {
            this.projectId = projectId;
            this.pageNum = pageNum;
        }

        /**
         * The only way to build Params, since its constructor is private.
         */
        public static Params forNoticeList(String projectId, String pageNum) {
            return new Params(projectId, pageNum);
        }
    }
}

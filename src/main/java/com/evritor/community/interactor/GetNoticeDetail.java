/*
 * Fetches the details of one notice as a use case. The caller builds Params from a notice id, and
 * buildUseCaseObservable passes that id to NoticeRepository.getNoticeDetail and returns the
 * repository's observable unchanged.
 */
package com.evritor.community.interactor;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.repository.NoticeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetNoticeDetail extends UseCase<RetNoticeDetails.NoticeDetailsInfo, GetNoticeDetail.Params> {
    private NoticeRepository noticeRepository;

    @Inject
    public GetNoticeDetail(RetNotice.NoticeInfo noticeInfo, NoticeRepository noticeRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        // The two executors are handed to UseCase; only the repository is kept here.
        super(threadExecutor, postExecutionThread);
        this.noticeRepository = noticeRepository;
    }

    @Override
    protected Observable<RetNoticeDetails.NoticeDetailsInfo> buildUseCaseObservable(Params params) {
        return noticeRepository.getNoticeDetail(params.noticeId);
    }

    public static final class Params {
        public final String noticeId;

        private Params(String noticeId) {
            this.noticeId = noticeId;
        }

        /**
         * Params has a private constructor, so this method is the only way to create one; the id
         * is stored exactly as given, null included.
         */
        public static Params forNoticeDetail(String noticeId) {
            return new Params(noticeId);
        }
    }
}

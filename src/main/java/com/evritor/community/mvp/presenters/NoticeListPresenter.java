/*
 * Keeps one growing list of notices for a NoticeListView and fills it page by page from
 * GetNoticeList. Each request writes its page number into the shared Params object and then runs
 * the use case with an observer that remembers that number. The answer is therefore merged by the
 * page it was asked for, not by whatever the presenter holds at that moment. The view must be set
 * before initialize or loadMore, since every callback calls it directly.
 */
package com.evritor.community.mvp.presenters;

import com.evritor.community.data.RetNotice;
import com.evritor.community.di.PerActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.interactor.GetNoticeList;
import com.evritor.community.mvp.views.NoticeListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the project's notices page by page: initialize starts again from page 1, loadMore asks
 * for the page after the last one loaded. A page shorter than PAGE_SIZE is the last.
 */
@PerActivity
public class NoticeListPresenter {
    private static final int PAGE_SIZE = 10;

    private final GetNoticeList mGetNoticeList;
    private final GetNoticeList.Params mParams;
    /**
     * The presenter's own list, handed to renderNoticeList on each answer; page 1 replaces its
     * contents and later pages append to it.
     */
    private final List<RetNotice.NoticeInfo> mNoticeList = new ArrayList<>();
    private NoticeListView mNoticeListView;
    /**
     * The last page that arrived, not the last one asked for: it moves only in onNext, so a failed
     * loadMore asks for the same page again next time.
     */
    private int mPageNum = 1;

    @Inject
    public NoticeListPresenter(GetNoticeList getNoticeList, GetNoticeList.Params params) {
        mGetNoticeList = getNoticeList;
        mParams = params;
    }

    public void setNoticeListView(NoticeListView noticeListView) {
        mNoticeListView = noticeListView;
    }

    public void initialize() {
        // The spinner only stands in for a list that has nothing to show yet.
        if (mNoticeList.isEmpty()) {
            mNoticeListView.showLoading();
        }
        loadPage(1);
    }

    public void loadMore() {
        loadPage(mPageNum + 1);
    }

    public void viewNoticeDetail(RetNotice.NoticeInfo noticeInfo) {
        mNoticeListView.viewNoticeDetail(noticeInfo);
    }

    public void destory() {
        mGetNoticeList.dispose();
    }

    private void loadPage(int pageNum) {
        // Params is one shared object, so the page number has to be written right before execute.
        mParams.pageNum = String.valueOf(pageNum);
        mGetNoticeList.execute(new NoticeListObserver(pageNum), mParams);
    }

    private final class NoticeListObserver extends DefaultObserver<List<RetNotice.NoticeInfo>> {
        private final int pageNum;

        NoticeListObserver(int pageNum) {
            this.pageNum = pageNum;
        }

        @Override
        public void onNext(List<RetNotice.NoticeInfo> noticeInfos) {
            // Clearing here rather than in initialize keeps the old notices on screen until the
            // fresh first page arrives.
            if (pageNum == 1) {
                mNoticeList.clear();
            }
            mNoticeList.addAll(noticeInfos);
            mPageNum = pageNum;
            if (mNoticeList.isEmpty()) {
                mNoticeListView.hideLoading();
                mNoticeListView.showEmpty();
            } else {
                mNoticeListView.renderNoticeList(mNoticeList);
                mNoticeListView.showUI();
            }
            // Judged by this page alone: 10 notices leave more to pull and 7 mark the end, while a
            // full last page is followed by an empty one that ends it.
            mNoticeListView.loadAllList(noticeInfos.size() < PAGE_SIZE);
        }

        @Override
        public void onError(Throwable e) {
            // A failed page keeps what is shown; only an empty screen says the load failed.
            mNoticeListView.hideLoading();
            if (mNoticeList.isEmpty()) {
                mNoticeListView.showError();
            }
        }
    }
}

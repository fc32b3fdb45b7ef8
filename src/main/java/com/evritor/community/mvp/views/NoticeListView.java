/*
 * Declares the calls NoticeListPresenter makes on its screen: drawing the list, opening one
 * notice, switching between loading, error, retry, empty and content states, and marking when
 * paging has ended.
 */
package com.evritor.community.mvp.views;

import android.content.Context;

import com.evritor.community.data.RetNotice;

import java.util.Collection;

/**
 * What the notice list presenter shows through its screen.
 */
public interface NoticeListView {
    void renderNoticeList(Collection<RetNotice.NoticeInfo> noticeInfoCollection);

    void viewNoticeDetail(RetNotice.NoticeInfo noticeInfo);

    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError();

    void hideError();

    void showUI();

    void showEmpty();

    /**
     * @param loadAllList true once the last page has come, so no more can be pulled up
     */
    void loadAllList(boolean loadAllList);

    Context context();
}

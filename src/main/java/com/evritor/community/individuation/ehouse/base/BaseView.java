/*
 * View-side contract: it takes its presenter and exposes loading, toast, dialog and load-failure
 * display calls.
 */
package com.evritor.community.individuation.ehouse.base;

/**
 * <p>
 * 类描述：基础的V<br>
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
    void showLoading();
    void hideLoading();
    void showToast(String msg);
    void loadFail(boolean have);
    void showDialog();
    void dimissDialog();
}

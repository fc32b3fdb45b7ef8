/*
 * Loads the stewards and keeps one of them as the current target for the view's call and copy
 * actions. start shows loading and runs the UseCase. onNext stores the list, selects its first
 * entry and fills the view. showCurrentSteward moves the selection, and resume and pause switch
 * auto-play for lists with more than one steward. mStewardBean and mStewardBeanList are the shared
 * state these methods read.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import com.evritor.community.individuation.ehouse.bean.StewardBean;
import com.evritor.community.interactor.UseCase;
import com.evritor.community.net.exception.ApiException;
import com.evritor.community.utils.Utils;
import com.sina.weibo.sdk.utils.LogUtil;
import com.ixdatec.community.office.R;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class MyStewardPresenter implements MyStewardContract.Presenter {
    @Inject
    Activity mActivity;
    private static final String TAG = "MyStewardPresenter";
    private final MyStewardContract.View mView;
    private final UseCase mStewardUseCase;
    private StewardBean mStewardBean;
    private List<StewardBean> mStewardBeanList;

    @Inject
    public MyStewardPresenter(MyStewardContract.View view, UseCase stewardUseCase) {
        mView = view;
        mStewardUseCase = stewardUseCase;
    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showLoading();
        mStewardUseCase.execute(new MyStewardSubscriber(), "");
    }


    @Override
    public void callphone() {
        mView.callPhone(mStewardBean.getTelephone());
    }

    @Override
    public void copyWechatId() {
        // The injected Activity serves both as the clipboard context and as the source of the
        // success message string.
        Utils.copyToClipBoard(mActivity,mStewardBean.getWechatid());
        mView.showToast(mActivity.getString(R.string.copy_wechat_id_success));
    }

    @Override
    public void showCurrentSteward(int position) {
        // Positions past the end wrap around with modulo: with 3 stewards, position 7 selects
        // index 7 % 3 = 1.
        mStewardBean = mStewardBeanList.get(position % mStewardBeanList.size());
        mView.showStewardBean(mStewardBean);
    }

    @Override
    public void resume() {
        //管家多于一个时自动循环播放
        if (mStewardBeanList != null && mStewardBeanList.size() > 1) {
            mView.startAutoPlay(true);
        } else {
            // This branch also runs when no list has loaded yet (null), so auto-play stays off
            // until onNext delivers two or more stewards.
            mView.startAutoPlay(false);
        }
    }

    @Override
    public void pause() {
        mView.startAutoPlay(false);
    }

    @Override
    public void destroy() {
        if (mStewardUseCase != null) {
            mStewardUseCase.dispose();
        }
    }

    private class MyStewardSubscriber extends DisposableObserver<List<StewardBean> >{
        @Override
        public void onError(Throwable e) {
            if(e instanceof ApiException){
                ApiException apiException = (ApiException)e;
                // Error code "800" gets loadFail(true), the same flag used for an empty list, and
                // also opens the identity dialog. Every other ApiException and any other throwable
                // get loadFail(false).
                if(apiException.getErrorCode().equals("800")){
                    mView.loadFail(true);
                    mView.showIdentityDialog();
                }else{
                    mView.loadFail(false);
                }
            }else{
                mView.loadFail(false);
            }
            LogUtil.e(TAG, "onError:" + e.toString());
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(List<StewardBean> stewardBeanList) {
            if (stewardBeanList == null || stewardBeanList.isEmpty()) {
                mView.loadFail(true);
                return;
            }
            mStewardBeanList = stewardBeanList;
            mView.hideLoading();
            // The first steward becomes current, so callphone and copyWechatId have a target
            // before showCurrentSteward is ever called.
            mStewardBean = stewardBeanList.get(0);
            mView.showStewardBean(mStewardBean);
            mView.showStewardList(stewardBeanList);
            // This is true for one steward and false for more, and auto-play below uses the same
            // size test: 3 stewards give showIndicator(false) and startAutoPlay(true).
            mView.showIndicator(stewardBeanList.size() <= 1);
            if (stewardBeanList.size() <= 1) {
                mView.startAutoPlay(false);
            }else{
                mView.startAutoPlay(true);
            }
        }
    }
}

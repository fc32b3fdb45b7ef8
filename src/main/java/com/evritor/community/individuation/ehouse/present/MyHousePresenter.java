/*
 * Loads the house list and moves the list view through its loading, failure and content states.
 * start shows loading and runs the injected UseCase with an inner DisposableObserver. That
 * observer either hands a non-empty list to the view or reports a failure. destroy disposes the
 * UseCase, which ends any request still running.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.interactor.UseCase;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyHousePresenter implements MyHouseContract.Presenter {
    @Inject
    Activity mActivity;
    private final MyHouseContract.View mView;
    private final UseCase mHouseListCase;
    private List<HouseBean> mHouseBeanList;

    @Inject
    public MyHousePresenter(MyHouseContract.View view, UseCase houseListCase) {
        mView = view;
        mHouseListCase = houseListCase;
        mHouseBeanList = new ArrayList<>();
    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showLoading();
        getHouseList();
    }

    /**
    * @tip 获取我的房产列表
    */
    private void getHouseList() {
        // Each call runs the UseCase with a new observer and an empty string as the parameter.
        mHouseListCase.execute(new MyHouseSubscirber(), "");
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        if (mHouseListCase != null) {
            mHouseListCase.dispose();
        }

    }

    private final class MyHouseSubscirber extends DisposableObserver<List<HouseBean>> {
        @Override
        public void onError(Throwable e) {
            mView.loadFail(false);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(List<HouseBean> houseBeen) {
            // A null list and an empty list both become loadFail(true) and skip hideLoading, while
            // onError reports loadFail(false).
            if (houseBeen == null || houseBeen.isEmpty()) {
                mView.loadFail(true);
                return;
            }
            mView.hideLoading();
            mView.showHouseList(houseBeen);
        }
    }
}

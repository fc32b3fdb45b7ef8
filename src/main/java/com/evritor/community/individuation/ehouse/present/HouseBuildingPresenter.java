/*
 * Loads the list of buildings and shows it. start() shows loading and runs the injected use case.
 * The nested observer either hides loading and displays the list, or reports a failure; destroy
 * disposes the use case.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.interactor.UseCase;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class HouseBuildingPresenter implements HouseBuildingContract.Presenter {


    private final HouseBuildingContract.View mView;
    /**
     * Typed as the general UseCase, so the request it makes depends on what the injector binds
     * here.
     */
    private final UseCase mBuildingUseCase;

    @Inject
    public HouseBuildingPresenter(HouseBuildingContract.View view, UseCase buildingUseCase) {
        mView = view;
        mBuildingUseCase = buildingUseCase;
    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showLoading();
        mBuildingUseCase.execute(new HouseBuildingSubscriber(), "");
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        if (mBuildingUseCase != null) {
            mBuildingUseCase.dispose();
        }
    }

    private final class HouseBuildingSubscriber extends DisposableObserver<List<HouseBuildingBean>> {

        @Override
        public void onNext(List<HouseBuildingBean> houseBuildingBeen) {
            // An empty list counts as a failure just like null and is reported as loadFail(true);
            // errors use loadFail(false). Example: a list of size 0 never reaches
            // showBuildingList, while a list of size 1 hides loading and is shown.
            if (houseBuildingBeen == null || houseBuildingBeen.isEmpty()) {
                mView.loadFail(true);
            } else {
                mView.hideLoading();
                mView.showBuildingList(houseBuildingBeen);
            }
        }

        @Override
        public void onError(Throwable e) {
            mView.loadFail(false);
        }

        @Override
        public void onComplete() {

        }
    }
}

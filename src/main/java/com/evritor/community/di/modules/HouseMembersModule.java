/*
 * Supplies the house members screen's dependencies to Dagger. It returns the view and house given
 * at construction, the house's unit id as a String, and the injected HouseMembersUseCase as the
 * general UseCase type. A delete use case is built from the injected executors and HTTP helper
 * alone, with no house data.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.DeleteHouseMemberUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseMembersUseCase;
import com.evritor.community.individuation.ehouse.present.HouseMembersContract;
import com.evritor.community.interactor.UseCase;

import dagger.Provides;

@dagger.Module
public class HouseMembersModule {

    private final HouseMembersContract.View mView;
    private final HouseBean mHouseBean;

    /**
     * 构造函数
     *
     * @param view
     */
    public HouseMembersModule(HouseMembersContract.View view, HouseBean houseBean) {
        mView = view;
        mHouseBean = houseBean;
    }

    @PerActivity
    @Provides
    HouseMembersContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    HouseBean provideHouseBean() {
        return mHouseBean;
    }

    @PerActivity
    @Provides
    String provideUnitId() {
        // The unit id is read from the house when this binding is requested, so a null house fails
        // here. As an unqualified String, it answers any plain String request in this graph.
        return mHouseBean.getUnitId();
    }

    @PerActivity
    @Provides
    UseCase provideHouseMembersUseCase(HouseMembersUseCase houseMembersUseCase) {
        return houseMembersUseCase;
    }

    @PerActivity
    @Provides
    DeleteHouseMemberUseCase provideDeleteHouseMemberUseCase(ThreadExecutor threadExecutor,
                                                             PostExecutionThread postExecutionThread,
                                                             RetrofitHelper retrofitHelper) {
        return new DeleteHouseMemberUseCase(threadExecutor, postExecutionThread, retrofitHelper);
    }

}

/*
 * Supplies the add-member screen's dependencies to Dagger. The view and house passed to the
 * constructor are handed back unchanged. The use case is built from the injected executors and
 * HTTP helper plus the house's unit id.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.AddHouseMemberUseCase;
import com.evritor.community.individuation.ehouse.present.AddHouseMemberContract;

import dagger.Provides;

@dagger.Module
public class AddHouseMemberModule {

    private final AddHouseMemberContract.View mView;

    private final HouseBean mHouseBean;

    public AddHouseMemberModule(AddHouseMemberContract.View view, HouseBean houseBean) {
        mView = view;
        mHouseBean = houseBean;
    }

    @PerActivity
    @Provides
    AddHouseMemberContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    HouseBean provideHouseBean() {
        return mHouseBean;
    }

    @PerActivity
    @Provides
    AddHouseMemberUseCase provideAddHouseMemberUseCase(ThreadExecutor threadExecutor,
                                                       PostExecutionThread postExecutionThread,
                                                       RetrofitHelper retrofitHelper) {
        // The unit id is read from the house only when this method runs, so a null house is
        // accepted by the constructor and fails here with a NullPointerException.
        return new AddHouseMemberUseCase(threadExecutor, postExecutionThread, retrofitHelper,
                mHouseBean.getUnitId());
    }
}

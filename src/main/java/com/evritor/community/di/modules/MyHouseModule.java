/*
 * Binds the screen's MyHouseContract.View and exposes the injected MyHouseListCase as the general
 * UseCase, both at @PerActivity scope.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.individuation.ehouse.http.rxcase.MyHouseListCase;
import com.evritor.community.individuation.ehouse.present.MyHouseContract;
import com.evritor.community.interactor.UseCase;

import dagger.Provides;

@dagger.Module
public class MyHouseModule {
    private final MyHouseContract.View mView;

    public MyHouseModule(MyHouseContract.View view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    MyHouseContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    UseCase provideHouseListCase(MyHouseListCase myHouseListCase) {
        return myHouseListCase;
    }
}

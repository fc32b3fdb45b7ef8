/*
 * Supplies the house identity screen's view and a boolean flag, both fixed at construction, to
 * Dagger.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.individuation.ehouse.present.HouseIdentityContract;

import dagger.Provides;

@dagger.Module
public class HouseIdentityModule {
    private final HouseIdentityContract.View view;
    private final boolean isIdentityHouse;

    /**
     * 构造函数
     *
     * @param view
     */
    public HouseIdentityModule(HouseIdentityContract.View view, boolean isIdentityHouse) {
        this.view = view;
        this.isIdentityHouse = isIdentityHouse;
    }

    /**
     * This boolean binding is unqualified, so any boolean injected from this graph resolves to
     * this flag.
     */
    @PerActivity
    @Provides
    boolean provideIsHouseIdentity() {
        return isIdentityHouse;
    }

    @PerActivity
    @Provides
    HouseIdentityContract.View provideView() {
        return view;
    }

}

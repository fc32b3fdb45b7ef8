/*
 * Declares a per-activity graph on top of ApplicationComponent, built from ActivityModule and
 * HouseOwnerIdentityModule, which hands out a HouseOwnerIdentityPresenter through its single
 * accessor.
 */
package com.evritor.community.di.components;

import com.evritor.community.di.PerActivity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.HouseOwnerIdentityModule;
import com.evritor.community.individuation.ehouse.present.HouseOwnerIdentityPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, HouseOwnerIdentityModule.class})
public interface HouseOwnerIdentityComponent {
    HouseOwnerIdentityPresenter getHouseOwnerIdentityPresenter();
}

/*
 * Declares a per-activity graph that depends on ApplicationComponent, combines ActivityModule with
 * HouseBuildingModule, and returns a HouseBuildingPresenter from getPresenter.
 */
package com.evritor.community.di.components;

import com.evritor.community.di.PerActivity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.HouseBuildingModule;
import com.evritor.community.individuation.ehouse.present.HouseBuildingPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, HouseBuildingModule.class})
public interface HouseBuildingComponent {
    HouseBuildingPresenter getPresenter();
}

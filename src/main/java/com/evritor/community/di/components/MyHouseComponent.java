/*
 * Declares a per-activity graph depending on ApplicationComponent, combining ActivityModule and
 * MyHouseModule, and exposing a MyHousePresenter through getMyHousePresenter.
 */
package com.evritor.community.di.components;

import com.evritor.community.di.PerActivity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.MyHouseModule;
import com.evritor.community.individuation.ehouse.present.MyHousePresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, MyHouseModule.class})
public interface MyHouseComponent {
    MyHousePresenter getMyHousePresenter();
}

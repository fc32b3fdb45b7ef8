/*
 * Declares a per-activity graph that depends on ApplicationComponent, uses ActivityModule and
 * HouseMembersModule, and returns a HouseMembersPresenter from its accessor.
 */
package com.evritor.community.di.components;

import com.evritor.community.di.PerActivity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.HouseMembersModule;
import com.evritor.community.individuation.ehouse.present.HouseMembersPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, HouseMembersModule.class})
public interface HouseMembersComponent {
    HouseMembersPresenter getHouseMembersPresenter();
}

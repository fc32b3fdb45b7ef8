/*
 * Declares a per-activity graph on top of ApplicationComponent, built from ActivityModule and
 * HouseFamilyOrRenterIdentityModule, whose single accessor returns a
 * HouseFamilyOrRenterIdentityPresenter ready for use.
 */
package com.evritor.community.di.components;

import com.evritor.community.di.PerActivity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.HouseFamilyOrRenterIdentityModule;
import com.evritor.community.individuation.ehouse.present.HouseFamilyOrRenterIdentityPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, HouseFamilyOrRenterIdentityModule.class})
public interface HouseFamilyOrRenterIdentityComponent {
    HouseFamilyOrRenterIdentityPresenter getHouseFamilyOrRenterIdentityPresenter();
}

/*
 * Declares a per-activity graph depending on ApplicationComponent, combining ActivityModule and
 * MyStewardModule, and exposing a MyStewardPresenter through getStewardPresenter.
 */
package com.evritor.community.di.components;

import com.evritor.community.di.PerActivity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.MyStewardModule;
import com.evritor.community.individuation.ehouse.present.MyStewardPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, MyStewardModule.class})
public interface MyStewardComponent {
    MyStewardPresenter getStewardPresenter();
}

/*
 * Declares a screen-scoped graph built from ActivityModule, AddHouseMemberModule and what
 * ApplicationComponent exposes; its one method hands out an AddHouseMemberPresenter with those
 * dependencies supplied.
 */
package com.evritor.community.di.components;

import com.evritor.community.di.PerActivity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.AddHouseMemberModule;
import com.evritor.community.individuation.ehouse.present.AddHouseMemberPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AddHouseMemberModule.class})
public interface AddHouseMemberComponent {
    AddHouseMemberPresenter getAddHouseMemberPresenter();
}

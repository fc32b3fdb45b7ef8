/*
 * Declares a screen-scoped graph from ActivityModule, BillDetailsModule and ApplicationComponent's
 * exposed types, whose single method supplies a BillDetailsPresenter with its view and two use
 * cases.
 */
package com.evritor.community.di.components;

import com.evritor.community.di.PerActivity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.BillDetailsModule;
import com.evritor.community.individuation.ehouse.present.BillDetailsPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, BillDetailsModule.class})
public interface BillDetailsComponent {
    BillDetailsPresenter getBillDetailsPresenter();
}

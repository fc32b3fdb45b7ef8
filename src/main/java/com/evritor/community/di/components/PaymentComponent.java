/*
 * Declares a per-activity graph over ApplicationComponent with ActivityModule and PaymentModule,
 * whose only accessor returns a PaymentPresenter to the caller.
 */
package com.evritor.community.di.components;

import com.evritor.community.di.PerActivity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.PaymentModule;
import com.evritor.community.individuation.ehouse.present.PaymentPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, PaymentModule.class})
public interface PaymentComponent {
    PaymentPresenter getPaymentPresenter();
}

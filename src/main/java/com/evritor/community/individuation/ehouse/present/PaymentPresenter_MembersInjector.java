/*
 * Completes a constructed PaymentPresenter. It has no injected fields, so injection means
 * rejecting a null instance and then calling setPresenter, which registers the presenter with its
 * view.
 */
package com.evritor.community.individuation.ehouse.present;

import dagger.MembersInjector;

@SuppressWarnings("KotlinInternalInJava")
public final class PaymentPresenter_MembersInjector implements MembersInjector<PaymentPresenter> {
  public PaymentPresenter_MembersInjector() {  
  }

  public static MembersInjector<PaymentPresenter> create() {  
      return new PaymentPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PaymentPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter();
  }

  public static void injectSetPresenter(PaymentPresenter instance) {
    instance.setPresenter();
  }
}

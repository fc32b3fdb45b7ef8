/*
 * Finishes a BillDetailsPresenter after construction by calling setPresenter, which registers it
 * with its view; there are no fields to set.
 */
package com.evritor.community.individuation.ehouse.present;

import dagger.MembersInjector;

public final class BillDetailsPresenter_MembersInjector implements MembersInjector<BillDetailsPresenter> {
  public BillDetailsPresenter_MembersInjector() {  }

  public static MembersInjector<BillDetailsPresenter> create() {
    return new BillDetailsPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(BillDetailsPresenter instance) {
    // Throws on null before calling anything on the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter();
  }

  public static void injectSetPresenter(BillDetailsPresenter instance) {
    instance.setPresenter();
  }
}

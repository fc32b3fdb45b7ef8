/*
 * Fills a HouseMembersPresenter's Activity field and then calls its setPresenter method, in that
 * order, from a single Activity provider; the static helpers run either step on its own.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseMembersPresenter_MembersInjector
    implements MembersInjector<HouseMembersPresenter> {
  private final Provider<Activity> mActivityProvider;

  public HouseMembersPresenter_MembersInjector(Provider<Activity> mActivityProvider) {
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<HouseMembersPresenter> create(
      Provider<Activity> mActivityProvider) {
    return new HouseMembersPresenter_MembersInjector(mActivityProvider);
  }

  @Override
  public void injectMembers(HouseMembersPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is set before setPresenter runs, so anything reached from setPresenter can already
    // read mActivity; a null instance is rejected above instead of failing on this line.
    instance.mActivity = mActivityProvider.get();
    instance.setPresenter();
  }

  public static void injectMActivity(
      HouseMembersPresenter instance, Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectSetPresenter(HouseMembersPresenter instance) {
    instance.setPresenter();
  }
}

/*
 * Finishes a constructed MyStewardPresenter by storing an Activity from the provider in mActivity
 * and then calling setPresenter. copyWechatId later relies on that Activity. A null instance is
 * rejected with NullPointerException, and the static methods perform each step alone.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class MyStewardPresenter_MembersInjector implements MembersInjector<MyStewardPresenter> {
  private final Provider<Activity> mActivityProvider;

  public MyStewardPresenter_MembersInjector(Provider<Activity> mActivityProvider) {  
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<MyStewardPresenter> create(Provider<Activity> mActivityProvider) {  
      return new MyStewardPresenter_MembersInjector(mActivityProvider);
  }

  @Override
  public void injectMembers(MyStewardPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Activity is assigned before setPresenter, matching the order of the static helpers
    // below.
    instance.mActivity = mActivityProvider.get();
    instance.setPresenter();
  }

  public static void injectMActivity(MyStewardPresenter instance, Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectSetPresenter(MyStewardPresenter instance) {
    instance.setPresenter();
  }
}

/*
 * Finishes a constructed MyHousePresenter in two steps: it assigns mActivity from the provider,
 * then calls setPresenter, which registers the presenter with its view. A null instance throws
 * NullPointerException before any field is touched. The static methods expose each step alone.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class MyHousePresenter_MembersInjector implements MembersInjector<MyHousePresenter> {
  private final Provider<Activity> mActivityProvider;

  public MyHousePresenter_MembersInjector(Provider<Activity> mActivityProvider) {  
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<MyHousePresenter> create(Provider<Activity> mActivityProvider) {  
      return new MyHousePresenter_MembersInjector(mActivityProvider);
  }

  @Override
  public void injectMembers(MyHousePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is set first and the method runs second, the same order that the static helpers
    // offer one at a time.
    instance.mActivity = mActivityProvider.get();
    instance.setPresenter();
  }

  public static void injectMActivity(MyHousePresenter instance, Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectSetPresenter(MyHousePresenter instance) {
    instance.setPresenter();
  }
}

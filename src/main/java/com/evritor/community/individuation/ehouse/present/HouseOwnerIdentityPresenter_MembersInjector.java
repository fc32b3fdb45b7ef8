/*
 * Completes a HouseOwnerIdentityPresenter that already exists by setting its injected members. It
 * first takes an Activity from the held provider and stores it in mActivity, then calls
 * setPresenter, so the field is set before that method runs. The two static helpers each do one of
 * these steps alone. A null instance is rejected before anything is touched.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class HouseOwnerIdentityPresenter_MembersInjector implements MembersInjector<HouseOwnerIdentityPresenter> {
  private final Provider<Activity> mActivityProvider;

  public HouseOwnerIdentityPresenter_MembersInjector(Provider<Activity> mActivityProvider) {  
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<HouseOwnerIdentityPresenter> create(Provider<Activity> mActivityProvider) {  
      return new HouseOwnerIdentityPresenter_MembersInjector(mActivityProvider);
  }

  @Override
  public void injectMembers(HouseOwnerIdentityPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This asks the provider again on every injection, and the provider decides whether the same
    // Activity comes back.
    instance.mActivity = mActivityProvider.get();
    instance.setPresenter();
  }

  public static void injectMActivity(HouseOwnerIdentityPresenter instance, Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectSetPresenter(HouseOwnerIdentityPresenter instance) {
    instance.setPresenter();
  }
}

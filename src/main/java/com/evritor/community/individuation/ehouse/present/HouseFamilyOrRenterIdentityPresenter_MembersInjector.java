/*
 * Fills a presenter's injected members in a fixed order: first the mActivity field from its
 * provider, then the setPresenter method, which hands the presenter to its view. Because this
 * class writes mActivity directly, that field cannot be private.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseFamilyOrRenterIdentityPresenter_MembersInjector implements MembersInjector<HouseFamilyOrRenterIdentityPresenter> {
  private final Provider<Activity> mActivityProvider;

  public HouseFamilyOrRenterIdentityPresenter_MembersInjector(Provider<Activity> mActivityProvider) {
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<HouseFamilyOrRenterIdentityPresenter> create(Provider<Activity> mActivityProvider) {
    return new HouseFamilyOrRenterIdentityPresenter_MembersInjector(mActivityProvider);
  }

  @Override
  public void injectMembers(HouseFamilyOrRenterIdentityPresenter instance) {
    // A null instance is rejected at once instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mActivity = mActivityProvider.get();
    instance.setPresenter();
  }
  /**
   * These static helpers each perform one step alone, for callers that inject a single member.
   */
  public static void injectMActivity(HouseFamilyOrRenterIdentityPresenter instance, Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectSetPresenter(HouseFamilyOrRenterIdentityPresenter instance) {
    instance.setPresenter();
  }
}

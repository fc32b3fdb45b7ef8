/*
 * Completes an AddHouseMemberPresenter after construction. It sets the Activity field from a
 * provider and then calls setPresenter, which registers the presenter with its view.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddHouseMemberPresenter_MembersInjector implements MembersInjector<AddHouseMemberPresenter> {
  private final Provider<Activity> mActivityProvider;

  public AddHouseMemberPresenter_MembersInjector(Provider<Activity> mActivityProvider) {
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<AddHouseMemberPresenter> create(Provider<Activity> mActivityProvider) {
    return new AddHouseMemberPresenter_MembersInjector(mActivityProvider);
  }

  @Override
  public void injectMembers(AddHouseMemberPresenter instance) {
    // Null is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is set before setPresenter, so the Activity is already in place when the presenter
    // is handed to the view.
    instance.mActivity = mActivityProvider.get();
    instance.setPresenter();
  }

  /**
   * Static helpers that each perform one injection step on their own, without the null check.
   */
  public static void injectMActivity(AddHouseMemberPresenter instance, Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectSetPresenter(AddHouseMemberPresenter instance) {
    instance.setPresenter();
  }
}

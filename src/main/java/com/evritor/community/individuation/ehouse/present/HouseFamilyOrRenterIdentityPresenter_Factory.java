/*
 * A Dagger factory that produces a HouseFamilyOrRenterIdentityPresenter on each get(). It takes
 * the view and the identity case from their providers, constructs the presenter with them, and
 * then lets the members injector set mActivity and call setPresenter. Only after those steps does
 * the view hold a reference to the presenter.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseFamilyOrRenterCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HouseFamilyOrRenterIdentityPresenter_Factory
        implements Factory<HouseFamilyOrRenterIdentityPresenter> {
  /**
   * This injector completes each presenter after construction; without it, mActivity would stay
   * null and the view would never receive its presenter.
   */
  private final MembersInjector<HouseFamilyOrRenterIdentityPresenter> houseFamilyOrRenterIdentityPresenterMembersInjector;
  private final Provider<HouseFamilyOrRenterIdentityContract.View> viewProvider;
  private final Provider<IdentityHouseFamilyOrRenterCase> identityHouseFamilyOrRenterCaseProvider;

  public HouseFamilyOrRenterIdentityPresenter_Factory(
      MembersInjector<HouseFamilyOrRenterIdentityPresenter> houseFamilyOrRenterIdentityPresenterMembersInjector,
      Provider<HouseFamilyOrRenterIdentityContract.View> viewProvider,
      Provider<IdentityHouseFamilyOrRenterCase> identityHouseFamilyOrRenterCaseProvider) {
    // These asserts only act when assertions are enabled; otherwise a null provider goes unnoticed
    // until get().
    assert houseFamilyOrRenterIdentityPresenterMembersInjector != null;
    this.houseFamilyOrRenterIdentityPresenterMembersInjector = houseFamilyOrRenterIdentityPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert identityHouseFamilyOrRenterCaseProvider != null;
    this.identityHouseFamilyOrRenterCaseProvider = identityHouseFamilyOrRenterCaseProvider;
  }

  @Override
  public HouseFamilyOrRenterIdentityPresenter get() {
    // Injection has to follow construction, because setPresenter passes the finished instance to
    // the view.
    return MembersInjectors.injectMembers(
        houseFamilyOrRenterIdentityPresenterMembersInjector,
        new HouseFamilyOrRenterIdentityPresenter(
            viewProvider.get(), identityHouseFamilyOrRenterCaseProvider.get()));
  }

  /**
   * create only stores the three arguments; nothing is provided until get() is called.
   */
  public static Factory<HouseFamilyOrRenterIdentityPresenter> create(
      MembersInjector<HouseFamilyOrRenterIdentityPresenter> houseFamilyOrRenterIdentityPresenterMembersInjector,
      Provider<HouseFamilyOrRenterIdentityContract.View> viewProvider,
      Provider<IdentityHouseFamilyOrRenterCase> identityHouseFamilyOrRenterCaseProvider) {
    return new HouseFamilyOrRenterIdentityPresenter_Factory(
        houseFamilyOrRenterIdentityPresenterMembersInjector,
        viewProvider,
        identityHouseFamilyOrRenterCaseProvider);
  }
}

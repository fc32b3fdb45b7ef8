/*
 * Builds AddHouseMemberPresenter for Dagger. get() pulls the view, use case and house bean from
 * their providers and constructs the presenter. It then hands the presenter to the members
 * injector, which sets the Activity field and calls setPresenter. Construction has to come first,
 * because the field and the view link can only be set on an existing instance.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.http.rxcase.AddHouseMemberUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddHouseMemberPresenter_Factory
        implements Factory<AddHouseMemberPresenter> {
  /**
   * Runs after construction; this is the step where the presenter registers itself with the view.
   */
  private final MembersInjector<AddHouseMemberPresenter> addHouseMemberPresenterMembersInjector;
  private final Provider<AddHouseMemberContract.View> viewProvider;
  private final Provider<AddHouseMemberUseCase> addHouseMemberUseCaseProvider;
  private final Provider<HouseBean> houseBeanProvider;

  public AddHouseMemberPresenter_Factory(
      MembersInjector<AddHouseMemberPresenter> addHouseMemberPresenterMembersInjector,
      Provider<AddHouseMemberContract.View> viewProvider,
      Provider<AddHouseMemberUseCase> addHouseMemberUseCaseProvider,
      Provider<HouseBean> houseBeanProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; otherwise a null provider
    // fails later, inside get().
    assert addHouseMemberPresenterMembersInjector != null;
    this.addHouseMemberPresenterMembersInjector = addHouseMemberPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert addHouseMemberUseCaseProvider != null;
    this.addHouseMemberUseCaseProvider = addHouseMemberUseCaseProvider;
    assert houseBeanProvider != null;
    this.houseBeanProvider = houseBeanProvider;
  }

  @Override
  public AddHouseMemberPresenter get() {
    // Each call builds a new presenter and calls each provider's get() once.
    return MembersInjectors.injectMembers(
        addHouseMemberPresenterMembersInjector,
        new AddHouseMemberPresenter(
            viewProvider.get(), addHouseMemberUseCaseProvider.get(), houseBeanProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, so callers can build the factory through the
   * Factory interface type.
   */
  public static Factory<AddHouseMemberPresenter> create(
      MembersInjector<AddHouseMemberPresenter> addHouseMemberPresenterMembersInjector,
      Provider<AddHouseMemberContract.View> viewProvider,
      Provider<AddHouseMemberUseCase> addHouseMemberUseCaseProvider,
      Provider<HouseBean> houseBeanProvider) {
    return new AddHouseMemberPresenter_Factory(
        addHouseMemberPresenterMembersInjector,
        viewProvider,
        addHouseMemberUseCaseProvider,
        houseBeanProvider);
  }
}

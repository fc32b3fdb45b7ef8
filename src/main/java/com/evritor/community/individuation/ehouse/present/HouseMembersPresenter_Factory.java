/*
 * Builds HouseMembersPresenter instances for Dagger. Each get() call pulls a value from each of
 * the four constructor providers, constructs the presenter, then passes it to the members injector
 * so that field and method injection run after construction. The providers and the injector are
 * fixed when the factory is created and are shared by every get() call. create() is a static
 * shortcut to the constructor.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.http.rxcase.DeleteHouseMemberUseCase;
import com.evritor.community.interactor.UseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HouseMembersPresenter_Factory implements Factory<HouseMembersPresenter> {
  private final MembersInjector<HouseMembersPresenter> houseMembersPresenterMembersInjector;

  private final Provider<HouseMembersContract.View> viewProvider;

  /**
   * Typed as the plain UseCase interface, so whatever UseCase binding the component supplies
   * becomes the presenter's second constructor argument.
   */
  private final Provider<UseCase> houseMembersUseCaseProvider;

  private final Provider<HouseBean> houseBeanProvider;

  private final Provider<DeleteHouseMemberUseCase> deleteHouseMemberUseCaseProvider;

  public HouseMembersPresenter_Factory(
      MembersInjector<HouseMembersPresenter> houseMembersPresenterMembersInjector,
      Provider<HouseMembersContract.View> viewProvider,
      Provider<UseCase> houseMembersUseCaseProvider,
      Provider<HouseBean> houseBeanProvider,
      Provider<DeleteHouseMemberUseCase> deleteHouseMemberUseCaseProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // here and fails later, when get() dereferences it.
    assert houseMembersPresenterMembersInjector != null;
    this.houseMembersPresenterMembersInjector = houseMembersPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert houseMembersUseCaseProvider != null;
    this.houseMembersUseCaseProvider = houseMembersUseCaseProvider;
    assert houseBeanProvider != null;
    this.houseBeanProvider = houseBeanProvider;
    assert deleteHouseMemberUseCaseProvider != null;
    this.deleteHouseMemberUseCaseProvider = deleteHouseMemberUseCaseProvider;
  }

  @Override
  public HouseMembersPresenter get() {
    // Construction must finish before injectMembers, because the injector sets mActivity and calls
    // setPresenter on the already-built object; MembersInjectors.injectMembers returns that same
    // instance.
    return MembersInjectors.injectMembers(
        houseMembersPresenterMembersInjector,
        new HouseMembersPresenter(
            viewProvider.get(),
            houseMembersUseCaseProvider.get(),
            houseBeanProvider.get(),
            deleteHouseMemberUseCaseProvider.get()));
  }

  public static Factory<HouseMembersPresenter> create(
      MembersInjector<HouseMembersPresenter> houseMembersPresenterMembersInjector,
      Provider<HouseMembersContract.View> viewProvider,
      Provider<UseCase> houseMembersUseCaseProvider,
      Provider<HouseBean> houseBeanProvider,
      Provider<DeleteHouseMemberUseCase> deleteHouseMemberUseCaseProvider) {  
      return new HouseMembersPresenter_Factory(
        houseMembersPresenterMembersInjector,
        viewProvider,
        houseMembersUseCaseProvider,
        houseBeanProvider,
        deleteHouseMemberUseCaseProvider);
  }
}

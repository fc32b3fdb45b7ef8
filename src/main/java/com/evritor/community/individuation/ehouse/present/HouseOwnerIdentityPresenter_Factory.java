/*
 * Builds HouseOwnerIdentityPresenter instances for Dagger. get() draws one value from each of the
 * five constructor providers, constructs the presenter, then runs the members injector on it. That
 * injector step covers the presenter's @Inject Activity field and its @Inject setPresenter method;
 * without it, mActivity would stay null and the view would never receive its presenter. The
 * providers are fixed when the factory is created and shared by every get() call. create() only
 * wraps the constructor.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityConfirmAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityRequestAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseOwnerUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.PropertyServiceNumberUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HouseOwnerIdentityPresenter_Factory implements Factory<HouseOwnerIdentityPresenter> {
  private final MembersInjector<HouseOwnerIdentityPresenter> houseOwnerIdentityPresenterMembersInjector;

  private final Provider<HouseOwnerIdentityContract.View> viewProvider;

  /**
   * Supplies the concrete PropertyServiceNumberUseCase that the presenter constructor requires;
   * the presenter then stores it as a plain UseCase.
   */
  private final Provider<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseProvider;

  private final Provider<HouseIdentityRequestAuthCodeCase> requestAuthCodeCaseProvider;

  private final Provider<HouseIdentityConfirmAuthCodeCase> confirmAuthCodeCaseProvider;

  private final Provider<IdentityHouseOwnerUseCase> identityHouseOwnerUseCaseProvider;

  public HouseOwnerIdentityPresenter_Factory(
      MembersInjector<HouseOwnerIdentityPresenter> houseOwnerIdentityPresenterMembersInjector,
      Provider<HouseOwnerIdentityContract.View> viewProvider,
      Provider<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseProvider,
      Provider<HouseIdentityRequestAuthCodeCase> requestAuthCodeCaseProvider,
      Provider<HouseIdentityConfirmAuthCodeCase> confirmAuthCodeCaseProvider,
      Provider<IdentityHouseOwnerUseCase> identityHouseOwnerUseCaseProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is kept
    // and fails only when get() dereferences it.
    assert houseOwnerIdentityPresenterMembersInjector != null;
    this.houseOwnerIdentityPresenterMembersInjector = houseOwnerIdentityPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert propertyServiceNumberUseCaseProvider != null;
    this.propertyServiceNumberUseCaseProvider = propertyServiceNumberUseCaseProvider;
    assert requestAuthCodeCaseProvider != null;
    this.requestAuthCodeCaseProvider = requestAuthCodeCaseProvider;
    assert confirmAuthCodeCaseProvider != null;
    this.confirmAuthCodeCaseProvider = confirmAuthCodeCaseProvider;
    assert identityHouseOwnerUseCaseProvider != null;
    this.identityHouseOwnerUseCaseProvider = identityHouseOwnerUseCaseProvider;
  }

  @Override
  public HouseOwnerIdentityPresenter get() {
    // Each call builds a new presenter from fresh provider values. The argument order must match
    // the constructor: view, then the service-number, request-code, confirm-code and identity use
    // cases.
    return MembersInjectors.injectMembers(
        houseOwnerIdentityPresenterMembersInjector,
        new HouseOwnerIdentityPresenter(
            viewProvider.get(),
            propertyServiceNumberUseCaseProvider.get(),
            requestAuthCodeCaseProvider.get(),
            confirmAuthCodeCaseProvider.get(),
            identityHouseOwnerUseCaseProvider.get()));
  }

  /**
   * Adds nothing beyond calling the constructor, so the same assertions and field setup apply.
   */
  public static Factory<HouseOwnerIdentityPresenter> create(
      MembersInjector<HouseOwnerIdentityPresenter> houseOwnerIdentityPresenterMembersInjector,
      Provider<HouseOwnerIdentityContract.View> viewProvider,
      Provider<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseProvider,
      Provider<HouseIdentityRequestAuthCodeCase> requestAuthCodeCaseProvider,
      Provider<HouseIdentityConfirmAuthCodeCase> confirmAuthCodeCaseProvider,
      Provider<IdentityHouseOwnerUseCase> identityHouseOwnerUseCaseProvider) {  
      return new HouseOwnerIdentityPresenter_Factory(
        houseOwnerIdentityPresenterMembersInjector,
        viewProvider,
        propertyServiceNumberUseCaseProvider,
        requestAuthCodeCaseProvider,
        confirmAuthCodeCaseProvider,
        identityHouseOwnerUseCaseProvider);
  }
}

/*
 * Builds PaymentPresenter instances on request. get takes a view, a TotalPaymentUseCase and a
 * PaymentDetailsCase from their three providers and passes them to the constructor in that order.
 * It then runs the members injector, which calls setPresenter, before returning the presenter.
 * Each get creates a new presenter with values fresh from the providers, and create is a static
 * shortcut for the constructor with the same arguments.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.TotalPaymentUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final MembersInjector<PaymentPresenter> paymentPresenterMembersInjector;

  private final Provider<PaymentContract.View> viewProvider;

  private final Provider<TotalPaymentUseCase> totalPaymentUseCaseProvider;

  private final Provider<PaymentDetailsCase> paymentDetailsCaseProvider;

  public PaymentPresenter_Factory(
      MembersInjector<PaymentPresenter> paymentPresenterMembersInjector,
      Provider<PaymentContract.View> viewProvider,
      Provider<TotalPaymentUseCase> totalPaymentUseCaseProvider,
      Provider<PaymentDetailsCase> paymentDetailsCaseProvider) {  
    // These asserts only check when the JVM runs with assertions enabled; otherwise the values are
    // stored as given.
    assert paymentPresenterMembersInjector != null;
    this.paymentPresenterMembersInjector = paymentPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert totalPaymentUseCaseProvider != null;
    this.totalPaymentUseCaseProvider = totalPaymentUseCaseProvider;
    assert paymentDetailsCaseProvider != null;
    this.paymentDetailsCaseProvider = paymentDetailsCaseProvider;
  }

  @Override
  public PaymentPresenter get() {  
    // setPresenter uses the mView set by the constructor, so member injection has to run after
    // construction.
    return MembersInjectors.injectMembers(
        paymentPresenterMembersInjector,
        new PaymentPresenter(
            viewProvider.get(), totalPaymentUseCaseProvider.get(), paymentDetailsCaseProvider.get()));
  }

  public static Factory<PaymentPresenter> create(
      MembersInjector<PaymentPresenter> paymentPresenterMembersInjector,
      Provider<PaymentContract.View> viewProvider,
      Provider<TotalPaymentUseCase> totalPaymentUseCaseProvider,
      Provider<PaymentDetailsCase> paymentDetailsCaseProvider) {  
    return new PaymentPresenter_Factory(
        paymentPresenterMembersInjector,
        viewProvider,
        totalPaymentUseCaseProvider,
        paymentDetailsCaseProvider);
  }
}

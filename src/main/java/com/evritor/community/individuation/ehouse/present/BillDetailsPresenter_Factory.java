/*
 * Builds BillDetailsPresenter for Dagger. get() takes the view and both use cases from their
 * providers, constructs the presenter, and then passes it through the members injector. The
 * injector calls setPresenter to link the new presenter to its view.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.http.rxcase.BillDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.BillOrderCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillDetailsPresenter_Factory implements Factory<BillDetailsPresenter> {
  /**
   * Applied to each new instance after construction to perform the view link.
   */
  private final MembersInjector<BillDetailsPresenter> billDetailsPresenterMembersInjector;

  private final Provider<BillDetailsContract.View> viewProvider;

  private final Provider<BillDetailsCase> billDetailsCaseProvider;

  private final Provider<BillOrderCase> billOrderCaseProvider;

  public BillDetailsPresenter_Factory(
      MembersInjector<BillDetailsPresenter> billDetailsPresenterMembersInjector,
      Provider<BillDetailsContract.View> viewProvider,
      Provider<BillDetailsCase> billDetailsCaseProvider,
      Provider<BillOrderCase> billOrderCaseProvider) {
    // These null checks only run when assertions are enabled.
    assert billDetailsPresenterMembersInjector != null;
    this.billDetailsPresenterMembersInjector = billDetailsPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert billDetailsCaseProvider != null;
    this.billDetailsCaseProvider = billDetailsCaseProvider;
    assert billOrderCaseProvider != null;
    this.billOrderCaseProvider = billOrderCaseProvider;
  }

  @Override
  public BillDetailsPresenter get() {
    // Each call builds a new presenter from fresh provider values and injects it before returning
    // it.
    return MembersInjectors.injectMembers(
        billDetailsPresenterMembersInjector,
        new BillDetailsPresenter(
            viewProvider.get(), billDetailsCaseProvider.get(), billOrderCaseProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<BillDetailsPresenter> create(
      MembersInjector<BillDetailsPresenter> billDetailsPresenterMembersInjector,
      Provider<BillDetailsContract.View> viewProvider,
      Provider<BillDetailsCase> billDetailsCaseProvider,
      Provider<BillOrderCase> billOrderCaseProvider) {
    return new BillDetailsPresenter_Factory(
        billDetailsPresenterMembersInjector,
        viewProvider,
        billDetailsCaseProvider,
        billOrderCaseProvider);
  }
}

/*
 * Builds MyHousePresenter instances on request. get takes a view and a UseCase from their
 * providers and passes them to the constructor. It then runs the members injector on the new
 * object, so mActivity is set and setPresenter has run before the presenter is returned. Each get
 * builds a new presenter, and create is a static shortcut for the constructor.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.interactor.UseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class MyHousePresenter_Factory implements Factory<MyHousePresenter> {
  private final MembersInjector<MyHousePresenter> myHousePresenterMembersInjector;

  private final Provider<MyHouseContract.View> viewProvider;

  private final Provider<UseCase> houseListCaseProvider;

  public MyHousePresenter_Factory(
      MembersInjector<MyHousePresenter> myHousePresenterMembersInjector,
      Provider<MyHouseContract.View> viewProvider,
      Provider<UseCase> houseListCaseProvider) {  
    assert myHousePresenterMembersInjector != null;
    this.myHousePresenterMembersInjector = myHousePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert houseListCaseProvider != null;
    this.houseListCaseProvider = houseListCaseProvider;
  }

  @Override
  public MyHousePresenter get() {  
    // Member injection must come after construction, because setPresenter uses the mView that the
    // constructor assigns.
    return MembersInjectors.injectMembers(
        myHousePresenterMembersInjector, new MyHousePresenter(viewProvider.get(), houseListCaseProvider.get()));
  }

  public static Factory<MyHousePresenter> create(
      MembersInjector<MyHousePresenter> myHousePresenterMembersInjector,
      Provider<MyHouseContract.View> viewProvider,
      Provider<UseCase> houseListCaseProvider) {  
    return new MyHousePresenter_Factory(myHousePresenterMembersInjector, viewProvider, houseListCaseProvider);
  }
}

/*
 * Builds MyStewardPresenter instances on request. get takes a view and a steward UseCase from
 * their providers and constructs the presenter with them. It then passes the presenter through the
 * members injector, which sets mActivity and calls setPresenter before the presenter is returned.
 * Every get yields a new presenter, and create only wraps the constructor.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.interactor.UseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class MyStewardPresenter_Factory implements Factory<MyStewardPresenter> {
  private final MembersInjector<MyStewardPresenter> myStewardPresenterMembersInjector;

  private final Provider<MyStewardContract.View> viewProvider;

  private final Provider<UseCase> stewardUseCaseProvider;

  public MyStewardPresenter_Factory(
      MembersInjector<MyStewardPresenter> myStewardPresenterMembersInjector,
      Provider<MyStewardContract.View> viewProvider,
      Provider<UseCase> stewardUseCaseProvider) {  
    assert myStewardPresenterMembersInjector != null;
    this.myStewardPresenterMembersInjector = myStewardPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert stewardUseCaseProvider != null;
    this.stewardUseCaseProvider = stewardUseCaseProvider;
  }

  @Override
  public MyStewardPresenter get() {  
    // Member injection has to follow construction, since setPresenter hands the view the presenter
    // through the mView that the constructor set.
    return MembersInjectors.injectMembers(
        myStewardPresenterMembersInjector, new MyStewardPresenter(viewProvider.get(), stewardUseCaseProvider.get()));
  }

  public static Factory<MyStewardPresenter> create(
      MembersInjector<MyStewardPresenter> myStewardPresenterMembersInjector,
      Provider<MyStewardContract.View> viewProvider,
      Provider<UseCase> stewardUseCaseProvider) {  
    return new MyStewardPresenter_Factory(myStewardPresenterMembersInjector, viewProvider, stewardUseCaseProvider);
  }
}

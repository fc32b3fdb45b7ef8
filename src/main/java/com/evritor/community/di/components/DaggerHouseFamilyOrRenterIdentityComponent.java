/*
 * Builds the objects behind the family-or-renter identity presenter and hands that presenter out.
 * The Builder must receive an ActivityModule, a HouseFamilyOrRenterIdentityModule and an
 * ApplicationComponent. initialize then wires the providers in dependency order. The thread
 * executor and post-execution thread are fetched from the application component on every request.
 * The Activity, the view and the IdentityHouseFamilyOrRenterCase are cached per component
 * instance, while each getHouseFamilyOrRenterIdentityPresenter call goes to the presenter factory
 * again.
 */
package com.evritor.community.di.components;

import android.app.Activity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.ActivityModule_ActivityFactory;
import com.evritor.community.di.modules.HouseFamilyOrRenterIdentityModule;
import com.evritor.community.di.modules.HouseFamilyOrRenterIdentityModule_ProvideIdentityHouseFamilyOrRenterCaseFactory;
import com.evritor.community.di.modules.HouseFamilyOrRenterIdentityModule_ProvideViewFactory;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper_Factory;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseFamilyOrRenterCase;
import com.evritor.community.individuation.ehouse.present.HouseFamilyOrRenterIdentityContract;
import com.evritor.community.individuation.ehouse.present.HouseFamilyOrRenterIdentityPresenter;
import com.evritor.community.individuation.ehouse.present.HouseFamilyOrRenterIdentityPresenter_Factory;
import com.evritor.community.individuation.ehouse.present.HouseFamilyOrRenterIdentityPresenter_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerHouseFamilyOrRenterIdentityComponent implements HouseFamilyOrRenterIdentityComponent {
  private Provider<Activity> activityProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<HouseFamilyOrRenterIdentityContract.View> provideViewProvider;

  private Provider<IdentityHouseFamilyOrRenterCase> provideIdentityHouseFamilyOrRenterCaseProvider;

  private MembersInjector<HouseFamilyOrRenterIdentityPresenter> houseFamilyOrRenterIdentityPresenterMembersInjector;

  private Provider<HouseFamilyOrRenterIdentityPresenter> houseFamilyOrRenterIdentityPresenterProvider;

  /**
   * The constructor is private, so build() is the only way in, and it has already rejected missing
   * inputs. The assert only has effect when assertions are enabled.
   */
  private DaggerHouseFamilyOrRenterIdentityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck calls the module factory on the first get() only and caches that result, so
    // everything in this component shares one Activity.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // This plain Factory has no cache: each get() asks applicationComponent.threadExecutor()
    // again, so sharing is up to the application component. A null return throws
    // NullPointerException with the message below.
    this.threadExecutorProvider =
        new Factory<ThreadExecutor>() {
          // The value is copied from the builder when initialize runs, so giving the builder
          // another application component later does not reach this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ThreadExecutor get() {
            return Preconditions.checkNotNull(
                applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.postExecutionThreadProvider =
        new Factory<PostExecutionThread>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitHelperProvider = RetrofitHelper_Factory.create();

    this.provideViewProvider =
        DoubleCheck.provider(HouseFamilyOrRenterIdentityModule_ProvideViewFactory.create(builder.houseFamilyOrRenterIdentityModule));

    // This must run after the executor and Retrofit providers are assigned, because create keeps
    // the references it is passed. A field still null at this point would be stored as null and
    // would fail on first use.
    this.provideIdentityHouseFamilyOrRenterCaseProvider =
        DoubleCheck.provider(HouseFamilyOrRenterIdentityModule_ProvideIdentityHouseFamilyOrRenterCaseFactory.create(builder.houseFamilyOrRenterIdentityModule, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider));

    // The injector gets only the activity provider, so the Activity is the only value it can set
    // on presenter fields.
    this.houseFamilyOrRenterIdentityPresenterMembersInjector =
        HouseFamilyOrRenterIdentityPresenter_MembersInjector.create(activityProvider);

    // No DoubleCheck here, so each presenter request goes through the factory again. The view and
    // use case it receives still come from cached providers and are the same objects every time.
    this.houseFamilyOrRenterIdentityPresenterProvider =
        HouseFamilyOrRenterIdentityPresenter_Factory.create(
            houseFamilyOrRenterIdentityPresenterMembersInjector, provideViewProvider, provideIdentityHouseFamilyOrRenterCaseProvider);
  }

  @Override
  public HouseFamilyOrRenterIdentityPresenter getHouseFamilyOrRenterIdentityPresenter() {
    return houseFamilyOrRenterIdentityPresenterProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private HouseFamilyOrRenterIdentityModule houseFamilyOrRenterIdentityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public HouseFamilyOrRenterIdentityComponent build() {
      // The checks run in this order, so when several inputs are missing the exception names only
      // the first.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (houseFamilyOrRenterIdentityModule == null) {
        throw new IllegalStateException(HouseFamilyOrRenterIdentityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() creates a new component, and cached values live in that instance, so two
      // components never share their Activity or view.
      return new DaggerHouseFamilyOrRenterIdentityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument is rejected here with NullPointerException, so the checks in build() only
      // catch a setter that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder houseFamilyOrRenterIdentityModule(HouseFamilyOrRenterIdentityModule houseFamilyOrRenterIdentityModule) {
      this.houseFamilyOrRenterIdentityModule = Preconditions.checkNotNull(houseFamilyOrRenterIdentityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

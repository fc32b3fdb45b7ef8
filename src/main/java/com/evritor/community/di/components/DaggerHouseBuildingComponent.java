/*
 * Implements HouseBuildingComponent from a Builder holding ActivityModule, HouseBuildingModule and
 * a built ApplicationComponent. initialize builds a HouseBuildingUseCase through its own
 * constructor factory from the parent's thread executor and post-execution thread, a
 * RetrofitHelper and the module's project id, then passes it through the module, which exposes it
 * as a UseCase. The presenter factory receives the module's view and that UseCase on each
 * getPresenter call.
 */
package com.evritor.community.di.components;

import android.app.Activity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.ActivityModule_ActivityFactory;
import com.evritor.community.di.modules.HouseBuildingModule;
import com.evritor.community.di.modules.HouseBuildingModule_ProvideBuildingUseCaseFactory;
import com.evritor.community.di.modules.HouseBuildingModule_ProvideProjectIdFactory;
import com.evritor.community.di.modules.HouseBuildingModule_ProvideViewFactory;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper_Factory;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseBuildingUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseBuildingUseCase_Factory;
import com.evritor.community.individuation.ehouse.present.HouseBuildingContract;
import com.evritor.community.individuation.ehouse.present.HouseBuildingPresenter;
import com.evritor.community.individuation.ehouse.present.HouseBuildingPresenter_Factory;
import com.evritor.community.individuation.ehouse.present.HouseBuildingPresenter_MembersInjector;
import com.evritor.community.interactor.UseCase;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerHouseBuildingComponent implements HouseBuildingComponent {
  private Provider<Activity> activityProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<HouseBuildingContract.View> provideViewProvider;

  private Provider<String> provideProjectIdProvider;

  private Provider<HouseBuildingUseCase> houseBuildingUseCaseProvider;

  private Provider<UseCase> provideBuildingUseCaseProvider;

  private MembersInjector<HouseBuildingPresenter> houseBuildingPresenterMembersInjector;

  private Provider<HouseBuildingPresenter> houseBuildingPresenterProvider;

  private DaggerHouseBuildingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Uncached lookup: every get asks the parent component, throwing NullPointerException with
    // this message if it returns null.
    this.threadExecutorProvider =
        new Factory<ThreadExecutor>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ThreadExecutor get() {
            return Preconditions.checkNotNull(
                applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.postExecutionThreadProvider =
        new Factory<PostExecutionThread>() {
          // Captures the parent reference at initialize time; later builder calls do not change
          // it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Left uncached here; the use-case provider below receives it as a plain provider.
    this.retrofitHelperProvider = RetrofitHelper_Factory.create();

    this.provideViewProvider =
        DoubleCheck.provider(HouseBuildingModule_ProvideViewFactory.create(builder.houseBuildingModule));

    // Cached, so one project id string from the module serves every use case this component
    // builds.
    this.provideProjectIdProvider =
        DoubleCheck.provider(HouseBuildingModule_ProvideProjectIdFactory.create(builder.houseBuildingModule));

    // Not cached and given a no-op members injector, so each get asks the factory for a use case
    // with nothing injected after construction; it must follow the four providers it takes, since
    // create receives their current values.
    this.houseBuildingUseCaseProvider =
        HouseBuildingUseCase_Factory.create(MembersInjectors.<HouseBuildingUseCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider, provideProjectIdProvider);

    // The module method receives the use-case provider and returns a UseCase; DoubleCheck means it
    // runs at most once, so all presenters share that one UseCase even though the provider above
    // is uncached.
    this.provideBuildingUseCaseProvider =
        DoubleCheck.provider(HouseBuildingModule_ProvideBuildingUseCaseFactory.create(builder.houseBuildingModule, houseBuildingUseCaseProvider));

    // Takes no providers, so no member of the presenter is filled from this graph.
    this.houseBuildingPresenterMembersInjector =
        HouseBuildingPresenter_MembersInjector.create();

    // Uncached: each getPresenter request goes back to the factory with the same cached view and
    // UseCase.
    this.houseBuildingPresenterProvider =
        HouseBuildingPresenter_Factory.create(
            houseBuildingPresenterMembersInjector, provideViewProvider, provideBuildingUseCaseProvider);
  }

  @Override
  public HouseBuildingPresenter getPresenter() {
    return houseBuildingPresenterProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private HouseBuildingModule houseBuildingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Requires all three inputs, checked in this order; the first missing one is named in an
     * IllegalStateException.
     */
    public HouseBuildingComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (houseBuildingModule == null) {
        throw new IllegalStateException(HouseBuildingModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHouseBuildingComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder houseBuildingModule(HouseBuildingModule houseBuildingModule) {
      // Rejects null at once with NullPointerException; a later call replaces the module, which
      // matters only before build.
      this.houseBuildingModule = Preconditions.checkNotNull(houseBuildingModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Builds the house members presenter from an ActivityModule, a HouseMembersModule and an
 * ApplicationComponent supplied through the Builder. The module's unit id flows into
 * HouseMembersUseCase together with the application component's executors and a RetrofitHelper.
 * The module then exposes that use case as a plain UseCase, and the presenter receives it with the
 * view, a HouseBean and a DeleteHouseMemberUseCase. All module-provided values are cached per
 * component, but the presenter itself is requested from its factory anew each time.
 */
package com.evritor.community.di.components;

import android.app.Activity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.ActivityModule_ActivityFactory;
import com.evritor.community.di.modules.HouseMembersModule;
import com.evritor.community.di.modules.HouseMembersModule_ProvideDeleteHouseMemberUseCaseFactory;
import com.evritor.community.di.modules.HouseMembersModule_ProvideHouseBeanFactory;
import com.evritor.community.di.modules.HouseMembersModule_ProvideHouseMembersUseCaseFactory;
import com.evritor.community.di.modules.HouseMembersModule_ProvideUnitIdFactory;
import com.evritor.community.di.modules.HouseMembersModule_ProvideViewFactory;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper_Factory;
import com.evritor.community.individuation.ehouse.http.rxcase.DeleteHouseMemberUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseMembersUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseMembersUseCase_Factory;
import com.evritor.community.individuation.ehouse.present.HouseMembersContract;
import com.evritor.community.individuation.ehouse.present.HouseMembersPresenter;
import com.evritor.community.individuation.ehouse.present.HouseMembersPresenter_Factory;
import com.evritor.community.individuation.ehouse.present.HouseMembersPresenter_MembersInjector;
import com.evritor.community.interactor.UseCase;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerHouseMembersComponent implements HouseMembersComponent {
  private Provider<Activity> activityProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<HouseMembersContract.View> provideViewProvider;

  private Provider<String> provideUnitIdProvider;

  private Provider<HouseMembersUseCase> houseMembersUseCaseProvider;

  /**
   * The presenter is given this general UseCase provider, not houseMembersUseCaseProvider, so it
   * only sees the UseCase type.
   */
  private Provider<UseCase> provideHouseMembersUseCaseProvider;

  private Provider<HouseBean> provideHouseBeanProvider;

  private Provider<DeleteHouseMemberUseCase> provideDeleteHouseMemberUseCaseProvider;

  private MembersInjector<HouseMembersPresenter> houseMembersPresenterMembersInjector;

  private Provider<HouseMembersPresenter> houseMembersPresenterProvider;

  private DaggerHouseMembersComponent(Builder builder) {
    // The assert is active only when assertions are enabled; build() has already checked all three
    // inputs before this constructor runs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Cached with DoubleCheck: the first get() calls ActivityModule and later calls return that
    // same Activity.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Each get() calls applicationComponent.threadExecutor() again, without caching; a null result
    // throws NullPointerException instead of reaching a use case.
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
          // The application component is read from the builder once, at initialize time, so later
          // builder changes do not affect this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitHelperProvider = RetrofitHelper_Factory.create();

    this.provideViewProvider =
        DoubleCheck.provider(HouseMembersModule_ProvideViewFactory.create(builder.houseMembersModule));

    // Cached, so the unit id is taken from HouseMembersModule once and every HouseMembersUseCase
    // made here receives the same string.
    this.provideUnitIdProvider =
        DoubleCheck.provider(HouseMembersModule_ProvideUnitIdFactory.create(builder.houseMembersModule));

    // The no-op members injector means the use case gets everything through these constructor
    // arguments. This provider is uncached, so each get() reaches the factory again.
    this.houseMembersUseCaseProvider =
        HouseMembersUseCase_Factory.create(MembersInjectors.<HouseMembersUseCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider, provideUnitIdProvider);

    // The module method is given the provider, not an instance. DoubleCheck calls that method once
    // and reuses whatever UseCase it returns.
    this.provideHouseMembersUseCaseProvider =
        DoubleCheck.provider(HouseMembersModule_ProvideHouseMembersUseCaseFactory.create(builder.houseMembersModule, houseMembersUseCaseProvider));

    this.provideHouseBeanProvider =
        DoubleCheck.provider(HouseMembersModule_ProvideHouseBeanFactory.create(builder.houseMembersModule));

    // This must come after the executor and Retrofit providers are assigned, since create keeps
    // the references passed to it; reordering would hand it nulls.
    this.provideDeleteHouseMemberUseCaseProvider =
        DoubleCheck.provider(HouseMembersModule_ProvideDeleteHouseMemberUseCaseFactory.create(builder.houseMembersModule, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider));

    // The only dependency the injector can place into presenter fields is the Activity.
    this.houseMembersPresenterMembersInjector =
        HouseMembersPresenter_MembersInjector.create(activityProvider);

    // Every argument except the injector is a cached provider, so presenters from one component
    // share the view, the members use case, the HouseBean and the delete use case.
    this.houseMembersPresenterProvider =
        HouseMembersPresenter_Factory.create(
            houseMembersPresenterMembersInjector, provideViewProvider, provideHouseMembersUseCaseProvider, provideHouseBeanProvider, provideDeleteHouseMemberUseCaseProvider);
  }

  @Override
  public HouseMembersPresenter getHouseMembersPresenter() {
    return houseMembersPresenterProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private HouseMembersModule houseMembersModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public HouseMembersComponent build() {
      // The checks run in order, so only the first missing input is named when more than one is
      // absent.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (houseMembersModule == null) {
        throw new IllegalStateException(HouseMembersModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHouseMembersComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module fails here with NullPointerException rather than later in build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder houseMembersModule(HouseMembersModule houseMembersModule) {
      this.houseMembersModule = Preconditions.checkNotNull(houseMembersModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

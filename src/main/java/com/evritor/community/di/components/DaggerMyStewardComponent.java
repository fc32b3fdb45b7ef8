/*
 * Builds the steward presenter from an ActivityModule, a MyStewardModule and an
 * ApplicationComponent. The module's project id, the application component's executors and a
 * RetrofitHelper go into MyStewardUseCase. The module then exposes that use case as a plain
 * UseCase for the presenter alongside the view. Module values are cached per component instance,
 * whereas getStewardPresenter asks the presenter factory again on every call.
 */
package com.evritor.community.di.components;

import android.app.Activity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.ActivityModule_ActivityFactory;
import com.evritor.community.di.modules.MyStewardModule;
import com.evritor.community.di.modules.MyStewardModule_ProvideMyStewardUseCaseFactory;
import com.evritor.community.di.modules.MyStewardModule_ProvideProjectIdFactory;
import com.evritor.community.di.modules.MyStewardModule_ProvideViewFactory;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper_Factory;
import com.evritor.community.individuation.ehouse.http.rxcase.MyStewardUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.MyStewardUseCase_Factory;
import com.evritor.community.individuation.ehouse.present.MyStewardContract;
import com.evritor.community.individuation.ehouse.present.MyStewardPresenter;
import com.evritor.community.individuation.ehouse.present.MyStewardPresenter_Factory;
import com.evritor.community.individuation.ehouse.present.MyStewardPresenter_MembersInjector;
import com.evritor.community.interactor.UseCase;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMyStewardComponent implements MyStewardComponent {
  private Provider<Activity> activityProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<MyStewardContract.View> provideViewProvider;

  /**
   * Cached below, so the project id is read from MyStewardModule once per component.
   */
  private Provider<String> provideProjectIdProvider;

  private Provider<MyStewardUseCase> myStewardUseCaseProvider;

  private Provider<UseCase> provideMyStewardUseCaseProvider;

  private MembersInjector<MyStewardPresenter> myStewardPresenterMembersInjector;

  private Provider<MyStewardPresenter> myStewardPresenterProvider;

  private DaggerMyStewardComponent(Builder builder) {
    // The private constructor is reached only from build(), after its null checks; the assert
    // applies only with assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first Activity the module returns and hands that same object to every
    // later request.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // There is no cache here: every get() calls applicationComponent.threadExecutor(), and a null
    // result becomes a NullPointerException with this message.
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
          // This captures the application component once, when initialize runs.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitHelperProvider = RetrofitHelper_Factory.create();

    this.provideViewProvider =
        DoubleCheck.provider(MyStewardModule_ProvideViewFactory.create(builder.myStewardModule));

    // This must be assigned before the use case provider below, because that factory keeps the
    // reference it is given at creation.
    this.provideProjectIdProvider =
        DoubleCheck.provider(MyStewardModule_ProvideProjectIdFactory.create(builder.myStewardModule));

    // The members injector does nothing, so MyStewardUseCase receives everything through these
    // four providers. The factory itself is uncached.
    this.myStewardUseCaseProvider =
        MyStewardUseCase_Factory.create(MembersInjectors.<MyStewardUseCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider, provideProjectIdProvider);

    // DoubleCheck means the module's method runs once, and every later request returns the same
    // UseCase it produced from the steward case provider.
    this.provideMyStewardUseCaseProvider =
        DoubleCheck.provider(MyStewardModule_ProvideMyStewardUseCaseFactory.create(builder.myStewardModule, myStewardUseCaseProvider));

    // Only the Activity can be injected into presenter fields by this injector.
    this.myStewardPresenterMembersInjector =
        MyStewardPresenter_MembersInjector.create(activityProvider);

    // Both providers passed in are cached, so presenters from this component share one view and
    // one UseCase.
    this.myStewardPresenterProvider =
        MyStewardPresenter_Factory.create(
            myStewardPresenterMembersInjector, provideViewProvider, provideMyStewardUseCaseProvider);
  }

  @Override
  public MyStewardPresenter getStewardPresenter() {
    // The presenter provider has no DoubleCheck, so repeated calls are not promised the same
    // presenter.
    return myStewardPresenterProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private MyStewardModule myStewardModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MyStewardComponent build() {
      // These checks run in order, so the exception names only the first missing input.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (myStewardModule == null) {
        throw new IllegalStateException(MyStewardModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a new component with its own cached Activity, view, project id and
      // UseCase.
      return new DaggerMyStewardComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument fails here with NullPointerException, so build() only sees inputs that
      // were never set.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder myStewardModule(MyStewardModule myStewardModule) {
      this.myStewardModule = Preconditions.checkNotNull(myStewardModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

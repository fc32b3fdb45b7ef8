/*
 * Builds the house owner identity presenter from an ActivityModule, a HouseOwnerIdentityModule and
 * an ApplicationComponent. Every use case shares the application component's thread executor and
 * post-execution thread, re-read on each request, plus a RetrofitHelper. The module's project id
 * feeds PropertyServiceNumberUseCase, which the presenter receives directly. The
 * request-auth-code, confirm-auth-code and owner-identity cases come from module methods and are
 * cached per component. The presenter itself is not cached, so getHouseOwnerIdentityPresenter asks
 * its factory on every call.
 */
package com.evritor.community.di.components;

import android.app.Activity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.ActivityModule_ActivityFactory;
import com.evritor.community.di.modules.HouseOwnerIdentityModule;
import com.evritor.community.di.modules.HouseOwnerIdentityModule_ProvideConfirmAuthCodeCaseFactory;
import com.evritor.community.di.modules.HouseOwnerIdentityModule_ProvideIdentityHouseOwnerUseCaseFactory;
import com.evritor.community.di.modules.HouseOwnerIdentityModule_ProvideProjectIdFactory;
import com.evritor.community.di.modules.HouseOwnerIdentityModule_ProvideRequestAuthCodeCaseFactory;
import com.evritor.community.di.modules.HouseOwnerIdentityModule_ProvideViewFactory;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper_Factory;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityConfirmAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityRequestAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseOwnerUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.PropertyServiceNumberUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.PropertyServiceNumberUseCase_Factory;
import com.evritor.community.individuation.ehouse.present.HouseOwnerIdentityContract;
import com.evritor.community.individuation.ehouse.present.HouseOwnerIdentityPresenter;
import com.evritor.community.individuation.ehouse.present.HouseOwnerIdentityPresenter_Factory;
import com.evritor.community.individuation.ehouse.present.HouseOwnerIdentityPresenter_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerHouseOwnerIdentityComponent implements HouseOwnerIdentityComponent {
  private Provider<Activity> activityProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<HouseOwnerIdentityContract.View> provideViewProvider;

  /**
   * The project id is cached below, so all PropertyServiceNumberUseCase objects made by this
   * component get the same string.
   */
  private Provider<String> provideProjectIdProvider;

  /**
   * This is the one use case the presenter receives without a DoubleCheck wrapper, so each
   * presenter request reaches its factory again.
   */
  private Provider<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseProvider;

  private Provider<HouseIdentityRequestAuthCodeCase> provideRequestAuthCodeCaseProvider;

  private Provider<HouseIdentityConfirmAuthCodeCase> provideConfirmAuthCodeCaseProvider;

  private Provider<IdentityHouseOwnerUseCase> provideIdentityHouseOwnerUseCaseProvider;

  private MembersInjector<HouseOwnerIdentityPresenter> houseOwnerIdentityPresenterMembersInjector;

  private Provider<HouseOwnerIdentityPresenter> houseOwnerIdentityPresenterProvider;

  private DaggerHouseOwnerIdentityComponent(Builder builder) {
    // Only build() reaches this private constructor, after all three inputs were checked; the
    // assert runs only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // After the first get(), DoubleCheck returns the cached Activity, so the presenter injector
    // and any later request see one object.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // No cache: each get() delegates to applicationComponent.threadExecutor(), and a null return
    // is turned into a NullPointerException with the message below.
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
          // This captures the builder's application component at initialize time, so later changes
          // to the builder do not affect it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitHelperProvider = RetrofitHelper_Factory.create();

    this.provideViewProvider =
        DoubleCheck.provider(HouseOwnerIdentityModule_ProvideViewFactory.create(builder.houseOwnerIdentityModule));

    // The module is asked for the project id once and every later get() reuses it.
    this.provideProjectIdProvider =
        DoubleCheck.provider(HouseOwnerIdentityModule_ProvideProjectIdFactory.create(builder.houseOwnerIdentityModule));

    // A no-op members injector, so the use case depends only on these factory arguments. The
    // project id provider must already be assigned above, because create keeps the reference as it
    // is now.
    this.propertyServiceNumberUseCaseProvider =
        PropertyServiceNumberUseCase_Factory.create(MembersInjectors.<PropertyServiceNumberUseCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider, provideProjectIdProvider);

    // This case and the next two use the same three shared providers, and the module method
    // decides how each case is built from them. DoubleCheck makes that happen once per component.
    this.provideRequestAuthCodeCaseProvider =
        DoubleCheck.provider(HouseOwnerIdentityModule_ProvideRequestAuthCodeCaseFactory.create(builder.houseOwnerIdentityModule, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider));

    this.provideConfirmAuthCodeCaseProvider =
        DoubleCheck.provider(HouseOwnerIdentityModule_ProvideConfirmAuthCodeCaseFactory.create(builder.houseOwnerIdentityModule, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider));

    // Like the auth code cases, this one is built by the module from the executor and Retrofit
    // providers, not through a constructor factory.
    this.provideIdentityHouseOwnerUseCaseProvider =
        DoubleCheck.provider(HouseOwnerIdentityModule_ProvideIdentityHouseOwnerUseCaseFactory.create(builder.houseOwnerIdentityModule, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider));

    // The injector holds only the Activity provider, so the Activity is the only value placed into
    // presenter fields.
    this.houseOwnerIdentityPresenterMembersInjector =
        HouseOwnerIdentityPresenter_MembersInjector.create(activityProvider);

    // The arguments go in the order the presenter factory expects: view, service number case,
    // request and confirm auth code cases, then identity case.
    this.houseOwnerIdentityPresenterProvider =
        HouseOwnerIdentityPresenter_Factory.create(
            houseOwnerIdentityPresenterMembersInjector, provideViewProvider, propertyServiceNumberUseCaseProvider, provideRequestAuthCodeCaseProvider, provideConfirmAuthCodeCaseProvider, provideIdentityHouseOwnerUseCaseProvider);
  }

  @Override
  public HouseOwnerIdentityPresenter getHouseOwnerIdentityPresenter() {
    // A new factory request happens on each call, while the view and three of the four use cases
    // stay the same cached objects.
    return houseOwnerIdentityPresenterProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private HouseOwnerIdentityModule houseOwnerIdentityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public HouseOwnerIdentityComponent build() {
      // The order of these checks decides which missing input the exception names when several are
      // absent.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (houseOwnerIdentityModule == null) {
        throw new IllegalStateException(HouseOwnerIdentityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Cached values belong to the component this creates, so a second build() starts with fresh
      // ones.
      return new DaggerHouseOwnerIdentityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument fails immediately with NullPointerException, and the builder is returned
      // so calls can be chained.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder houseOwnerIdentityModule(HouseOwnerIdentityModule houseOwnerIdentityModule) {
      this.houseOwnerIdentityModule = Preconditions.checkNotNull(houseOwnerIdentityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

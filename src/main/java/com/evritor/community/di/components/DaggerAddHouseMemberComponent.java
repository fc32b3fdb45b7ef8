/*
 * Implements AddHouseMemberComponent by wiring its providers once, in initialize, from three
 * inputs the Builder must hold: ActivityModule, AddHouseMemberModule and a built
 * ApplicationComponent. The thread executor and post-execution thread come from the parent
 * component; the view, house bean and use case come from the module and are cached per component
 * instance. Each presenter request runs the presenter factory with those providers and hands the
 * Activity to the presenter's members injector.
 */
package com.evritor.community.di.components;

import android.app.Activity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.ActivityModule_ActivityFactory;
import com.evritor.community.di.modules.AddHouseMemberModule;
import com.evritor.community.di.modules.AddHouseMemberModule_ProvideAddHouseMemberUseCaseFactory;
import com.evritor.community.di.modules.AddHouseMemberModule_ProvideHouseBeanFactory;
import com.evritor.community.di.modules.AddHouseMemberModule_ProvideViewFactory;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper_Factory;
import com.evritor.community.individuation.ehouse.http.rxcase.AddHouseMemberUseCase;
import com.evritor.community.individuation.ehouse.present.AddHouseMemberContract;
import com.evritor.community.individuation.ehouse.present.AddHouseMemberPresenter;
import com.evritor.community.individuation.ehouse.present.AddHouseMemberPresenter_Factory;
import com.evritor.community.individuation.ehouse.present.AddHouseMemberPresenter_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAddHouseMemberComponent implements AddHouseMemberComponent {
  private Provider<Activity> activityProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<AddHouseMemberContract.View> provideViewProvider;

  private Provider<AddHouseMemberUseCase> provideAddHouseMemberUseCaseProvider;

  private Provider<HouseBean> provideHouseBeanProvider;

  private MembersInjector<AddHouseMemberPresenter> addHouseMemberPresenterMembersInjector;

  private Provider<AddHouseMemberPresenter> addHouseMemberPresenterProvider;

  private DaggerAddHouseMemberComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result, so the module's Activity is fetched once per component.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Not cached here: each get asks the parent component again, and checkNotNull throws
    // NullPointerException with this message if it answers null.
    this.threadExecutorProvider =
        new Factory<ThreadExecutor>() {
          // Copies the builder's reference when initialize runs, so setting a different parent on
          // the builder later does not change this component.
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

    // Not wrapped in DoubleCheck, so this component keeps no RetrofitHelper of its own; the use
    // case below is cached, so it keeps the one it got.
    this.retrofitHelperProvider = RetrofitHelper_Factory.create();

    this.provideViewProvider =
        DoubleCheck.provider(AddHouseMemberModule_ProvideViewFactory.create(builder.addHouseMemberModule));

    // Must stay after the three providers it receives, since create gets their current field
    // values; assigned earlier it would be handed null. Cached, so every presenter from this
    // component shares one use case.
    this.provideAddHouseMemberUseCaseProvider =
        DoubleCheck.provider(AddHouseMemberModule_ProvideAddHouseMemberUseCaseFactory.create(builder.addHouseMemberModule, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider));

    this.provideHouseBeanProvider =
        DoubleCheck.provider(AddHouseMemberModule_ProvideHouseBeanFactory.create(builder.addHouseMemberModule));

    // The only place activityProvider is used; the injector fills the presenter's injected members
    // after construction.
    this.addHouseMemberPresenterMembersInjector =
        AddHouseMemberPresenter_MembersInjector.create(activityProvider);

    // Not cached here, so each request goes back to the factory, while the view, use case and
    // house bean it receives stay the same per component.
    this.addHouseMemberPresenterProvider =
        AddHouseMemberPresenter_Factory.create(
            addHouseMemberPresenterMembersInjector, provideViewProvider, provideAddHouseMemberUseCaseProvider, provideHouseBeanProvider);
  }

  @Override
  public AddHouseMemberPresenter getAddHouseMemberPresenter() {
    return addHouseMemberPresenterProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AddHouseMemberModule addHouseMemberModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * All three inputs are required; build names the first missing one in an
     * IllegalStateException, checking in this order.
     */
    public AddHouseMemberComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (addHouseMemberModule == null) {
        throw new IllegalStateException(AddHouseMemberModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddHouseMemberComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected at once with NullPointerException, so build's checks only catch setters
      // never called; a repeat call replaces the earlier module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder addHouseMemberModule(AddHouseMemberModule addHouseMemberModule) {
      this.addHouseMemberModule = Preconditions.checkNotNull(addHouseMemberModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

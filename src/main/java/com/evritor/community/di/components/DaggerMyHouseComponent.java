/*
 * Builds the presenter for the house list screen from an ActivityModule, a MyHouseModule and an
 * ApplicationComponent. MyHouseListCase is made from the application component's executors and a
 * RetrofitHelper. The module then exposes it as a plain UseCase, which the presenter receives with
 * the view. The Activity, the view and that UseCase are cached per component instance, while each
 * getMyHousePresenter call goes to the presenter factory anew.
 */
package com.evritor.community.di.components;

import android.app.Activity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.ActivityModule_ActivityFactory;
import com.evritor.community.di.modules.MyHouseModule;
import com.evritor.community.di.modules.MyHouseModule_ProvideHouseListCaseFactory;
import com.evritor.community.di.modules.MyHouseModule_ProvideViewFactory;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper_Factory;
import com.evritor.community.individuation.ehouse.http.rxcase.MyHouseListCase;
import com.evritor.community.individuation.ehouse.http.rxcase.MyHouseListCase_Factory;
import com.evritor.community.individuation.ehouse.present.MyHouseContract;
import com.evritor.community.individuation.ehouse.present.MyHousePresenter;
import com.evritor.community.individuation.ehouse.present.MyHousePresenter_Factory;
import com.evritor.community.individuation.ehouse.present.MyHousePresenter_MembersInjector;
import com.evritor.community.interactor.UseCase;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMyHouseComponent implements MyHouseComponent {
  /**
   * DoubleCheck below makes ActivityModule supply the Activity once per component.
   */
  private Provider<Activity> activityProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<MyHouseContract.View> provideViewProvider;

  private Provider<MyHouseListCase> myHouseListCaseProvider;

  private Provider<UseCase> provideHouseListCaseProvider;

  private MembersInjector<MyHousePresenter> myHousePresenterMembersInjector;

  private Provider<MyHousePresenter> myHousePresenterProvider;

  private DaggerMyHouseComponent(Builder builder) {
    // build() checks every input before calling this, and the assert is checked only with
    // assertions enabled.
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

    // Each get() asks the application component again and does not cache; a null executor throws
    // NullPointerException before any use case is built with it.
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
          // This holds its own copy of the application component taken at initialize time,
          // independent of later builder changes.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitHelperProvider = RetrofitHelper_Factory.create();

    this.provideViewProvider =
        DoubleCheck.provider(MyHouseModule_ProvideViewFactory.create(builder.myHouseModule));

    // Unlike the other providers, this one gets no module argument: MyHouseListCase is built only
    // from the executors and Retrofit helper. It is uncached, and its members injector does
    // nothing.
    this.myHouseListCaseProvider =
        MyHouseListCase_Factory.create(MembersInjectors.<MyHouseListCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);

    // The module converts the list case provider into the general UseCase the presenter expects;
    // DoubleCheck runs that conversion once per component.
    this.provideHouseListCaseProvider =
        DoubleCheck.provider(MyHouseModule_ProvideHouseListCaseFactory.create(builder.myHouseModule, myHouseListCaseProvider));

    // The Activity is the only dependency this injector supplies to presenter fields.
    this.myHousePresenterMembersInjector =
        MyHousePresenter_MembersInjector.create(activityProvider);

    // The view and UseCase providers passed here are both cached, so every presenter from this
    // component shares them.
    this.myHousePresenterProvider =
        MyHousePresenter_Factory.create(
            myHousePresenterMembersInjector, provideViewProvider, provideHouseListCaseProvider);
  }

  @Override
  public MyHousePresenter getMyHousePresenter() {
    return myHousePresenterProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private MyHouseModule myHouseModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MyHouseComponent build() {
      // The first missing input in this order is the one named in the IllegalStateException.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (myHouseModule == null) {
        throw new IllegalStateException(MyHouseModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyHouseComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null here throws NullPointerException at once instead of failing in build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder myHouseModule(MyHouseModule myHouseModule) {
      this.myHouseModule = Preconditions.checkNotNull(myHouseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

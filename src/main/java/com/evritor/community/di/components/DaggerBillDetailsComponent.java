/*
 * Implements BillDetailsComponent from a Builder holding ActivityModule, BillDetailsModule and a
 * built ApplicationComponent. initialize connects the parent's thread executor and post-execution
 * thread, plus a RetrofitHelper factory, to two use cases from the module, one for details and one
 * for orders. The module's view and both use cases are cached per component, and each presenter
 * request passes them to the presenter factory. Providers must be assigned in dependency order,
 * because each create call receives the current field values.
 */
package com.evritor.community.di.components;

import android.app.Activity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.ActivityModule_ActivityFactory;
import com.evritor.community.di.modules.BillDetailsModule;
import com.evritor.community.di.modules.BillDetailsModule_ProvideBillDetailsCaseFactory;
import com.evritor.community.di.modules.BillDetailsModule_ProvideBillOrderCaseFactory;
import com.evritor.community.di.modules.BillDetailsModule_ProvideViewFactory;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper_Factory;
import com.evritor.community.individuation.ehouse.http.rxcase.BillDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.BillOrderCase;
import com.evritor.community.individuation.ehouse.present.BillDetailsContract;
import com.evritor.community.individuation.ehouse.present.BillDetailsPresenter;
import com.evritor.community.individuation.ehouse.present.BillDetailsPresenter_Factory;
import com.evritor.community.individuation.ehouse.present.BillDetailsPresenter_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerBillDetailsComponent implements BillDetailsComponent {
  private Provider<Activity> activityProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<BillDetailsContract.View> provideViewProvider;

  private Provider<BillDetailsCase> provideBillDetailsCaseProvider;

  private Provider<BillOrderCase> provideBillOrderCaseProvider;

  private MembersInjector<BillDetailsPresenter> billDetailsPresenterMembersInjector;

  private Provider<BillDetailsPresenter> billDetailsPresenterProvider;

  private DaggerBillDetailsComponent(Builder builder) {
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

    // Not cached here; each get asks the parent component, and a null answer throws
    // NullPointerException with the message below.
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
          // Reads builder.applicationComponent once at initialize, so later builder changes do not
          // reach this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Handed to both use-case factories below; without DoubleCheck this component caches no
    // instance of its own.
    this.retrofitHelperProvider = RetrofitHelper_Factory.create();

    this.provideViewProvider =
        DoubleCheck.provider(BillDetailsModule_ProvideViewFactory.create(builder.billDetailsModule));

    // Must follow the three providers it takes, since create receives their current field values.
    // Cached, so all presenters from this component share one details use case.
    this.provideBillDetailsCaseProvider =
        DoubleCheck.provider(BillDetailsModule_ProvideBillDetailsCaseFactory.create(builder.billDetailsModule, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider));

    // Built from the same three providers as the details case and cached in its own DoubleCheck,
    // so its module method runs at most once.
    this.provideBillOrderCaseProvider =
        DoubleCheck.provider(BillDetailsModule_ProvideBillOrderCaseFactory.create(builder.billDetailsModule, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider));

    // Takes no providers, so it has nothing from this graph to inject into the presenter's
    // members.
    this.billDetailsPresenterMembersInjector =
        BillDetailsPresenter_MembersInjector.create();

    // Not cached: every getBillDetailsPresenter call goes back to the factory, while the view and
    // use cases passed in stay fixed per component.
    this.billDetailsPresenterProvider =
        BillDetailsPresenter_Factory.create(
            billDetailsPresenterMembersInjector, provideViewProvider, provideBillDetailsCaseProvider, provideBillOrderCaseProvider);
  }

  @Override
  public BillDetailsPresenter getBillDetailsPresenter() {
    return billDetailsPresenterProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BillDetailsModule billDetailsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks inputs in declaration order and throws IllegalStateException naming the first one
     * never set.
     */
    public BillDetailsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (billDetailsModule == null) {
        throw new IllegalStateException(BillDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillDetailsComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null fails immediately with NullPointerException; calling a setter twice keeps the last
      // value.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder billDetailsModule(BillDetailsModule billDetailsModule) {
      this.billDetailsModule = Preconditions.checkNotNull(billDetailsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

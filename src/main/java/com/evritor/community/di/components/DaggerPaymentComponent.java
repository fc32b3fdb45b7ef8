/*
 * Builds the object graph for the payment screen and hands out PaymentPresenter instances. The
 * thread executor, the post-execution thread and Gson come from the ApplicationComponent, and
 * RetrofitHelper comes from its own factory. The view and the two use cases come from
 * PaymentModule and are scoped with DoubleCheck, so they are built once per component. The
 * presenter provider is not scoped, so each getPaymentPresenter call returns a new presenter, but
 * every one of those presenters shares the same view and use cases. Unlike the notice graph, build
 * requires all three parts to be set.
 */
package com.evritor.community.di.components;

import android.app.Activity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.ActivityModule_ActivityFactory;
import com.evritor.community.di.modules.PaymentModule;
import com.evritor.community.di.modules.PaymentModule_ProvidePaymentDetailsCaseFactory;
import com.evritor.community.di.modules.PaymentModule_ProvideTotalPaymentUseCaseFactory;
import com.evritor.community.di.modules.PaymentModule_ProvideViewFactory;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper_Factory;
import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.TotalPaymentUseCase;
import com.evritor.community.individuation.ehouse.present.PaymentContract;
import com.evritor.community.individuation.ehouse.present.PaymentPresenter;
import com.evritor.community.individuation.ehouse.present.PaymentPresenter_Factory;
import com.evritor.community.individuation.ehouse.present.PaymentPresenter_MembersInjector;
import com.google.gson.Gson;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPaymentComponent implements PaymentComponent {
  private Provider<Activity> activityProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Unscoped, so every factory that asks for a RetrofitHelper gets a newly built one rather than a
   * shared instance.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PaymentContract.View> provideViewProvider;

  private Provider<TotalPaymentUseCase> provideTotalPaymentUseCaseProvider;

  private Provider<PaymentDetailsCase> providePaymentDetailsCaseProvider;

  /**
   * Created with no providers; it is handed to the presenter factory, which applies it after
   * construction.
   */
  private MembersInjector<PaymentPresenter> paymentPresenterMembersInjector;

  private Provider<PaymentPresenter> paymentPresenterProvider;

  private DaggerPaymentComponent(Builder builder) {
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

    // Each get asks the ApplicationComponent again and throws NullPointerException with this
    // message if the answer is null.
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
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitHelperProvider = RetrofitHelper_Factory.create();

    // Gson is taken from the ApplicationComponent on each call; only the details use case below
    // asks for it.
    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Scoped, so PaymentModule.provideView runs at most once per component, and every presenter
    // from this component talks to that same view.
    this.provideViewProvider =
        DoubleCheck.provider(PaymentModule_ProvideViewFactory.create(builder.paymentModule));

    // Captures the executor, post-execution and RetrofitHelper providers, which is why those
    // fields must already be assigned above this line.
    this.provideTotalPaymentUseCaseProvider =
        DoubleCheck.provider(PaymentModule_ProvideTotalPaymentUseCaseFactory.create(builder.paymentModule, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider));

    // Like the total-payment case, but it also takes Gson; both use cases are cached once per
    // component.
    this.providePaymentDetailsCaseProvider =
        DoubleCheck.provider(PaymentModule_ProvidePaymentDetailsCaseFactory.create(builder.paymentModule, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider, gsonProvider));

    this.paymentPresenterMembersInjector =
        PaymentPresenter_MembersInjector.create();

    // Must come after every provider it receives; it wraps them together with the members injector
    // into the presenter factory.
    this.paymentPresenterProvider =
        PaymentPresenter_Factory.create(
            paymentPresenterMembersInjector, provideViewProvider, provideTotalPaymentUseCaseProvider, providePaymentDetailsCaseProvider);
  }

  /**
   * Each call builds a new presenter, because the presenter provider has no DoubleCheck around it.
   */
  @Override
  public PaymentPresenter getPaymentPresenter() {
    return paymentPresenterProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private PaymentModule paymentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Every part is required here, including PaymentModule: whichever is missing makes build throw
     * IllegalStateException naming its class.
     */
    public PaymentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (paymentModule == null) {
        throw new IllegalStateException(PaymentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentComponent(this);
    }

    /**
     * checkNotNull makes a null argument fail at this setter rather than at build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

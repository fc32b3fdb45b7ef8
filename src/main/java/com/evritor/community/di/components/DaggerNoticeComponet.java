/*
 * Builds the object graph for the notice screen, so that injecting a NoticeListFragment sets its
 * presenter and its recycler adapter. The constructor runs initialize once, and initialize chains
 * the providers in dependency order. The repository, the thread executor and the post-execution
 * thread come from the ApplicationComponent, and GetNoticeList is built from those three. The
 * presenter takes GetNoticeList plus the Params from NoticeModule, and the adapter takes the
 * Activity. Providers wrapped in DoubleCheck create their value once per component and then reuse
 * it, while the others build on every get. Build must have an ActivityModule and an
 * ApplicationComponent.
 */
package com.evritor.community.di.components;

import android.app.Activity;

import com.evritor.community.adapter.NoticeMVPRecyclerViewAdapter;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.ActivityModule_ActivityFactory;
import com.evritor.community.di.modules.NoticeModule;
import com.evritor.community.di.modules.NoticeModule_ProvideNoticeElmentFactory;
import com.evritor.community.di.modules.NoticeModule_ProvideNoticeMVPRecyclerViewAdapterFactory;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.interactor.GetNoticeList;
import com.evritor.community.interactor.GetNoticeList_Factory;
import com.evritor.community.mvp.presenters.NoticeListPresenter;
import com.evritor.community.mvp.presenters.NoticeListPresenter_Factory;
import com.evritor.community.notice.NoticeListFragment;
import com.evritor.community.notice.NoticeListFragment_MembersInjector;
import com.evritor.community.repository.NoticeRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNoticeComponet implements NoticeComponet {
  /**
   * Wrapped in DoubleCheck, so the adapter and anything else in this component see one Activity
   * instance for the component's life.
   */
  private Provider<Activity> activityProvider;

  private Provider<NoticeRepository> noticeRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<GetNoticeList> getNoticeListProvider;

  private Provider<GetNoticeList.Params> provideNoticeElmentProvider;

  private Provider<NoticeListPresenter> noticeListPresenterProvider;

  private Provider<NoticeMVPRecyclerViewAdapter> provideNoticeMVPRecyclerViewAdapterProvider;

  private MembersInjector<NoticeListFragment> noticeListFragmentMembersInjector;

  /**
   * Only reached through Builder.build, which has already rejected a missing ActivityModule or
   * ApplicationComponent, so the builder fields read below are non-null.
   */
  private DaggerNoticeComponet(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assignment order matters: each create call receives the current value of the provider fields
    // it is given, so a provider must be assigned before any later factory takes it, or that
    // factory would hold null.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Not cached: every get asks the ApplicationComponent again, and a null answer throws
    // NullPointerException with this message instead of reaching GetNoticeList.
    this.noticeRepositoryProvider =
        new Factory<NoticeRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public NoticeRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.noticeRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.threadExecutorProvider =
        new Factory<ThreadExecutor>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ThreadExecutor get() {
            return Preconditions.checkNotNull(
                applicationComponent.threadExecutor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.postExecutionThreadProvider =
        new Factory<PostExecutionThread>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                applicationComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // No DoubleCheck here, so each get builds a new GetNoticeList. Because the scoped presenter
    // provider calls it only once, this component ends up with one GetNoticeList behind its
    // presenter.
    this.getNoticeListProvider =
        GetNoticeList_Factory.create(
            MembersInjectors.<GetNoticeList>noOp(),
            noticeRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // The Params come from NoticeModule once per component and are shared by every presenter built
    // from it.
    this.provideNoticeElmentProvider =
        DoubleCheck.provider(NoticeModule_ProvideNoticeElmentFactory.create(builder.noticeModule));

    // Scoped, so the presenter and the Params it was given stay the same across repeated
    // injections into fragments of this component.
    this.noticeListPresenterProvider =
        DoubleCheck.provider(
            NoticeListPresenter_Factory.create(getNoticeListProvider, provideNoticeElmentProvider));

    this.provideNoticeMVPRecyclerViewAdapterProvider =
        DoubleCheck.provider(
            NoticeModule_ProvideNoticeMVPRecyclerViewAdapterFactory.create(
                builder.noticeModule, activityProvider));

    // The injector reads both scoped providers, so injecting two fragments with the same component
    // hands them the same presenter and adapter.
    this.noticeListFragmentMembersInjector =
        NoticeListFragment_MembersInjector.create(
            noticeListPresenterProvider, provideNoticeMVPRecyclerViewAdapterProvider);
  }

  /**
   * Sets the injected fields on an existing fragment rather than creating one, so call it before
   * the fragment uses its presenter or adapter.
   */
  @Override
  public void inject(NoticeListFragment noticeListFragment) {
    noticeListFragmentMembersInjector.injectMembers(noticeListFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private NoticeModule noticeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * NoticeModule falls back to a new instance when unset, while a missing ActivityModule or
     * ApplicationComponent throws IllegalStateException naming the missing type.
     */
    public NoticeComponet build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (noticeModule == null) {
        this.noticeModule = new NoticeModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeComponet(this);
    }

    /**
     * Preconditions.checkNotNull makes a null argument fail here, at the setter, rather than later
     * at build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder noticeModule(NoticeModule noticeModule) {
      this.noticeModule = Preconditions.checkNotNull(noticeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

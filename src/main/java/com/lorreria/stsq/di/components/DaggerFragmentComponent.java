/*
 * Wires the fragment-level object graph. The Builder collects a FragmentModule and an
 * ApplicationComponent, and build() refuses to continue unless both are set. The private
 * constructor then runs initialize() once to chain the providers together. The Fragment provider
 * is wrapped in DoubleCheck, so every consumer in one component instance shares it, while the API
 * service and DaoSession are fetched from the ApplicationComponent on each get(). Each presenter
 * factory combines these providers. Each inject() hands a fragment to the members injector that
 * fills it from the matching presenter factory.
 */
package com.lorreria.stsq.di.components;

import android.support.v4.app.Fragment;

import com.lorreria.stsq.di.modules.FragmentModule;
import com.lorreria.stsq.di.modules.FragmentModule_ProvideFragmentFactory;
import com.lorreria.stsq.mvp.fragment.presenter.ArticleSearchPresenter;
import com.lorreria.stsq.mvp.fragment.presenter.ArticleSearchPresenter_Factory;
import com.lorreria.stsq.mvp.fragment.presenter.ExamFragmentPresenter;
import com.lorreria.stsq.mvp.fragment.presenter.ExamFragmentPresenter_Factory;
import com.lorreria.stsq.mvp.fragment.presenter.ExaminationQuestionsPresenter;
import com.lorreria.stsq.mvp.fragment.presenter.ExaminationQuestionsPresenter_Factory;
import com.lorreria.stsq.mvp.fragment.presenter.PaperMockPresenter;
import com.lorreria.stsq.mvp.fragment.presenter.PaperMockPresenter_Factory;
import com.lorreria.stsq.mvp.fragment.presenter.QuestionDetailPresenter;
import com.lorreria.stsq.mvp.fragment.presenter.QuestionDetailPresenter_Factory;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.ui.fragment.ArticleSearchFragment;
import com.lorreria.stsq.ui.fragment.ArticleSearchFragment_MembersInjector;
import com.lorreria.stsq.ui.fragment.ExaminationQuestionsFragment;
import com.lorreria.stsq.ui.fragment.ExaminationQuestionsFragment_MembersInjector;
import com.lorreria.stsq.ui.fragment.HomeFragment;
import com.lorreria.stsq.ui.fragment.HomeFragment_MembersInjector;
import com.lorreria.stsq.ui.fragment.PaperMockFragment;
import com.lorreria.stsq.ui.fragment.PaperMockFragment_MembersInjector;
import com.lorreria.stsq.ui.fragment.QuestionDetailFragment;
import com.lorreria.stsq.ui.fragment.QuestionDetailFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in DoubleCheck, so every presenter built by this component instance receives the same
   * Fragment, the one given to FragmentModule.
   */
  private Provider<Fragment> provideFragmentProvider;

  /**
   * Delegates to applicationComponent.getQuestionApiService() on every get() without caching here;
   * a null result throws NullPointerException from Preconditions.checkNotNull.
   */
  private Provider<QuestionApiService> getQuestionApiServiceProvider;

  /**
   * Same delegation as the API service provider, for DaoSession; any sharing of the session
   * depends on what ApplicationComponent returns.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  /**
   * Not wrapped in DoubleCheck, so no PaperMockPresenter is cached by this component; each get()
   * goes back to the factory.
   */
  private Provider<PaperMockPresenter> paperMockPresenterProvider;

  private MembersInjector<PaperMockFragment> paperMockFragmentMembersInjector;

  private Provider<ArticleSearchPresenter> articleSearchPresenterProvider;

  private MembersInjector<ArticleSearchFragment> articleSearchFragmentMembersInjector;

  private Provider<ExaminationQuestionsPresenter> examinationQuestionsPresenterProvider;

  private MembersInjector<ExaminationQuestionsFragment> examinationQuestionsFragmentMembersInjector;

  private Provider<QuestionDetailPresenter> questionDetailPresenterProvider;

  private MembersInjector<QuestionDetailFragment> questionDetailFragmentMembersInjector;

  private Provider<ExamFragmentPresenter> examFragmentPresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or application component.
   */
  private DaggerFragmentComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each presenter factory captures the provider fields assigned above
   * it, so moving one before provideFragmentProvider or the two delegating providers would pass
   * null into it.
   */
  private void initialize(final Builder builder) {
    this.provideFragmentProvider =
        DoubleCheck.provider(FragmentModule_ProvideFragmentFactory.create(builder.fragmentModule));
    this.getQuestionApiServiceProvider =
        new Factory<QuestionApiService>() {
          // Copies the builder's ApplicationComponent into the provider when wiring runs, so
          // setting a different one on the builder afterwards does not change this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public QuestionApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.getQuestionApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getDaoSessionProvider =
        new Factory<DaoSession>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DaoSession get() {
            return Preconditions.checkNotNull(
                applicationComponent.getDaoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.paperMockPresenterProvider =
        PaperMockPresenter_Factory.create(
            MembersInjectors.<PaperMockPresenter>noOp(),
            provideFragmentProvider,
            getQuestionApiServiceProvider,
            getDaoSessionProvider);
    this.paperMockFragmentMembersInjector =
        PaperMockFragment_MembersInjector.create(paperMockPresenterProvider);
    // Unlike the other presenters, ArticleSearchPresenter is given only the fragment and API
    // service providers, with no DaoSession.
    this.articleSearchPresenterProvider =
        ArticleSearchPresenter_Factory.create(
            MembersInjectors.<ArticleSearchPresenter>noOp(),
            provideFragmentProvider,
            getQuestionApiServiceProvider);
    this.articleSearchFragmentMembersInjector =
        ArticleSearchFragment_MembersInjector.create(articleSearchPresenterProvider);
    this.examinationQuestionsPresenterProvider =
        ExaminationQuestionsPresenter_Factory.create(
            MembersInjectors.<ExaminationQuestionsPresenter>noOp(),
            provideFragmentProvider,
            getQuestionApiServiceProvider,
            getDaoSessionProvider);
    this.examinationQuestionsFragmentMembersInjector =
        ExaminationQuestionsFragment_MembersInjector.create(examinationQuestionsPresenterProvider);
    this.questionDetailPresenterProvider =
        QuestionDetailPresenter_Factory.create(
            MembersInjectors.<QuestionDetailPresenter>noOp(),
            provideFragmentProvider,
            getQuestionApiServiceProvider,
            getDaoSessionProvider);
    this.questionDetailFragmentMembersInjector =
        QuestionDetailFragment_MembersInjector.create(questionDetailPresenterProvider);
    this.examFragmentPresenterProvider =
        ExamFragmentPresenter_Factory.create(
            MembersInjectors.<ExamFragmentPresenter>noOp(),
            provideFragmentProvider,
            getQuestionApiServiceProvider,
            getDaoSessionProvider);
    // HomeFragment is filled from examFragmentPresenterProvider, so it receives an
    // ExamFragmentPresenter; changing HomeFragment's presenter type means changing this line too.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(examFragmentPresenterProvider);
  }

  /**
   * Each inject() runs synchronously through its members injector, so call it before the fragment
   * uses anything it expects to have injected.
   */
  @Override
  public void inject(PaperMockFragment paperMockFragment) {
    paperMockFragmentMembersInjector.injectMembers(paperMockFragment);
  }

  @Override
  public void inject(ArticleSearchFragment articleSearchFragment) {
    articleSearchFragmentMembersInjector.injectMembers(articleSearchFragment);
  }

  @Override
  public void inject(ExaminationQuestionsFragment examinationQuestionsFragment) {
    examinationQuestionsFragmentMembersInjector.injectMembers(examinationQuestionsFragment);
  }

  @Override
  public void inject(QuestionDetailFragment questionDetailFragment) {
    questionDetailFragmentMembersInjector.injectMembers(questionDetailFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  /**
   * Both setters are required before build(); calling a setter twice keeps only the last value
   * passed.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * FragmentModule is checked first, so with neither dependency set the IllegalStateException
     * names FragmentModule; after that is set, a second call names ApplicationComponent.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Rejects null at once with a NullPointerException, so build() sees null here only when this
      // setter was never called.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

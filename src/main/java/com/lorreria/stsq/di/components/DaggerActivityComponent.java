/*
 * Implements ActivityComponent by wiring all providers once, in initialize, and reusing them for
 * every inject call. The activity Context comes from ActivityModule and is cached per component;
 * QuestionApiService and DaoSession are fetched from the ApplicationComponent on each request;
 * each presenter factory combines these, and each activity's members injector pulls its presenter
 * from the matching factory. Instances are made only through Builder, which requires both the
 * module and the application component before build.
 */
package com.lorreria.stsq.di.components;

import android.content.Context;

import com.lorreria.stsq.MainActivity;
import com.lorreria.stsq.MainActivity_MembersInjector;
import com.lorreria.stsq.di.modules.ActivityModule;
import com.lorreria.stsq.di.modules.ActivityModule_ProvideContextFactory;
import com.lorreria.stsq.mvp.activity.presenter.AnswerSheetPresenter;
import com.lorreria.stsq.mvp.activity.presenter.AnswerSheetPresenter_Factory;
import com.lorreria.stsq.mvp.activity.presenter.MainPresenter;
import com.lorreria.stsq.mvp.activity.presenter.MainPresenter_Factory;
import com.lorreria.stsq.mvp.activity.presenter.MyFavoritePresenter;
import com.lorreria.stsq.mvp.activity.presenter.MyFavoritePresenter_Factory;
import com.lorreria.stsq.mvp.activity.presenter.PaperPresenter;
import com.lorreria.stsq.mvp.activity.presenter.PaperPresenter_Factory;
import com.lorreria.stsq.mvp.activity.presenter.SkillArticleListPresenter;
import com.lorreria.stsq.mvp.activity.presenter.SkillArticleListPresenter_Factory;
import com.lorreria.stsq.mvp.activity.presenter.SkillPresenter;
import com.lorreria.stsq.mvp.activity.presenter.SkillPresenter_Factory;
import com.lorreria.stsq.mvp.activity.presenter.TestPresenter;
import com.lorreria.stsq.mvp.activity.presenter.TestPresenter_Factory;
import com.lorreria.stsq.mvp.activity.presenter.TestQuestionsDetailPresenter;
import com.lorreria.stsq.mvp.activity.presenter.TestQuestionsDetailPresenter_Factory;
import com.lorreria.stsq.mvp.activity.presenter.TrainByTypePresenter;
import com.lorreria.stsq.mvp.activity.presenter.TrainByTypePresenter_Factory;
import com.lorreria.stsq.mvp.activity.presenter.WrongPresenter;
import com.lorreria.stsq.mvp.activity.presenter.WrongPresenter_Factory;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.ui.activity.AnswerSheetActivity;
import com.lorreria.stsq.ui.activity.AnswerSheetActivity_MembersInjector;
import com.lorreria.stsq.ui.activity.ArticleActivity;
import com.lorreria.stsq.ui.activity.MyFavoriteActivity;
import com.lorreria.stsq.ui.activity.MyFavoriteActivity_MembersInjector;
import com.lorreria.stsq.ui.activity.PaperActivity;
import com.lorreria.stsq.ui.activity.PaperActivity_MembersInjector;
import com.lorreria.stsq.ui.activity.PaperMockActivity;
import com.lorreria.stsq.ui.activity.SkillActivity;
import com.lorreria.stsq.ui.activity.SkillActivity_MembersInjector;
import com.lorreria.stsq.ui.activity.SkillArticleListActivity;
import com.lorreria.stsq.ui.activity.SkillArticleListActivity_MembersInjector;
import com.lorreria.stsq.ui.activity.TestActivity;
import com.lorreria.stsq.ui.activity.TestActivity_MembersInjector;
import com.lorreria.stsq.ui.activity.TestQuestionsDetailActivity;
import com.lorreria.stsq.ui.activity.TestQuestionsDetailActivity_MembersInjector;
import com.lorreria.stsq.ui.activity.TrainByTypeActivity;
import com.lorreria.stsq.ui.activity.TrainByTypeActivity_MembersInjector;
import com.lorreria.stsq.ui.activity.WrongActivity;
import com.lorreria.stsq.ui.activity.WrongActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck, so all presenters made by one component instance share a single
   * Context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Used by every presenter factory except TestQuestionsDetailPresenter's; backed by an anonymous
   * Factory in initialize.
   */
  private Provider<QuestionApiService> getQuestionApiServiceProvider;

  /**
   * Used by every presenter factory except SkillArticleListPresenter's.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  /**
   * Presenter providers are plain factories, not wrapped in DoubleCheck, so this component does
   * not cache presenters.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Members injectors set the activity's injected fields from the matching presenter provider.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<TestPresenter> testPresenterProvider;

  private MembersInjector<TestActivity> testActivityMembersInjector;

  private Provider<AnswerSheetPresenter> answerSheetPresenterProvider;

  private MembersInjector<AnswerSheetActivity> answerSheetActivityMembersInjector;

  private Provider<PaperPresenter> paperPresenterProvider;

  private MembersInjector<PaperActivity> paperActivityMembersInjector;

  private Provider<MyFavoritePresenter> myFavoritePresenterProvider;

  private MembersInjector<MyFavoriteActivity> myFavoriteActivityMembersInjector;

  private Provider<TrainByTypePresenter> trainByTypePresenterProvider;

  private MembersInjector<TrainByTypeActivity> trainByTypeActivityMembersInjector;

  private Provider<TestQuestionsDetailPresenter> testQuestionsDetailPresenterProvider;

  private MembersInjector<TestQuestionsDetailActivity> testQuestionsDetailActivityMembersInjector;

  private Provider<WrongPresenter> wrongPresenterProvider;

  private MembersInjector<WrongActivity> wrongActivityMembersInjector;

  private Provider<SkillPresenter> skillPresenterProvider;

  private MembersInjector<SkillActivity> skillActivityMembersInjector;

  private Provider<SkillArticleListPresenter> skillArticleListPresenterProvider;

  private MembersInjector<SkillArticleListActivity> skillArticleListActivityMembersInjector;

  /**
   * Private so that only Builder.build, after its checks, can create a component.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component; set activityModule and applicationComponent, then call
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before any factory that takes them: each create call receives the
   * field's current value, so reordering would pass null into the factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module's context binding is wrapped so its first result is reused for the lifetime of
    // this component.
    this.provideContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));

    // Reads builder.applicationComponent into a field once, when this factory is constructed; each
    // get() then delegates to it without caching, so any reuse depends on that component's own
    // scoping.
    this.getQuestionApiServiceProvider =
        new Factory<QuestionApiService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public QuestionApiService get() {
            // A null from the application component fails here with a NullPointerException
            // carrying this message, rather than reaching a presenter.
            return Preconditions.checkNotNull(
                applicationComponent.getQuestionApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same delegation as above, for the DaoSession.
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

    // MembersInjectors.noOp() means no presenter fields are injected after construction; its
    // dependencies come only from the three providers passed here.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideContextProvider,
            getQuestionApiServiceProvider,
            getDaoSessionProvider);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);

    // TestPresenter draws on the same three providers as MainPresenter, so it shares the cached
    // Context and whatever instances the application component returns.
    this.testPresenterProvider =
        TestPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideContextProvider,
            getQuestionApiServiceProvider,
            getDaoSessionProvider);

    this.testActivityMembersInjector = TestActivity_MembersInjector.create(testPresenterProvider);

    // AnswerSheetPresenter, PaperPresenter, MyFavoritePresenter and TrainByTypePresenter follow
    // the same wiring as MainPresenter: context, API service, DAO session.
    this.answerSheetPresenterProvider =
        AnswerSheetPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideContextProvider,
            getQuestionApiServiceProvider,
                getDaoSessionProvider);

    this.answerSheetActivityMembersInjector =
        AnswerSheetActivity_MembersInjector.create(answerSheetPresenterProvider);

    this.paperPresenterProvider =
        PaperPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideContextProvider,
            getQuestionApiServiceProvider,
                getDaoSessionProvider);

    this.paperActivityMembersInjector = PaperActivity_MembersInjector.create(paperPresenterProvider);

    this.myFavoritePresenterProvider =
        MyFavoritePresenter_Factory.create(
            MembersInjectors.noOp(),
            provideContextProvider,
            getQuestionApiServiceProvider,
                getDaoSessionProvider);

    this.myFavoriteActivityMembersInjector =
        MyFavoriteActivity_MembersInjector.create(myFavoritePresenterProvider);

    this.trainByTypePresenterProvider =
        TrainByTypePresenter_Factory.create(
            MembersInjectors.noOp(),
            provideContextProvider,
            getQuestionApiServiceProvider,
                getDaoSessionProvider);

    this.trainByTypeActivityMembersInjector =
        TrainByTypeActivity_MembersInjector.create(trainByTypePresenterProvider);

    // This presenter gets only the Context and DaoSession providers, with no access to
    // QuestionApiService.
    this.testQuestionsDetailPresenterProvider =
        TestQuestionsDetailPresenter_Factory.create(
            MembersInjectors.noOp(), provideContextProvider, getDaoSessionProvider);

    // TestQuestionsDetailActivity therefore gets a presenter built without the network service.
    this.testQuestionsDetailActivityMembersInjector =
        TestQuestionsDetailActivity_MembersInjector.create(testQuestionsDetailPresenterProvider);

    // WrongPresenter uses all three shared providers, like most presenters here.
    this.wrongPresenterProvider =
        WrongPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideContextProvider,
            getQuestionApiServiceProvider,
            getDaoSessionProvider);

    this.wrongActivityMembersInjector = WrongActivity_MembersInjector.create(wrongPresenterProvider);

    this.skillPresenterProvider =
        SkillPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideContextProvider,
            getQuestionApiServiceProvider,
                getDaoSessionProvider);

    this.skillActivityMembersInjector = SkillActivity_MembersInjector.create(skillPresenterProvider);

    // This presenter gets the Context and QuestionApiService but no DaoSession.
    this.skillArticleListPresenterProvider =
        SkillArticleListPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideContextProvider,
            getQuestionApiServiceProvider);

    // The final assignment; once it runs every provider and injector field is set, and none is
    // reassigned afterwards, so the wiring stays fixed for the component's life.
    this.skillArticleListActivityMembersInjector =
        SkillArticleListActivity_MembersInjector.create(skillArticleListPresenterProvider);
  }

  @Override
  public void inject(ArticleActivity articleActivity) {
    // ArticleActivity has no injected members here, so injection does nothing to it.
    MembersInjectors.noOp().injectMembers(articleActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Delegates to the injector built in initialize, which fills the activity's fields from
    // mainPresenterProvider.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(TestActivity testActivity) {
    testActivityMembersInjector.injectMembers(testActivity);
  }

  @Override
  public void inject(AnswerSheetActivity answerSheetActivity) {
    answerSheetActivityMembersInjector.injectMembers(answerSheetActivity);
  }

  @Override
  public void inject(PaperActivity paperActivity) {
    paperActivityMembersInjector.injectMembers(paperActivity);
  }

  @Override
  public void inject(MyFavoriteActivity myFavoriteActivity) {
    myFavoriteActivityMembersInjector.injectMembers(myFavoriteActivity);
  }

  @Override
  public void inject(TrainByTypeActivity trainByTypeActivity) {
    trainByTypeActivityMembersInjector.injectMembers(trainByTypeActivity);
  }

  @Override
  public void inject(TestQuestionsDetailActivity testQuestionsDetailActivity) {
    testQuestionsDetailActivityMembersInjector.injectMembers(testQuestionsDetailActivity);
  }

  @Override
  public void inject(PaperMockActivity paperMockActivity) {
    // PaperMockActivity, like ArticleActivity, receives nothing from this component.
    MembersInjectors.noOp().injectMembers(paperMockActivity);
  }

  @Override
  public void inject(WrongActivity wrongActivity) {
    wrongActivityMembersInjector.injectMembers(wrongActivity);
  }

  @Override
  public void inject(SkillActivity skillActivity) {
    skillActivityMembersInjector.injectMembers(skillActivity);
  }

  @Override
  public void inject(SkillArticleListActivity skillArticleListActivity) {
    skillArticleListActivityMembersInjector.injectMembers(skillArticleListActivity);
  }

  /**
   * Collects the two required inputs; setters may be called in any order and a later call
   * overwrites an earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks both inputs before construction, so a missing one fails at build time with
     * IllegalStateException instead of later during injection.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Checked separately so the message names which input is missing.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected immediately with NullPointerException, so build's null checks only catch
      // a setter that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Supplies ExamFragmentPresenter instances for dependency injection from providers for the
 * fragment, the API service and the DAO session. get reads each provider once and passes the three
 * values to the presenter's constructor. It then hands the new presenter to the members injector
 * and returns the result. create is a static entry that forwards its four arguments to the
 * constructor.
 */
package com.lorreria.stsq.mvp.fragment.presenter;

import android.support.v4.app.Fragment;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExamFragmentPresenter_Factory implements Factory<ExamFragmentPresenter> {
  private final MembersInjector<ExamFragmentPresenter> examFragmentPresenterMembersInjector;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<QuestionApiService> questionApiServiceProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public ExamFragmentPresenter_Factory(
      MembersInjector<ExamFragmentPresenter> examFragmentPresenterMembersInjector,
      Provider<Fragment> fragmentProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.examFragmentPresenterMembersInjector = examFragmentPresenterMembersInjector;
    this.fragmentProvider = fragmentProvider;
    this.questionApiServiceProvider = questionApiServiceProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * No instance is cached, so each get yields a new presenter built from whatever the providers
   * return at that moment.
   */
  @Override
  public ExamFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        examFragmentPresenterMembersInjector,
        new ExamFragmentPresenter(
            fragmentProvider.get(), questionApiServiceProvider.get(), daoSessionProvider.get()));
  }

  /**
   * Arguments follow the constructor's order: the members injector first, then the fragment, API
   * service and DAO session providers.
   */
  public static Factory<ExamFragmentPresenter> create(
      MembersInjector<ExamFragmentPresenter> examFragmentPresenterMembersInjector,
      Provider<Fragment> fragmentProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new ExamFragmentPresenter_Factory(
        examFragmentPresenterMembersInjector,
        fragmentProvider,
        questionApiServiceProvider,
        daoSessionProvider);
  }
}

/*
 * Creates ExaminationQuestionsPresenter instances for dependency injection from three providers:
 * the fragment, the API service and the DAO session. get takes one value from each, builds the
 * presenter with them, and runs the members injector over it before returning it, so member
 * injection always follows construction. create is a static method that wraps the constructor.
 */
package com.lorreria.stsq.mvp.fragment.presenter;

import android.support.v4.app.Fragment;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExaminationQuestionsPresenter_Factory implements Factory<ExaminationQuestionsPresenter> {
  private final MembersInjector<ExaminationQuestionsPresenter> examinationQuestionsPresenterMembersInjector;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<QuestionApiService> questionApiServiceProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public ExaminationQuestionsPresenter_Factory(
      MembersInjector<ExaminationQuestionsPresenter> examinationQuestionsPresenterMembersInjector,
      Provider<Fragment> fragmentProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.examinationQuestionsPresenterMembersInjector = examinationQuestionsPresenterMembersInjector;
    this.fragmentProvider = fragmentProvider;
    this.questionApiServiceProvider = questionApiServiceProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * Returns a new presenter on every call, each with its own empty paper cache and a lastId of 0.
   */
  @Override
  public ExaminationQuestionsPresenter get() {
    return MembersInjectors.injectMembers(
        examinationQuestionsPresenterMembersInjector,
        new ExaminationQuestionsPresenter(
            fragmentProvider.get(), questionApiServiceProvider.get(), daoSessionProvider.get()));
  }

  /**
   * Takes the members injector first, then the providers in constructor order: fragment, API
   * service, DAO session.
   */
  public static Factory<ExaminationQuestionsPresenter> create(
      MembersInjector<ExaminationQuestionsPresenter> examinationQuestionsPresenterMembersInjector,
      Provider<Fragment> fragmentProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new ExaminationQuestionsPresenter_Factory(
        examinationQuestionsPresenterMembersInjector,
        fragmentProvider,
        questionApiServiceProvider,
        daoSessionProvider);
  }
}

/*
 * Dagger factory that builds a QuestionDetailPresenter on demand from providers for the fragment,
 * the question API service and the DaoSession, then runs the members injector on the new instance.
 */
package com.lorreria.stsq.mvp.fragment.presenter;

import android.support.v4.app.Fragment;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuestionDetailPresenter_Factory implements Factory<QuestionDetailPresenter> {
  private final MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector;
  private final Provider<Fragment> fragmentProvider;
  private final Provider<QuestionApiService> questionApiServiceProvider;
  private final Provider<DaoSession> daoSessionProvider;

  public QuestionDetailPresenter_Factory(
      MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector,
      Provider<Fragment> fragmentProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.questionDetailPresenterMembersInjector = questionDetailPresenterMembersInjector;
    this.fragmentProvider = fragmentProvider;
    this.questionApiServiceProvider = questionApiServiceProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * Each call asks the three providers for current values and builds a new presenter before member
   * injection, so the constructor's DAO lookups repeat on every call.
   */
  @Override
  public QuestionDetailPresenter get() {
    return MembersInjectors.injectMembers(
        questionDetailPresenterMembersInjector,
        new QuestionDetailPresenter(
            fragmentProvider.get(), questionApiServiceProvider.get(), daoSessionProvider.get()));
  }

  /**
   * Static entry point that only wraps the given injector and providers; nothing is resolved until
   * get is called.
   */
  public static Factory<QuestionDetailPresenter> create(
      MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector,
      Provider<Fragment> fragmentProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new QuestionDetailPresenter_Factory(
        questionDetailPresenterMembersInjector,
        fragmentProvider,
        questionApiServiceProvider,
        daoSessionProvider);
  }
}

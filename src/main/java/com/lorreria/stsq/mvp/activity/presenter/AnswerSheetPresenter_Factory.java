/*
 * Dagger factory that builds AnswerSheetPresenter. It holds a members injector plus providers for
 * the context, the question API service and the DAO session, and each get call builds a new
 * presenter from them.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerSheetPresenter_Factory implements Factory<AnswerSheetPresenter> {
  /**
   * Runs after construction to fill any injected members of the new presenter.
   */
  private final MembersInjector<AnswerSheetPresenter> answerSheetPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<QuestionApiService> questionApiServiceProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public AnswerSheetPresenter_Factory(
      MembersInjector<AnswerSheetPresenter> answerSheetPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.answerSheetPresenterMembersInjector = answerSheetPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.questionApiServiceProvider = questionApiServiceProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public AnswerSheetPresenter get() {
    // Each call pulls one value from each provider, constructs the presenter, then passes it to
    // the members injector, which returns it.
    return MembersInjectors.injectMembers(
        answerSheetPresenterMembersInjector,
        new AnswerSheetPresenter(
            contextProvider.get(), questionApiServiceProvider.get(), daoSessionProvider.get()));
  }

  /**
   * Static entry point that wraps the given injector and providers in a new factory without
   * calling any provider yet.
   */
  public static Factory<AnswerSheetPresenter> create(
      MembersInjector<AnswerSheetPresenter> answerSheetPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new AnswerSheetPresenter_Factory(
        answerSheetPresenterMembersInjector,
        contextProvider,
        questionApiServiceProvider,
        daoSessionProvider);
  }
}

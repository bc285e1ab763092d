/*
 * Dagger factory that builds PaperPresenter. It holds a members injector and providers for the
 * context, the question API service and the DAO session, and builds a new presenter on each get.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaperPresenter_Factory implements Factory<PaperPresenter> {
  /**
   * Used on each new presenter after construction to inject its members.
   */
  private final MembersInjector<PaperPresenter> paperPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<QuestionApiService> questionApiServiceProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public PaperPresenter_Factory(
      MembersInjector<PaperPresenter> paperPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.paperPresenterMembersInjector = paperPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.questionApiServiceProvider = questionApiServiceProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public PaperPresenter get() {
    // Calls each provider once, constructs the presenter, and returns it after the members
    // injector has run on it.
    return MembersInjectors.injectMembers(
        paperPresenterMembersInjector,
        new PaperPresenter(
            contextProvider.get(), questionApiServiceProvider.get(), daoSessionProvider.get()));
  }

  /**
   * Static helper that wraps the injector and providers in a factory; it does not call them.
   */
  public static Factory<PaperPresenter> create(
      MembersInjector<PaperPresenter> paperPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new PaperPresenter_Factory(
        paperPresenterMembersInjector,
        contextProvider,
        questionApiServiceProvider,
        daoSessionProvider);
  }
}

/*
 * Supplies WrongPresenter instances for Dagger. It holds a members injector and one provider for
 * each of the constructor's Context, QuestionApiService and DaoSession arguments. Each get()
 * builds a new presenter from the providers' current values, then runs the injector on it before
 * returning it. The static create() wraps these four dependencies into a factory.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WrongPresenter_Factory implements Factory<WrongPresenter> {
  private final MembersInjector<WrongPresenter> wrongPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<QuestionApiService> questionApiServiceProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public WrongPresenter_Factory(
      MembersInjector<WrongPresenter> wrongPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {  
    this.wrongPresenterMembersInjector = wrongPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.questionApiServiceProvider = questionApiServiceProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public WrongPresenter get() {  
    // injectMembers returns the same instance it injected. Callers therefore receive a presenter
    // whose constructor has already taken its DAO from the session before any member injection
    // runs.
    return MembersInjectors.injectMembers(
        wrongPresenterMembersInjector,
        new WrongPresenter(
            contextProvider.get(), questionApiServiceProvider.get(), daoSessionProvider.get()));
  }

  public static Factory<WrongPresenter> create(
      MembersInjector<WrongPresenter> wrongPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {  
    return new WrongPresenter_Factory(
        wrongPresenterMembersInjector, contextProvider, questionApiServiceProvider, daoSessionProvider);
  }
}

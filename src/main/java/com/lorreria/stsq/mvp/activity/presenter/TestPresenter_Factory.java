/*
 * Builds TestPresenter objects for the Dagger graph. Each get() pulls a context, API service and
 * session from its providers, constructs the presenter with them, and then runs the members
 * injector on the new instance before returning it.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TestPresenter_Factory implements Factory<TestPresenter> {
  /**
   * Applied after construction, so any injected fields or methods are filled on the finished
   * presenter.
   */
  private final MembersInjector<TestPresenter> testPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<QuestionApiService> questionApiServiceProvider;
  private final Provider<DaoSession> daoSessionProvider;

  public TestPresenter_Factory(
      MembersInjector<TestPresenter> testPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.testPresenterMembersInjector = testPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.questionApiServiceProvider = questionApiServiceProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * A new presenter is built on every call; this factory keeps no instance.
   */
  @Override
  public TestPresenter get() {
    return MembersInjectors.injectMembers(
        testPresenterMembersInjector,
        new TestPresenter(
            contextProvider.get(), questionApiServiceProvider.get(), daoSessionProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor with the same four arguments.
   */
  public static Factory<TestPresenter> create(
      MembersInjector<TestPresenter> testPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new TestPresenter_Factory(
        testPresenterMembersInjector,
        contextProvider,
        questionApiServiceProvider,
        daoSessionProvider);
  }
}

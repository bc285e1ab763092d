/*
 * Builds TestQuestionsDetailPresenter instances for Dagger. Each get() takes a Context and a
 * DaoSession from its providers, constructs a new presenter, runs the members injector on it and
 * returns it. create() is the static entry point that wraps the three dependencies in a factory.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TestQuestionsDetailPresenter_Factory implements Factory<TestQuestionsDetailPresenter> {
  private final MembersInjector<TestQuestionsDetailPresenter> testQuestionsDetailPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public TestQuestionsDetailPresenter_Factory(
      MembersInjector<TestQuestionsDetailPresenter> testQuestionsDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DaoSession> daoSessionProvider) {  
    this.testQuestionsDetailPresenterMembersInjector = testQuestionsDetailPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public TestQuestionsDetailPresenter get() {  
    // injectMembers runs the injector on the new instance and returns that same instance, so any
    // injected members are set only after the constructor has already used both providers' values.
    return MembersInjectors.injectMembers(
        testQuestionsDetailPresenterMembersInjector,
        new TestQuestionsDetailPresenter(
            contextProvider.get(), daoSessionProvider.get()));
  }

  public static Factory<TestQuestionsDetailPresenter> create(
      MembersInjector<TestQuestionsDetailPresenter> testQuestionsDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DaoSession> daoSessionProvider) {  
    return new TestQuestionsDetailPresenter_Factory(
        testQuestionsDetailPresenterMembersInjector, contextProvider, daoSessionProvider);
  }
}

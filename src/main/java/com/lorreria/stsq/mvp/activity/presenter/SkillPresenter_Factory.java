/*
 * Supplies SkillPresenter instances to dependency injection. get() asks each of its three
 * providers for a value and passes them to the SkillPresenter constructor in the order Context,
 * QuestionApiService, DaoSession. It then runs the members injector on the result before returning
 * it.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SkillPresenter_Factory implements Factory<SkillPresenter> {
  private final MembersInjector<SkillPresenter> skillPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<QuestionApiService> questionApiServiceProvider;

  /**
   * Resolved on every get() because the constructor takes a DaoSession, even though the presenter
   * keeps no reference to it.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public SkillPresenter_Factory(
      MembersInjector<SkillPresenter> skillPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.skillPresenterMembersInjector = skillPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.questionApiServiceProvider = questionApiServiceProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public SkillPresenter get() {
    // Each call builds a new presenter, and the providers decide whether the dependencies
    // themselves are shared.
    return MembersInjectors.injectMembers(
        skillPresenterMembersInjector,
        new SkillPresenter(
            contextProvider.get(),
            questionApiServiceProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static creation path that takes the same four arguments as the constructor and returns the
   * factory as a Factory.
   */
  public static Factory<SkillPresenter> create(
      MembersInjector<SkillPresenter> skillPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new SkillPresenter_Factory(
        skillPresenterMembersInjector,
        contextProvider,
        questionApiServiceProvider,
        daoSessionProvider);
  }
}

/*
 * Builds SkillArticleListPresenter for dependency injection. Each get() pulls a Context and a
 * QuestionApiService from its providers, constructs a new presenter and runs the members injector
 * on it before returning it.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SkillArticleListPresenter_Factory
    implements Factory<SkillArticleListPresenter> {
  /**
   * Fills the presenter's injectable members once the constructor has run.
   */
  private final MembersInjector<SkillArticleListPresenter> skillArticleListPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<QuestionApiService> questionApiServiceProvider;

  public SkillArticleListPresenter_Factory(
      MembersInjector<SkillArticleListPresenter> skillArticleListPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider) {
    this.skillArticleListPresenterMembersInjector = skillArticleListPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.questionApiServiceProvider = questionApiServiceProvider;
  }

  @Override
  public SkillArticleListPresenter get() {
    // Nothing is cached here, so each call yields a separate presenter whose lastId cursor starts
    // at 0.
    return MembersInjectors.injectMembers(
        skillArticleListPresenterMembersInjector,
        new SkillArticleListPresenter(contextProvider.get(), questionApiServiceProvider.get()));
  }

  /**
   * Static creation path that takes the same three arguments as the constructor and returns the
   * factory as a Factory.
   */
  public static Factory<SkillArticleListPresenter> create(
      MembersInjector<SkillArticleListPresenter> skillArticleListPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider) {
    return new SkillArticleListPresenter_Factory(
        skillArticleListPresenterMembersInjector, contextProvider, questionApiServiceProvider);
  }
}

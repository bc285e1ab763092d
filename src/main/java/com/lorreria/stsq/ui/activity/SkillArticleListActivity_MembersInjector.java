/*
 * Fills the presenter field of a SkillArticleListActivity from a Provider, either through the
 * MembersInjector instance returned by create or through the static injectPresenter call. Each
 * injection asks the provider again, so whether the activity gets a fresh or a shared presenter
 * depends on how that provider is scoped.
 */
package com.lorreria.stsq.ui.activity;

import com.lorreria.stsq.mvp.activity.presenter.SkillArticleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkillArticleListActivity_MembersInjector implements MembersInjector<SkillArticleListActivity> {
  private final Provider<SkillArticleListPresenter> presenterProvider;

  public SkillArticleListActivity_MembersInjector(
      Provider<SkillArticleListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SkillArticleListActivity> create(
      Provider<SkillArticleListPresenter> presenterProvider) {
    return new SkillArticleListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SkillArticleListActivity instance) {
    // A null activity fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SkillArticleListActivity instance, Provider<SkillArticleListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Injects a TestQuestionsDetailPresenter into the activity's package-private presenter field,
 * which is why this class sits in the same package. injectMembers, reached through the instance
 * from create, rejects a null activity; the static injectPresenter assigns without that check.
 * Each call takes a new value from the provider.
 */
package com.lorreria.stsq.ui.activity;

import com.lorreria.stsq.mvp.activity.presenter.TestQuestionsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestQuestionsDetailActivity_MembersInjector implements MembersInjector<TestQuestionsDetailActivity> {
  private final Provider<TestQuestionsDetailPresenter> presenterProvider;

  public TestQuestionsDetailActivity_MembersInjector(
      Provider<TestQuestionsDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestQuestionsDetailActivity> create(
      Provider<TestQuestionsDetailPresenter> presenterProvider) {
    return new TestQuestionsDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestQuestionsDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TestQuestionsDetailActivity instance, Provider<TestQuestionsDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

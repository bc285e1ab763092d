/*
 * Sets the presenter field of a TestActivity from a Provider of TestPresenter. The create factory
 * wraps the provider in an injector whose injectMembers rejects a null activity, while the static
 * injectPresenter assigns directly without that check.
 */
package com.lorreria.stsq.ui.activity;

import com.lorreria.stsq.mvp.activity.presenter.TestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  private final Provider<TestPresenter> presenterProvider;

  public TestActivity_MembersInjector(Provider<TestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestActivity> create(Provider<TestPresenter> presenterProvider) {
    return new TestActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TestActivity instance, Provider<TestPresenter> presenterProvider) {
    // This calls get on every call, so injecting again can replace the presenter the activity
    // already holds.
    instance.presenter = presenterProvider.get();
  }
}

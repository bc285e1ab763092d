/*
 * Fills PaperActivity's paperPresenter field from a Provider; injectMembers rejects a null
 * activity first, while the static injectPaperPresenter assigns straight from the provider it is
 * given.
 */
package com.lorreria.stsq.ui.activity;

import com.lorreria.stsq.mvp.activity.presenter.PaperPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaperActivity_MembersInjector implements MembersInjector<PaperActivity> {
  private final Provider<PaperPresenter> paperPresenterProvider;

  public PaperActivity_MembersInjector(Provider<PaperPresenter> paperPresenterProvider) {  
    this.paperPresenterProvider = paperPresenterProvider;
  }

  public static MembersInjector<PaperActivity> create(Provider<PaperPresenter> paperPresenterProvider) {  
      return new PaperActivity_MembersInjector(paperPresenterProvider);
  }

  @Override
  public void injectMembers(PaperActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked at every injection, so injecting twice can replace the presenter the
    // activity already holds.
    instance.paperPresenter = paperPresenterProvider.get();
  }

  public static void injectPaperPresenter(PaperActivity instance, Provider<PaperPresenter> paperPresenterProvider) {
    instance.paperPresenter = paperPresenterProvider.get();
  }
}

/*
 * Sets an AnswerSheetActivity's presenter field from a Provider; create wraps the provider in a
 * new injector, and injectPresenter does the same assignment as injectMembers without its null
 * check.
 */
package com.lorreria.stsq.ui.activity;

import com.lorreria.stsq.mvp.activity.presenter.AnswerSheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerSheetActivity_MembersInjector implements MembersInjector<AnswerSheetActivity> {
  private final Provider<AnswerSheetPresenter> presenterProvider;

  public AnswerSheetActivity_MembersInjector(Provider<AnswerSheetPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnswerSheetActivity> create(Provider<AnswerSheetPresenter> presenterProvider) {  
      return new AnswerSheetActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnswerSheetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider for a presenter again; whether that is a new or a shared
    // instance depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AnswerSheetActivity instance, Provider<AnswerSheetPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills the injected presenter field of an ExaminationQuestionsFragment, either through an
 * injector instance that holds a provider or through the static injectPresenter helper. Each call
 * asks the provider for a presenter, so whether fragments share one depends on how that provider
 * is bound.
 */
package com.lorreria.stsq.ui.fragment;

import com.lorreria.stsq.mvp.fragment.presenter.ExaminationQuestionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of an ExaminationQuestionsFragment from its provider.
 */
public final class ExaminationQuestionsFragment_MembersInjector
    implements MembersInjector<ExaminationQuestionsFragment> {
  /**
   * Kept for the injector's whole life; get() is called once per injection.
   */
  private final Provider<ExaminationQuestionsPresenter> presenterProvider;

  public ExaminationQuestionsFragment_MembersInjector(
      Provider<ExaminationQuestionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExaminationQuestionsFragment> create(
      Provider<ExaminationQuestionsPresenter> presenterProvider) {
    return new ExaminationQuestionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExaminationQuestionsFragment instance) {
    // Only this path checks for null; injectPresenter writes to the field without a check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writing the field directly means it cannot be private in the fragment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ExaminationQuestionsFragment instance,
      Provider<ExaminationQuestionsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

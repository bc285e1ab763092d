/*
 * Dagger members injector for QuestionDetailFragment: it holds a Provider of
 * QuestionDetailPresenter and writes the result of get() into the fragment's presenter field.
 */
package com.lorreria.stsq.ui.fragment;

import com.lorreria.stsq.mvp.fragment.presenter.QuestionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionDetailFragment_MembersInjector
    implements MembersInjector<QuestionDetailFragment> {
  private final Provider<QuestionDetailPresenter> presenterProvider;

  public QuestionDetailFragment_MembersInjector(Provider<QuestionDetailPresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionDetailFragment> create(
      Provider<QuestionDetailPresenter> presenterProvider) {
    return new QuestionDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionDetailFragment instance) {
    // A null fragment fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static variant assigns the field directly and skips the null check, so a null instance
   * fails on the field write instead.
   */
  public static void injectPresenter(
      QuestionDetailFragment instance, Provider<QuestionDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

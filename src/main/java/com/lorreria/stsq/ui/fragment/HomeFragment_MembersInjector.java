/*
 * Writes a presenter from its provider into a HomeFragment's presenter field, either through an
 * injector instance or through the static injectPresenter.
 */
package com.lorreria.stsq.ui.fragment;

import com.lorreria.stsq.mvp.fragment.presenter.ExamFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a HomeFragment from its provider.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ExamFragmentPresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<ExamFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<ExamFragmentPresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Only injectMembers checks for null; the static path writes straight to the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; how many presenters exist depends on its binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HomeFragment instance, Provider<ExamFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

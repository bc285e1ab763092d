/*
 * Dagger members injector that fills PaperMockFragment.presenter from a Provider. injectMembers
 * rejects a null fragment, while the static injectPresenter assigns the field without that check.
 * Each call asks the provider again, so whether the fragment gets a shared or a fresh presenter
 * depends on the provider, not on this class.
 */
package com.lorreria.stsq.ui.fragment;

import com.lorreria.stsq.mvp.fragment.presenter.PaperMockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaperMockFragment_MembersInjector
    implements MembersInjector<PaperMockFragment> {
  private final Provider<PaperMockPresenter> presenterProvider;

  public PaperMockFragment_MembersInjector(Provider<PaperMockPresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaperMockFragment> create(
      Provider<PaperMockPresenter> presenterProvider) {
    return new PaperMockFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaperMockFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PaperMockFragment instance, Provider<PaperMockPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

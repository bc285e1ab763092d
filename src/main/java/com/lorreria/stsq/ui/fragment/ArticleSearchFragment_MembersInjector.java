/*
 * Dagger members injector that sets ArticleSearchFragment's presenter field from a Provider.
 * injectMembers rejects a null fragment with NullPointerException, while the static
 * injectPresenter does the same assignment without that check. Each call asks the provider again,
 * so whether fragments share one presenter depends on the provider's scope.
 */
package com.lorreria.stsq.ui.fragment;

import com.lorreria.stsq.mvp.fragment.presenter.ArticleSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleSearchFragment_MembersInjector implements MembersInjector<ArticleSearchFragment> {
  private final Provider<ArticleSearchPresenter> presenterProvider;

  public ArticleSearchFragment_MembersInjector(
      Provider<ArticleSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticleSearchFragment> create(
      Provider<ArticleSearchPresenter> presenterProvider) {
    return new ArticleSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArticleSearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ArticleSearchFragment instance, Provider<ArticleSearchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

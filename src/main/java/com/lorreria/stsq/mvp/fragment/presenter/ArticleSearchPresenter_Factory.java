/*
 * Builds ArticleSearchPresenter instances for dependency injection. The constructor stores
 * providers for the fragment and the API service. get reads both providers and calls the
 * presenter's constructor, then runs the members injector over the new object before returning it.
 * create is a static shortcut that takes the same three arguments as the constructor.
 */
package com.lorreria.stsq.mvp.fragment.presenter;

import android.support.v4.app.Fragment;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArticleSearchPresenter_Factory implements Factory<ArticleSearchPresenter> {
  private final MembersInjector<ArticleSearchPresenter> articleSearchPresenterMembersInjector;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<QuestionApiService> questionApiServiceProvider;

  public ArticleSearchPresenter_Factory(
      MembersInjector<ArticleSearchPresenter> articleSearchPresenterMembersInjector,
      Provider<Fragment> fragmentProvider,
      Provider<QuestionApiService> questionApiServiceProvider) {
    this.articleSearchPresenterMembersInjector = articleSearchPresenterMembersInjector;
    this.fragmentProvider = fragmentProvider;
    this.questionApiServiceProvider = questionApiServiceProvider;
  }

  /**
   * Each call constructs a fresh presenter, so any reuse depends on whatever wraps this factory.
   * Constructor injection happens first and member injection second.
   */
  @Override
  public ArticleSearchPresenter get() {
    return MembersInjectors.injectMembers(
        articleSearchPresenterMembersInjector,
        new ArticleSearchPresenter(
            fragmentProvider.get(), questionApiServiceProvider.get()));
  }

  public static Factory<ArticleSearchPresenter> create(
      MembersInjector<ArticleSearchPresenter> articleSearchPresenterMembersInjector,
      Provider<Fragment> fragmentProvider,
      Provider<QuestionApiService> questionApiServiceProvider) {
    return new ArticleSearchPresenter_Factory(
        articleSearchPresenterMembersInjector, fragmentProvider, questionApiServiceProvider);
  }
}

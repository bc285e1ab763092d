/*
 * Provides PaperMockPresenter instances for dependency injection. The constructor stores a members
 * injector and providers for the fragment, the API service and the DAO session. get draws one
 * value from each provider and constructs the presenter, then passes it through the members
 * injector and returns the result. create is a static factory method with the same parameters as
 * the constructor.
 */
package com.lorreria.stsq.mvp.fragment.presenter;

import android.support.v4.app.Fragment;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaperMockPresenter_Factory implements Factory<PaperMockPresenter> {
  private final MembersInjector<PaperMockPresenter> paperMockPresenterMembersInjector;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<QuestionApiService> questionApiServiceProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public PaperMockPresenter_Factory(
      MembersInjector<PaperMockPresenter> paperMockPresenterMembersInjector,
      Provider<Fragment> fragmentProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.paperMockPresenterMembersInjector = paperMockPresenterMembersInjector;
    this.fragmentProvider = fragmentProvider;
    this.questionApiServiceProvider = questionApiServiceProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * Nothing is cached: every call builds a separate presenter.
   */
  @Override
  public PaperMockPresenter get() {
    return MembersInjectors.injectMembers(
        paperMockPresenterMembersInjector,
        new PaperMockPresenter(
            fragmentProvider.get(), questionApiServiceProvider.get(), daoSessionProvider.get()));
  }

  /**
   * Parameters follow the constructor's order; because the provider types differ, passing them in
   * the wrong order fails to compile.
   */
  public static Factory<PaperMockPresenter> create(
      MembersInjector<PaperMockPresenter> paperMockPresenterMembersInjector,
      Provider<Fragment> fragmentProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new PaperMockPresenter_Factory(
        paperMockPresenterMembersInjector,
        fragmentProvider,
        questionApiServiceProvider,
        daoSessionProvider);
  }
}

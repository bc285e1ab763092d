/*
 * Dagger factory that builds MyFavoritePresenter. It holds a members injector and providers for
 * the context, the question API service and the DAO session, and each get call builds a new
 * presenter from them.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyFavoritePresenter_Factory implements Factory<MyFavoritePresenter> {
  /**
   * Fills injected members on each presenter once it has been constructed.
   */
  private final MembersInjector<MyFavoritePresenter> myFavoritePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<QuestionApiService> questionApiServiceProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public MyFavoritePresenter_Factory(
      MembersInjector<MyFavoritePresenter> myFavoritePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.myFavoritePresenterMembersInjector = myFavoritePresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.questionApiServiceProvider = questionApiServiceProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public MyFavoritePresenter get() {
    // Takes one value from each provider, builds the presenter, then runs the members injector on
    // it and returns the result.
    return MembersInjectors.injectMembers(
        myFavoritePresenterMembersInjector,
        new MyFavoritePresenter(
            contextProvider.get(), questionApiServiceProvider.get(), daoSessionProvider.get()));
  }

  /**
   * Static constructor helper that stores the injector and providers as given; none of them is
   * called here.
   */
  public static Factory<MyFavoritePresenter> create(
      MembersInjector<MyFavoritePresenter> myFavoritePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new MyFavoritePresenter_Factory(
        myFavoritePresenterMembersInjector,
        contextProvider,
        questionApiServiceProvider,
        daoSessionProvider);
  }
}

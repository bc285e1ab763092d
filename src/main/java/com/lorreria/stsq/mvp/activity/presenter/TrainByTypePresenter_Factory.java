/*
 * Supplies TrainByTypePresenter instances for Dagger. It keeps one provider per constructor
 * argument plus a members injector. Each get() builds a new presenter from the values its
 * providers return at that call, runs the injector on it and returns it. The static create() wraps
 * the four dependencies into a factory.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrainByTypePresenter_Factory implements Factory<TrainByTypePresenter> {
  private final MembersInjector<TrainByTypePresenter> trainByTypePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<QuestionApiService> questionApiServiceProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public TrainByTypePresenter_Factory(
      MembersInjector<TrainByTypePresenter> trainByTypePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {  
    this.trainByTypePresenterMembersInjector = trainByTypePresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.questionApiServiceProvider = questionApiServiceProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public TrainByTypePresenter get() {  
    // All three providers are called on every get(), in constructor-argument order. The injector
    // runs only after construction, so injected members are set after the constructor body has
    // finished.
    return MembersInjectors.injectMembers(
        trainByTypePresenterMembersInjector,
        new TrainByTypePresenter(
            contextProvider.get(), questionApiServiceProvider.get(), daoSessionProvider.get()));
  }

  public static Factory<TrainByTypePresenter> create(
      MembersInjector<TrainByTypePresenter> trainByTypePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<QuestionApiService> questionApiServiceProvider,
      Provider<DaoSession> daoSessionProvider) {  
    return new TrainByTypePresenter_Factory(
        trainByTypePresenterMembersInjector, contextProvider, questionApiServiceProvider, daoSessionProvider);
  }
}

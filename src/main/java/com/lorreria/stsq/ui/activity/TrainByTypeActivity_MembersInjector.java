/*
 * Supplies a TrainByTypeActivity with its trainByTypePresenter field from a Provider. The injector
 * instance from create checks for a null activity before assigning, while
 * injectTrainByTypePresenter assigns directly. Both read the provider at call time, so the
 * presenter is only as shared as the provider's scoping makes it.
 */
package com.lorreria.stsq.ui.activity;

import com.lorreria.stsq.mvp.activity.presenter.TrainByTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainByTypeActivity_MembersInjector implements MembersInjector<TrainByTypeActivity> {
  private final Provider<TrainByTypePresenter> trainByTypePresenterProvider;

  public TrainByTypeActivity_MembersInjector(
      Provider<TrainByTypePresenter> trainByTypePresenterProvider) {
    this.trainByTypePresenterProvider = trainByTypePresenterProvider;
  }

  public static MembersInjector<TrainByTypeActivity> create(
      Provider<TrainByTypePresenter> trainByTypePresenterProvider) {
    return new TrainByTypeActivity_MembersInjector(trainByTypePresenterProvider);
  }

  @Override
  public void injectMembers(TrainByTypeActivity instance) {
    // Failing here keeps a null activity from ever reaching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.trainByTypePresenter = trainByTypePresenterProvider.get();
  }

  public static void injectTrainByTypePresenter(
      TrainByTypeActivity instance, Provider<TrainByTypePresenter> trainByTypePresenterProvider) {
    instance.trainByTypePresenter = trainByTypePresenterProvider.get();
  }
}

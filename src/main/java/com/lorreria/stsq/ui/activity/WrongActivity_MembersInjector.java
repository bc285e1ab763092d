/*
 * Assigns a WrongPresenter from the held Provider to a WrongActivity's presenter field, either
 * through the injector from create or through the static injectPresenter.
 */
package com.lorreria.stsq.ui.activity;

import com.lorreria.stsq.mvp.activity.presenter.WrongPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WrongActivity_MembersInjector implements MembersInjector<WrongActivity> {
  private final Provider<WrongPresenter> presenterProvider;

  public WrongActivity_MembersInjector(Provider<WrongPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WrongActivity> create(
      Provider<WrongPresenter> presenterProvider) {
    return new WrongActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WrongActivity instance) {
    // Only injectMembers guards against null; passing null to injectPresenter fails at the field
    // assignment instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WrongActivity instance, Provider<WrongPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

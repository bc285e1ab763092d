/*
 * Puts a presenter from the stored Provider into a MyFavoriteActivity's presenter field; create
 * builds the injector, and the static injectPresenter assigns from a provider the caller passes
 * in.
 */
package com.lorreria.stsq.ui.activity;

import com.lorreria.stsq.mvp.activity.presenter.MyFavoritePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFavoriteActivity_MembersInjector implements MembersInjector<MyFavoriteActivity> {
  private final Provider<MyFavoritePresenter> presenterProvider;

  public MyFavoriteActivity_MembersInjector(Provider<MyFavoritePresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFavoriteActivity> create(Provider<MyFavoritePresenter> presenterProvider) {  
      return new MyFavoriteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFavoriteActivity instance) {
    // A null target throws a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * With no null check here, a null instance fails with a NullPointerException on the field
   * assignment instead.
   */
  public static void injectPresenter(MyFavoriteActivity instance, Provider<MyFavoritePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

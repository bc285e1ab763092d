/*
 * Assigns a SkillPresenter from a Provider to a SkillActivity's presenter field, with create as
 * the factory and injectPresenter as a static form that takes its provider as an argument.
 */
package com.lorreria.stsq.ui.activity;

import com.lorreria.stsq.mvp.activity.presenter.SkillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkillActivity_MembersInjector implements MembersInjector<SkillActivity> {
  private final Provider<SkillPresenter> presenterProvider;

  public SkillActivity_MembersInjector(Provider<SkillPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SkillActivity> create(Provider<SkillPresenter> presenterProvider) {  
      return new SkillActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SkillActivity instance) {
    // Checking the target first means a null activity throws before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SkillActivity instance, Provider<SkillPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

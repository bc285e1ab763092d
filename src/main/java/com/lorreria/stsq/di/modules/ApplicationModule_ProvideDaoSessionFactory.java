/*
 * Wraps ApplicationModule.provideDaoSession as a Factory; DaggerApplicationComponent puts it
 * inside DoubleCheck, so the method runs once per component.
 */
package com.lorreria.stsq.di.modules;

import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDaoSessionFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DaoSession get() {
    // A null session fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideDaoSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDaoSessionFactory(module);
  }
}

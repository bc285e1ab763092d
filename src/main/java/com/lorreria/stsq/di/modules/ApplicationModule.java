/*
 * Passes an externally built DaoSession into the singleton graph. The module neither creates nor
 * opens the session; it returns the reference it was constructed with.
 */
package com.lorreria.stsq.di.modules;

import com.lorreria.stsq.QbApplication;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * File: ApplicationModule
 */
@Module
public class ApplicationModule {

    private final QbApplication application;
    private DaoSession daoSession;


    public ApplicationModule(QbApplication application, DaoSession daoSession) {
        this.application = application;
        this.daoSession = daoSession;
    }

    @Provides
    @Singleton
    DaoSession provideDaoSession() {
        return daoSession;
    }


}

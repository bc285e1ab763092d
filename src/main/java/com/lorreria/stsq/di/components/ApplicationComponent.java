/*
 * Singleton Dagger component built from ApplicationModule and NetModule.
 */
package com.lorreria.stsq.di.components;

import com.lorreria.stsq.di.modules.ApplicationModule;
import com.lorreria.stsq.di.modules.NetModule;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Dagger Component（Application级别）
 */

@Singleton
@Component(modules = {ApplicationModule.class, NetModule.class})
public interface ApplicationComponent {
    // These provision methods are the only bindings a dependent component such as
    // ActivityComponent can reach.
    QuestionApiService getQuestionApiService();
    DaoSession getDaoSession();
}

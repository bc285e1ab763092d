/*
 * Exposes the singleton network graph built from NetModule, letting callers fetch the shared
 * OkHttp client, Retrofit and question API service.
 */
package com.lorreria.stsq.di.components;

import com.lorreria.stsq.di.modules.NetModule;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * File: NetComponent
 * Desc: 网络的组件
 */
@Singleton
@Component(modules = {NetModule.class})
public interface NetComponent {

    OkHttpClient getOkHttp();

    Retrofit getRetrofit();

    QuestionApiService getQuestionApiService();

}

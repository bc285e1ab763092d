/*
 * Supplies the networking chain as singletons: a default OkHttp client, a Retrofit instance that
 * uses it, and the QuestionApiService built from that Retrofit.
 */
package com.lorreria.stsq.di.modules;

import com.lorreria.stsq.BuildConfig;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * File: NetModule
 * Desc: 网络的dagger2 module
 */
@Module
public class NetModule {

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder().build();
    }

    /**
     * 服务端地址可由系统属性 stsq.server.base.url 覆盖
     */
    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The base URL, whether it comes from the property or from BuildConfig, must end in a
        // slash or Retrofit's baseUrl throws; the relative paths in QuestionApiService resolve
        // against it.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("stsq.server.base.url", BuildConfig.SERVER_BASE_URL))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public QuestionApiService provideQuestionApiService(Retrofit retrofit) {
        // create returns a proxy that turns each interface call into an HTTP request.
        return retrofit.create(QuestionApiService.class);
    }
}

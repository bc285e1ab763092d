/*
 * Adapts NetModule's question API method into a Provider. Each get() first pulls a Retrofit from
 * retrofitProvider, then asks the module to build the service from it.
 */
package com.lorreria.stsq.di.modules;

import com.lorreria.stsq.mvp.model.api.QuestionApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideQuestionApiServiceFactory implements Factory<QuestionApiService> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideQuestionApiServiceFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuestionApiService get() {
    // Runs on every get() with no caching here; a null from provideQuestionApiService throws
    // NullPointerException instead of reaching an injected field.
    return Preconditions.checkNotNull(
        module.provideQuestionApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionApiService> create(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideQuestionApiServiceFactory(module, retrofitProvider);
  }
}

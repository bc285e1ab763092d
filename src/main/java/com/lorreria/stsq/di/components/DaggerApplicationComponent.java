/*
 * Builds the app-level object graph from NetModule and ApplicationModule. initialize chains the
 * network providers: the API service is made from Retrofit, and Retrofit is made from the OkHttp
 * client. The DAO session comes from ApplicationModule. Nothing is created until a getter first
 * calls get(); DoubleCheck then caches the result, so later calls return the same object.
 */
package com.lorreria.stsq.di.components;

import com.lorreria.stsq.di.modules.ApplicationModule;
import com.lorreria.stsq.di.modules.ApplicationModule_ProvideDaoSessionFactory;
import com.lorreria.stsq.di.modules.NetModule;
import com.lorreria.stsq.di.modules.NetModule_ProvideOkHttpClientFactory;
import com.lorreria.stsq.di.modules.NetModule_ProvideQuestionApiServiceFactory;
import com.lorreria.stsq.di.modules.NetModule_ProvideRetrofitFactory;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-level component; every binding is Singleton, so each provider is wrapped in
 * DoubleCheck and hands out one instance for the life of the component.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider field is set once in initialize and is read by the getters and by the providers
   * that depend on it.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<QuestionApiService> provideQuestionApiServiceProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This must be created before the Retrofit provider, which receives it and would otherwise get
    // null.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule, provideOkHttpClientProvider));

    // Example: the first getQuestionApiService call builds the client, then Retrofit, then the
    // service; a second call returns the cached service without touching the other two.
    this.provideQuestionApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideQuestionApiServiceFactory.create(
                builder.netModule, provideRetrofitProvider));

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDaoSessionFactory.create(builder.applicationModule));
  }

  @Override
  public QuestionApiService getQuestionApiService() {
    return provideQuestionApiServiceProvider.get();
  }

  @Override
  public DaoSession getDaoSession() {
    return provideDaoSessionProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetModule netModule;

    private Builder() {}

    /**
     * ApplicationModule has no default constructor and must be set; NetModule is created here
     * when not given.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so build's missing-module check fires only when this
     * setter was never called.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Passing null throws here instead of falling back to the default NetModule.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}

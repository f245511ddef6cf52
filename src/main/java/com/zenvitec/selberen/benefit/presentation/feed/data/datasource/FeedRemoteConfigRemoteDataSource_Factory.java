/*
 * Dagger factory that assembles FeedRemoteConfigRemoteDataSource from four providers: an Android
 * Context, a String, a Retrofit instance and an IsRestrictedByFamiliesPolicyUseCase. create only
 * stores the providers; get resolves them and passes the values to newInstance, which calls the
 * constructor in the same argument order.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.datasource;

import dagger.internal.Factory;

import android.content.Context;

import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class FeedRemoteConfigRemoteDataSource_Factory implements Factory<FeedRemoteConfigRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<String> keyProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider;

  public FeedRemoteConfigRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<String> keyProvider, Provider<Retrofit> retrofitProvider,
      Provider<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.keyProvider = keyProvider;
    this.retrofitProvider = retrofitProvider;
    this.policyUseCaseProvider = policyUseCaseProvider;
  }

  /**
   * Calls each provider's get on every invocation, in the order context, key, Retrofit, policy use
   * case, and builds a fresh data source; whether the provided values are shared depends on the
   * providers themselves.
   */
  @Override
  public FeedRemoteConfigRemoteDataSource get() {
    return newInstance(contextProvider.get(), keyProvider.get(), retrofitProvider.get(), policyUseCaseProvider.get());
  }

  public static FeedRemoteConfigRemoteDataSource_Factory create(
      Provider<Context> contextProvider, Provider<String> keyProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider) {
    return new FeedRemoteConfigRemoteDataSource_Factory(contextProvider, keyProvider, retrofitProvider, policyUseCaseProvider);
  }

  /**
   * Lets generated code construct the data source directly when it already holds the four values;
   * argument order must match the constructor's.
   */
  public static FeedRemoteConfigRemoteDataSource newInstance(Context context, String key,
      Retrofit retrofit, IsRestrictedByFamiliesPolicyUseCase policyUseCase) {
    return new FeedRemoteConfigRemoteDataSource(context, key, retrofit, policyUseCase);
  }
}

/*
 * Builds ArticleRemoteDataSourceRetrofit for Dagger from an Android Context, a base URL string and
 * a Retrofit instance. get() pulls all three from their providers, and newInstance passes them to
 * the constructor in that same order. create() only stores the providers.
 */
package com.zenvitec.selberen.benefit.core.article.data.source;

import dagger.internal.Factory;

import android.content.Context;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ArticleRemoteDataSourceRetrofit_Factory implements Factory<ArticleRemoteDataSourceRetrofit> {
  private final Provider<Context> contextProvider;

  /**
   * The base URL is an injected plain String, so which string arrives depends entirely on the
   * binding behind this provider.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ArticleRemoteDataSourceRetrofit_Factory(Provider<Context> contextProvider,
      Provider<String> baseUrlProvider, Provider<Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArticleRemoteDataSourceRetrofit get() {
    // Arguments are evaluated left to right: context, then base URL, then Retrofit. A throw from
    // one provider stops the later providers from being queried.
    return newInstance(contextProvider.get(), baseUrlProvider.get(), retrofitProvider.get());
  }

  public static ArticleRemoteDataSourceRetrofit_Factory create(
      Provider<Context> contextProvider, Provider<String> baseUrlProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ArticleRemoteDataSourceRetrofit_Factory(contextProvider, baseUrlProvider, retrofitProvider);
  }

  public static ArticleRemoteDataSourceRetrofit newInstance(Context context, String baseUrl,
      Retrofit retrofit) {
    return new ArticleRemoteDataSourceRetrofit(context, baseUrl, retrofit);
  }
}

/*
 * Supplies the OkHttp Interceptor for Dagger by passing a Context and a HeaderBuilder to
 * NetworkModule.Companion.providesHeaderInterceptor. The binding is typed as the general
 * Interceptor interface, which is exactly what the OkHttpClient factory takes. Both inputs are
 * fetched from their providers on each get(), and the result is null-checked.
 */
package com.zenvitec.booster.internal.library.network.di;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.library.network.HeaderBuilder;

import okhttp3.Interceptor;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvidesHeaderInterceptorFactory implements Factory<Interceptor> {
  private final Provider<Context> contextProvider;

  /**
   * Carries the HeaderBuilder type produced by the header builder factory; it is fetched again on
   * every get().
   */
  private final Provider<HeaderBuilder> headerBuilderProvider;

  public NetworkModule_Companion_ProvidesHeaderInterceptorFactory(
      Provider<Context> contextProvider,
      Provider<HeaderBuilder> headerBuilderProvider) {
    this.contextProvider = contextProvider;
    this.headerBuilderProvider = headerBuilderProvider;
  }

  @Override
  public Interceptor get() {
    return providesHeaderInterceptor(contextProvider.get(), headerBuilderProvider.get());
  }

  public static NetworkModule_Companion_ProvidesHeaderInterceptorFactory create(
      Provider<Context> contextProvider,
      Provider<HeaderBuilder> headerBuilderProvider) {
    return new NetworkModule_Companion_ProvidesHeaderInterceptorFactory(contextProvider, headerBuilderProvider);
  }

  /**
   * Static, so a component can build the interceptor from a Context and a HeaderBuilder it already
   * holds.
   */
  public static Interceptor providesHeaderInterceptor(Context context,
      HeaderBuilder headerBuilder) {
    Interceptor interceptor = NetworkModule.Companion.providesHeaderInterceptor(context, headerBuilder);
    // Throws if the module method returns null, so the client factory never receives a null
    // interceptor.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}

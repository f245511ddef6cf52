/*
 * Builds the object graph that gives SentryLight its SentryAPI. A caller gets a builder, must pass
 * a SentryConfig, and calls build() to create the component. initialize then wires a chain of
 * providers: the config feeds a header interceptor, the interceptor feeds an OkHttp client, and
 * Gson, the client and the config feed a Retrofit instance, from which the SentryAPI is made.
 * inject fetches that API and writes it into a SentryLight.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight_MembersInjector;
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerSentryLightComponent {
  private DaggerSentryLightComponent() {
  }

  public static SentryLightComponent.Builder builder() {
    return new SentryLightComponentBuilder();
  }

  public static final class SentryLightComponentBuilder implements SentryLightComponent.Builder {
    private SentryConfig sentryConfig;

    private SentryLightComponentBuilder() {
    }

    @Override
    public SentryLightComponentBuilder setSentryConfig(SentryConfig sentryConfig) {
      // A null config fails here with NullPointerException rather than later at build().
      this.sentryConfig = Objects.requireNonNull(sentryConfig);
      return this;
    }

    @Override
    public SentryLightComponent build() {
      // Throws IllegalStateException if setSentryConfig was never called, so no component can
      // exist without a config.
      Preconditions.checkBuilderRequirement(sentryConfig, SentryConfig.class);
      return new SentryLightComponentImpl(sentryConfig);
    }
  }

  public static final class SentryLightComponentImpl implements SentryLightComponent {
    private final SentryLightComponentImpl sentryLightComponentImpl = this;

    private Provider providesGsonProvider;

    private Provider sentryConfigProvider;

    private Provider providesSentryHeaderInterceptorProvider;

    private Provider providesSentryOkHttpClientProvider;

    private Provider providesRetrofitProvider;

    private Provider providesSentryAPI$buzz_booster_releaseProvider;

    private SentryLightComponentImpl(SentryConfig sentryConfigParam) {
      initialize(sentryConfigParam);

    }

    private void initialize(final SentryConfig sentryConfigParam) {
      // DoubleCheck wraps each binding so its value is created on the first get() and reused for
      // the life of this component; every SentryLight injected from one component therefore shares
      // one client, one Retrofit and one SentryAPI.
      this.providesGsonProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesGsonFactory.create());
      this.sentryConfigProvider = InstanceFactory.create(sentryConfigParam);
      // Order matters: each factory is passed provider fields assigned above it, so moving a line
      // earlier would hand it a null provider.
      this.providesSentryHeaderInterceptorProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory.create(sentryConfigProvider));
      this.providesSentryOkHttpClientProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory.create(providesSentryHeaderInterceptorProvider));
      this.providesRetrofitProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesRetrofitFactory.create(providesGsonProvider, providesSentryOkHttpClientProvider, sentryConfigProvider));
      this.providesSentryAPI$buzz_booster_releaseProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory.create(providesRetrofitProvider));
    }

    @Override
    public void inject(SentryLight sentryLight) {
      injectSentryLight(sentryLight);
    }

    private SentryLight injectSentryLight(SentryLight instance) {
      // The first inject call builds the whole chain (Gson, interceptor, client, Retrofit and
      // API); later calls reuse the cached API.
      SentryLight_MembersInjector.injectSentryAPI(instance, (SentryAPI) providesSentryAPI$buzz_booster_releaseProvider.get());
      return instance;
    }
  }
}

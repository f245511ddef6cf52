/*
 * get() reads contextProvider, stringProvider, configProvider and retrofitProvider in that order,
 * because Java evaluates arguments left to right. It passes the four values to the static
 * provideBaseComponent, which asks SelbeRenBenefitModule.INSTANCE for the component and rejects a
 * null result.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies SelbeRenBenefitBaseComponent from SelbeRenBenefitModule, not the base module, using four
 * inputs. The String input is passed on as unitId.
 */
public final class SelbeRenBenefitModule_ProvideBaseComponentFactory implements Factory<SelbeRenBenefitBaseComponent> {
  /**
   * Each of the four providers is held as given and read once per get(); neither the constructor
   * nor create() reads any of them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<String> stringProvider;

  private final Provider<SelbeRenBenefitConfig> configProvider;

  private final Provider<Retrofit> retrofitProvider;

  public SelbeRenBenefitModule_ProvideBaseComponentFactory(Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<SelbeRenBenefitConfig> configProvider,
      Provider<Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.configProvider = configProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SelbeRenBenefitBaseComponent get() {
    // Argument order must match provideBaseComponent's parameters: context, unitId, config,
    // retrofit.
    return provideBaseComponent(contextProvider.get(), stringProvider.get(), configProvider.get(), retrofitProvider.get());
  }

  public static SelbeRenBenefitModule_ProvideBaseComponentFactory create(
      Provider<Context> contextProvider, Provider<String> stringProvider,
      Provider<SelbeRenBenefitConfig> configProvider,
      Provider<Retrofit> retrofitProvider) {
    // Creates a new factory per call, passing the four providers in the same order as the
    // constructor declares them.
    return new SelbeRenBenefitModule_ProvideBaseComponentFactory(contextProvider, stringProvider, configProvider, retrofitProvider);
  }

  public static SelbeRenBenefitBaseComponent provideBaseComponent(Context context, String unitId,
      SelbeRenBenefitConfig config, Retrofit retrofit) {
    SelbeRenBenefitBaseComponent component = SelbeRenBenefitModule.INSTANCE.provideBaseComponent(context, unitId, config, retrofit);
    // A null component becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(component);
    return component;
  }
}

package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import android.content.Context;

import com.bumptech.glide.BaseAdAdapter;
import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig;

import retrofit2.Retrofit;

import provider.DaggerProvider;

/**
 * Supplies SelbeRenBenefitBaseComponent from SelbeRenBenefitModule, not the base module, using four
 * inputs. The String input is passed on as unitId.
 */
public final class SelbeRenBenefitModule_ProvideBaseComponentFactory implements DaggerFactory<SelbeRenBenefitBaseComponent> {
  private final DaggerProvider<Context> contextProvider;

  private final DaggerProvider<String> stringProvider;

  private final DaggerProvider<SelbeRenBenefitConfig> configProvider;

  private final DaggerProvider<Retrofit> retrofitProvider;

  public SelbeRenBenefitModule_ProvideBaseComponentFactory(DaggerProvider<Context> contextProvider,
      DaggerProvider<String> stringProvider, DaggerProvider<SelbeRenBenefitConfig> configProvider,
      DaggerProvider<Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.configProvider = configProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SelbeRenBenefitBaseComponent get() {
    // The providers resolve left to right: context, string, config, retrofit. If an earlier one
    // throws, the later ones are never asked and no component is built.
    return provideBaseComponent(contextProvider.get(), stringProvider.get(), configProvider.get(), retrofitProvider.get());
  }

  public static SelbeRenBenefitModule_ProvideBaseComponentFactory create(
      DaggerProvider<Context> contextProvider, DaggerProvider<String> stringProvider,
      DaggerProvider<SelbeRenBenefitConfig> configProvider,
      DaggerProvider<Retrofit> retrofitProvider) {
    return new SelbeRenBenefitModule_ProvideBaseComponentFactory(contextProvider, stringProvider, configProvider, retrofitProvider);
  }

  public static SelbeRenBenefitBaseComponent provideBaseComponent(Context context, String unitId,
      SelbeRenBenefitConfig config, Retrofit retrofit) {
    SelbeRenBenefitBaseComponent component = SelbeRenBenefitModule.INSTANCE.provideBaseComponent(context, unitId, config, retrofit);
    BaseAdAdapter.checkNotNull(component);
    return component;
  }
}

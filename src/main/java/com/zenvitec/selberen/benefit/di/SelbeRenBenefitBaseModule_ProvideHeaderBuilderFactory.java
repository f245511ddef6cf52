package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.BaseAdAdapter;
import com.zenvitec.lib.header.HeaderBuilder;

import provider.DaggerProvider;

/**
 * The String from stringProvider becomes the unitId argument of the module's provideHeaderBuilder.
 */
public final class SelbeRenBenefitBaseModule_ProvideHeaderBuilderFactory implements DaggerFactory<HeaderBuilder> {
  private final DaggerProvider<String> stringProvider;

  public SelbeRenBenefitBaseModule_ProvideHeaderBuilderFactory(DaggerProvider<String> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public HeaderBuilder get() {
    // Nothing is cached here. Every get() reads the provider again and asks the module anew.
    return provideHeaderBuilder(stringProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideHeaderBuilderFactory create(
      DaggerProvider<String> stringProvider) {
    return new SelbeRenBenefitBaseModule_ProvideHeaderBuilderFactory(stringProvider);
  }

  public static HeaderBuilder provideHeaderBuilder(String unitId) {
    HeaderBuilder builder = SelbeRenBenefitBaseModule.INSTANCE.provideHeaderBuilder(unitId);
    BaseAdAdapter.checkNotNull(builder);
    return builder;
  }
}

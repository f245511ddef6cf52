/*
 * Supplies a HeaderBuilder that SelbeRenBenefitBaseModule builds from the String stringProvider
 * yields, passed on as unitId, and throws if the module returns null.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.lib.header.HeaderBuilder;

import javax.inject.Provider;

public final class SelbeRenBenefitBaseModule_ProvideHeaderBuilderFactory implements Factory<HeaderBuilder> {
  /**
   * Read on every get() call, not at construction, so each builder request asks this provider
   * again.
   */
  private final Provider<String> stringProvider;

  public SelbeRenBenefitBaseModule_ProvideHeaderBuilderFactory(Provider<String> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public HeaderBuilder get() {
    return provideHeaderBuilder(stringProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideHeaderBuilderFactory create(
      Provider<String> stringProvider) {
    return new SelbeRenBenefitBaseModule_ProvideHeaderBuilderFactory(stringProvider);
  }

  public static HeaderBuilder provideHeaderBuilder(String unitId) {
    HeaderBuilder builder = SelbeRenBenefitBaseModule.INSTANCE.provideHeaderBuilder(unitId);
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // builder.
    Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }
}

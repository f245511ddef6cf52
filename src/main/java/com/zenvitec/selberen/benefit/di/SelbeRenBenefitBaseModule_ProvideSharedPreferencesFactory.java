package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.BaseAdAdapter;

import provider.DaggerProvider;

/**
 * Takes two inputs: the Context, and a String that reaches the module as unitId. The String
 * binding therefore decides the unitId argument.
 */
public final class SelbeRenBenefitBaseModule_ProvideSharedPreferencesFactory implements DaggerFactory<SharedPreferences> {
  private final DaggerProvider<Context> contextProvider;

  private final DaggerProvider<String> stringProvider;

  public SelbeRenBenefitBaseModule_ProvideSharedPreferencesFactory(
      DaggerProvider<Context> contextProvider, DaggerProvider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public SharedPreferences get() {
    // Java evaluates arguments left to right, so contextProvider is resolved before
    // stringProvider. If the first throws, the second is never called.
    return provideSharedPreferences(contextProvider.get(), stringProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideSharedPreferencesFactory create(
      DaggerProvider<Context> contextProvider, DaggerProvider<String> stringProvider) {
    return new SelbeRenBenefitBaseModule_ProvideSharedPreferencesFactory(contextProvider, stringProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context, String unitId) {
    SharedPreferences preferences = SelbeRenBenefitBaseModule.INSTANCE.provideSharedPreferences(context, unitId);
    BaseAdAdapter.checkNotNull(preferences);
    return preferences;
  }
}

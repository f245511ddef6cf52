/*
 * Produces SharedPreferences through SelbeRenBenefitBaseModule from a Context and a String, the
 * latter passed on as unitId, and throws if the module yields null.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelbeRenBenefitBaseModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the String that becomes unitId; on each get() both providers are read left to right,
   * contextProvider first.
   */
  private final Provider<String> stringProvider;

  public SelbeRenBenefitBaseModule_ProvideSharedPreferencesFactory(
      Provider<Context> contextProvider, Provider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get(), stringProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider, Provider<String> stringProvider) {
    return new SelbeRenBenefitBaseModule_ProvideSharedPreferencesFactory(contextProvider, stringProvider);
  }

  /**
   * Arguments go to the module unchanged; nothing checks context or unitId here, only the returned
   * preferences.
   */
  public static SharedPreferences provideSharedPreferences(Context context, String unitId) {
    SharedPreferences preferences = SelbeRenBenefitBaseModule.INSTANCE.provideSharedPreferences(context, unitId);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}

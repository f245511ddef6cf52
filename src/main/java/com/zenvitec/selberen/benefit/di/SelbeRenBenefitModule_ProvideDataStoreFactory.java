/*
 * Builds a DataStore through SelbeRenBenefitModule from a Context and a String, passing the String
 * on as unitId, and throws NullPointerException if the module returns null.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.io.DataStore;

import javax.inject.Provider;

public final class SelbeRenBenefitModule_ProvideDataStoreFactory implements Factory<DataStore> {
  private final Provider<Context> contextProvider;

  /**
   * Read after contextProvider in get(), since Java evaluates arguments left to right; its value
   * becomes unitId.
   */
  private final Provider<String> stringProvider;

  public SelbeRenBenefitModule_ProvideDataStoreFactory(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public DataStore get() {
    return provideDataStore(contextProvider.get(), stringProvider.get());
  }

  /**
   * Makes a new factory per call; neither provider is read until get().
   */
  public static SelbeRenBenefitModule_ProvideDataStoreFactory create(
      Provider<Context> contextProvider, Provider<String> stringProvider) {
    return new SelbeRenBenefitModule_ProvideDataStoreFactory(contextProvider, stringProvider);
  }

  public static DataStore provideDataStore(Context context, String unitId) {
    DataStore store = SelbeRenBenefitModule.INSTANCE.provideDataStore(context, unitId);
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}

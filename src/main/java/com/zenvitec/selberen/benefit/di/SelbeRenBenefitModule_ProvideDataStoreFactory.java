package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import android.content.Context;

import com.bumptech.glide.BaseAdAdapter;
import com.zenvitec.selberen.benefit.core.io.DataStore;

import provider.DaggerProvider;

/**
 * Takes the same inputs as the SharedPreferences factory: a Context, plus a String passed to the
 * module as unitId.
 */
public final class SelbeRenBenefitModule_ProvideDataStoreFactory implements DaggerFactory<DataStore> {
  private final DaggerProvider<Context> contextProvider;

  private final DaggerProvider<String> stringProvider;

  public SelbeRenBenefitModule_ProvideDataStoreFactory(DaggerProvider<Context> contextProvider,
      DaggerProvider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public DataStore get() {
    // contextProvider is resolved before stringProvider, and if it throws, stringProvider is never
    // called. Both are read again on every get().
    return provideDataStore(contextProvider.get(), stringProvider.get());
  }

  public static SelbeRenBenefitModule_ProvideDataStoreFactory create(
      DaggerProvider<Context> contextProvider, DaggerProvider<String> stringProvider) {
    return new SelbeRenBenefitModule_ProvideDataStoreFactory(contextProvider, stringProvider);
  }

  public static DataStore provideDataStore(Context context, String unitId) {
    DataStore store = SelbeRenBenefitModule.INSTANCE.provideDataStore(context, unitId);
    BaseAdAdapter.checkNotNull(store);
    return store;
  }
}

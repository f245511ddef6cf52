package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import android.content.Context;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.core.io.DataStore;

import provider.DaggerProvider;

/**
 * Supplies DataStore from the module. Each get() asks the module again, and nothing is cached
 * here.
 */
public final class SelbeRenBenefitBaseModule_ProvideDataStoreFactory implements DaggerFactory<DataStore> {
  private final DaggerProvider<Context> contextProvider;

  private final DaggerProvider<String> nameProvider;

  public SelbeRenBenefitBaseModule_ProvideDataStoreFactory(DaggerProvider<Context> contextProvider,
      DaggerProvider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public DataStore get() {
    // Context and name come from their providers in that order and are passed to the module in
    // that order.
    return provideDataStore(contextProvider.get(), nameProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideDataStoreFactory create(
      DaggerProvider<Context> contextProvider, DaggerProvider<String> nameProvider) {
    return new SelbeRenBenefitBaseModule_ProvideDataStoreFactory(contextProvider, nameProvider);
  }

  public static DataStore provideDataStore(Context context, String name) {
    DataStore store = SelbeRenBenefitBaseModule.INSTANCE.provideDataStore(context, name);
    d_2.b(store);
    return store;
  }
}

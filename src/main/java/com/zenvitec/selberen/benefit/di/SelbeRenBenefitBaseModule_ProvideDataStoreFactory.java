/*
 * Creates a DataStore for Dagger from an Android Context and a name string. Both are drawn from
 * providers on each get() and handed to the module, whose result must not be null.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.io.DataStore;

import javax.inject.Provider;

public final class SelbeRenBenefitBaseModule_ProvideDataStoreFactory implements Factory<DataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public SelbeRenBenefitBaseModule_ProvideDataStoreFactory(Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public DataStore get() {
    // The context is resolved before the name. Both come fresh from their providers on every call,
    // and this class keeps no DataStore between calls.
    return provideDataStore(contextProvider.get(), nameProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideDataStoreFactory create(
      Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new SelbeRenBenefitBaseModule_ProvideDataStoreFactory(contextProvider, nameProvider);
  }

  public static DataStore provideDataStore(Context context, String name) {
    DataStore store = SelbeRenBenefitBaseModule.INSTANCE.provideDataStore(context, name);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}

package com.zenvitec.selberen.benefit.extauth.di;

import injection.DaggerFactory;

import android.content.Context;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.core.io.DataStore;

import provider.DaggerProvider;

/**
 * Each get() asks the module again for a data store, so it returns a shared one only if
 * ExtauthModule shares it.
 */
public final class ExtauthModule_ProvideExternalAuthDataStoreFactory implements DaggerFactory {
  private final DaggerProvider contextProvider;

  public ExtauthModule_ProvideExternalAuthDataStoreFactory(DaggerProvider contextProvider) {
    
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    // The provider is untyped. A non-Context value fails here with a ClassCastException.
    return provideExternalAuthDataStore((Context) contextProvider.get());
  }

  public static ExtauthModule_ProvideExternalAuthDataStoreFactory create(DaggerProvider contextProvider) {
    return new ExtauthModule_ProvideExternalAuthDataStoreFactory(contextProvider);
  }

  public static DataStore provideExternalAuthDataStore(Context context) {
    DataStore dataStore = ExtauthModule.INSTANCE.provideExternalAuthDataStore(context);
    d_2.b(dataStore);
    return dataStore;
  }
}

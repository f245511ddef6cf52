/*
 * Supplies the external-auth DataStore from a Context. It works either as a provider object in the
 * component's provider chain or through the static method that the component calls directly.
 */
package com.zenvitec.selberen.benefit.extauth.di;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.io.DataStore;

import javax.inject.Provider;

public final class ExtauthModule_ProvideExternalAuthDataStoreFactory implements Factory {
  /**
   * This is a raw Provider, and get casts its value to Context, so a provider of any other type
   * fails there with ClassCastException.
   */
  private final Provider contextProvider;

  public ExtauthModule_ProvideExternalAuthDataStoreFactory(Provider contextProvider) {
    
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    return provideExternalAuthDataStore((Context) contextProvider.get());
  }

  public static ExtauthModule_ProvideExternalAuthDataStoreFactory create(Provider contextProvider) {
    return new ExtauthModule_ProvideExternalAuthDataStoreFactory(contextProvider);
  }

  public static DataStore provideExternalAuthDataStore(Context context) {
    DataStore dataStore = ExtauthModule.INSTANCE.provideExternalAuthDataStore(context);
    // Rejects a null from ExtauthModule by throwing, so callers never receive a null DataStore.
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}

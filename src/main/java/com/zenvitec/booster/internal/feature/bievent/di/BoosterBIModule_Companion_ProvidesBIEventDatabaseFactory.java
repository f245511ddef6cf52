/*
 * Exposes BoosterBIModule.Companion.providesBIEventDatabase as a Dagger Factory. get takes a
 * Context from its provider, calls the module method, and rejects a null result before returning
 * the BIEventDatabase. The factory itself calls the module method on every get, so any reuse of
 * one database depends on how this factory is wrapped.
 */
package com.zenvitec.booster.internal.feature.bievent.di;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;

import javax.inject.Provider;

public final class BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory implements Factory<BIEventDatabase> {
  private final Provider<Context> contextProvider;

  public BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BIEventDatabase get() {
return providesBIEventDatabase(contextProvider.get());  }

  public static BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory(contextProvider);
  }

  public static BIEventDatabase providesBIEventDatabase(Context context) {
    BIEventDatabase database = BoosterBIModule.Companion.providesBIEventDatabase(context);
    // Dagger's check throws a NullPointerException if the module method returned null, so this
    // method does not hand a null database onward.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}

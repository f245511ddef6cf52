package com.zenvitec.booster.internal.feature.bievent.di;

import Mb.b_2;

import android.content.Context;

import com.bumptech.glide.d_2;
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;

import xd.a_2;

/**
 * The database itself is built by BoosterBIModule.Companion. get() asks the context provider on
 * every call.
 */
public final class BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory implements b_2<BIEventDatabase> {
  private final a_2<Context> contextProvider;

  public BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory(
      a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BIEventDatabase get() {
return providesBIEventDatabase(contextProvider.get());  }

  public static BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory create(
      a_2<Context> contextProvider) {
    return new BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory(contextProvider);
  }

  public static BIEventDatabase providesBIEventDatabase(Context context) {
    BIEventDatabase database = BoosterBIModule.Companion.providesBIEventDatabase(context);
    // The database passes through d_2.b before it is returned, so static callers get that step
    // too.
    d_2.b(database);
    return database;
  }
}

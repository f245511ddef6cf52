/*
 * For each get(), the Context from contextProvider goes to the static provideBuzzErrorTracker,
 * which asks SelbeRenBenefitModule.INSTANCE for the tracker and checks it for null.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;
import com.zenvitec.lib.errortracker.BuzzErrorTracker;

import javax.inject.Provider;

/**
 * Needs only a Context. The tracker comes from SelbeRenBenefitModule.provideBuzzErrorTracker.
 */
public final class SelbeRenBenefitModule_ProvideBuzzErrorTrackerFactory implements Factory<BuzzErrorTracker> {
  private final Provider<Context> contextProvider;

  /**
   * Stores the provider only; no Context is requested until get().
   */
  public SelbeRenBenefitModule_ProvideBuzzErrorTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuzzErrorTracker get() {
    return provideBuzzErrorTracker(contextProvider.get());
  }

  public static SelbeRenBenefitModule_ProvideBuzzErrorTrackerFactory create(
      Provider<Context> contextProvider) {
    return new SelbeRenBenefitModule_ProvideBuzzErrorTrackerFactory(contextProvider);
  }

  public static BuzzErrorTracker provideBuzzErrorTracker(Context context) {
    BuzzErrorTracker tracker = SelbeRenBenefitModule.INSTANCE.provideBuzzErrorTracker(context);
    // Unlike most factories here, this uses Preconditions.checkNotNull rather than
    // checkNotNullFromProvides; a null still throws NullPointerException, and only the message
    // differs.
    Preconditions.checkNotNull(tracker);
    return tracker;
  }
}

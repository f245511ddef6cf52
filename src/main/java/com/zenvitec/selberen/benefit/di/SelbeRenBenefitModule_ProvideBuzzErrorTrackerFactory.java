package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import android.content.Context;

import com.bumptech.glide.BaseAdAdapter;
import com.zenvitec.lib.errortracker.BuzzErrorTracker;

import provider.DaggerProvider;

/**
 * Needs only a Context. The tracker comes from SelbeRenBenefitModule.provideBuzzErrorTracker.
 */
public final class SelbeRenBenefitModule_ProvideBuzzErrorTrackerFactory implements DaggerFactory<BuzzErrorTracker> {
  private final DaggerProvider<Context> contextProvider;

  public SelbeRenBenefitModule_ProvideBuzzErrorTrackerFactory(DaggerProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuzzErrorTracker get() {
    // Each get() resolves the Context and calls the module again, so whether one tracker is shared
    // is decided outside this class.
    return provideBuzzErrorTracker(contextProvider.get());
  }

  public static SelbeRenBenefitModule_ProvideBuzzErrorTrackerFactory create(
      DaggerProvider<Context> contextProvider) {
    return new SelbeRenBenefitModule_ProvideBuzzErrorTrackerFactory(contextProvider);
  }

  public static BuzzErrorTracker provideBuzzErrorTracker(Context context) {
    BuzzErrorTracker tracker = SelbeRenBenefitModule.INSTANCE.provideBuzzErrorTracker(context);
    BaseAdAdapter.checkNotNull(tracker);
    return tracker;
  }
}

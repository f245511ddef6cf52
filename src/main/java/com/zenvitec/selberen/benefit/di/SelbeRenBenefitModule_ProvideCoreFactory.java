/*
 * Provides SelbeRenBenefitCore from SelbeRenBenefitModule with no inputs, failing on null, and
 * reuses one field-less factory object for every create() call.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore;

public final class SelbeRenBenefitModule_ProvideCoreFactory implements Factory<SelbeRenBenefitCore> {
  @Override
  public SelbeRenBenefitCore get() {
    // Delegates to the module on each call, so whether callers share one core depends on the
    // module, not on this factory.
    return provideCore();
  }

  public static SelbeRenBenefitModule_ProvideCoreFactory create() {
    return InstanceHolder.getInstance();
  }

  public static SelbeRenBenefitCore provideCore() {
    SelbeRenBenefitCore core = SelbeRenBenefitModule.INSTANCE.provideCore();
    Preconditions.checkNotNullFromProvides(core);
    return core;
  }

  /**
   * The JVM initializes this holder at most once, so INSTANCE is created only once.
   */
  public static final class InstanceHolder {
    private static final SelbeRenBenefitModule_ProvideCoreFactory INSTANCE = new SelbeRenBenefitModule_ProvideCoreFactory();

    public static SelbeRenBenefitModule_ProvideCoreFactory getInstance() {
      return INSTANCE;
    }
  }
}

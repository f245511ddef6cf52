package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.BaseAdAdapter;
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore;

/**
 * Has no inputs, so create() always hands out the single InstanceHolder.INSTANCE.
 */
public final class SelbeRenBenefitModule_ProvideCoreFactory implements DaggerFactory<SelbeRenBenefitCore> {
  @Override
  public SelbeRenBenefitCore get() {
    return provideCore();
  }

  public static SelbeRenBenefitModule_ProvideCoreFactory create() {
    return InstanceHolder.getInstance();
  }

  public static SelbeRenBenefitCore provideCore() {
    // Every provideCore() call, whether direct or through get(), goes to the module again. Nothing
    // is cached here.
    SelbeRenBenefitCore core = SelbeRenBenefitModule.INSTANCE.provideCore();
    BaseAdAdapter.checkNotNull(core);
    return core;
  }

  public static final class InstanceHolder {
    private static final SelbeRenBenefitModule_ProvideCoreFactory INSTANCE = new SelbeRenBenefitModule_ProvideCoreFactory();

    public static SelbeRenBenefitModule_ProvideCoreFactory getInstance() {
      return INSTANCE;
    }
  }
}

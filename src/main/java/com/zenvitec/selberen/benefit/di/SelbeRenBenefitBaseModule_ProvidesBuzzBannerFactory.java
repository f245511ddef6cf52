/*
 * Supplies a BuzzBannerWrapper from SelbeRenBenefitBaseModule with no inputs, through one factory
 * object shared by all callers of create().
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper;

public final class SelbeRenBenefitBaseModule_ProvidesBuzzBannerFactory implements Factory<BuzzBannerWrapper> {
  /**
   * Each call goes back to the module; the factory keeps no copy of the wrapper.
   */
  @Override
  public BuzzBannerWrapper get() {
    return providesBuzzBanner();
  }

  public static SelbeRenBenefitBaseModule_ProvidesBuzzBannerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static BuzzBannerWrapper providesBuzzBanner() {
    BuzzBannerWrapper wrapper = SelbeRenBenefitBaseModule.INSTANCE.providesBuzzBanner();
    Preconditions.checkNotNullFromProvides(wrapper);
    return wrapper;
  }

  /**
   * INSTANCE is set up during this holder class's initialization, which the JVM runs once, on
   * first use.
   */
  public static final class InstanceHolder {
    private static final SelbeRenBenefitBaseModule_ProvidesBuzzBannerFactory INSTANCE = new SelbeRenBenefitBaseModule_ProvidesBuzzBannerFactory();

    public static SelbeRenBenefitBaseModule_ProvidesBuzzBannerFactory getInstance() {
      return INSTANCE;
    }
  }
}

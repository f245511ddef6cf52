/*
 * Supplies a BuzzCoviAgent from SelbeRenBenefitBaseModule without any inputs and shares a single
 * factory object across create() calls.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.video.BuzzCoviAgent;

public final class SelbeRenBenefitBaseModule_ProvidesBuzzCoviAgentFactory implements Factory<BuzzCoviAgent> {
  @Override
  public BuzzCoviAgent get() {
    return providesBuzzCoviAgent();
  }

  public static SelbeRenBenefitBaseModule_ProvidesBuzzCoviAgentFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Throws NullPointerException when the module returns null, so get() either yields an agent or
   * fails.
   */
  public static BuzzCoviAgent providesBuzzCoviAgent() {
    BuzzCoviAgent agent = SelbeRenBenefitBaseModule.INSTANCE.providesBuzzCoviAgent();
    Preconditions.checkNotNullFromProvides(agent);
    return agent;
  }

  /**
   * Keeping INSTANCE in a nested class delays its creation until getInstance is first called.
   */
  public static final class InstanceHolder {
    private static final SelbeRenBenefitBaseModule_ProvidesBuzzCoviAgentFactory INSTANCE = new SelbeRenBenefitBaseModule_ProvidesBuzzCoviAgentFactory();

    public static SelbeRenBenefitBaseModule_ProvidesBuzzCoviAgentFactory getInstance() {
      return INSTANCE;
    }
  }
}

package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.BaseAdAdapter;
import com.zenvitec.selberen.benefit.core.video.BuzzCoviAgent;

/**
 * Like the other input-free factories, create() always returns the one InstanceHolder.INSTANCE.
 */
public final class SelbeRenBenefitBaseModule_ProvidesBuzzCoviAgentFactory implements DaggerFactory<BuzzCoviAgent> {
  @Override
  public BuzzCoviAgent get() {
    return providesBuzzCoviAgent();
  }

  public static SelbeRenBenefitBaseModule_ProvidesBuzzCoviAgentFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * This method can be called without any factory. Each call asks the module again for an agent.
   */
  public static BuzzCoviAgent providesBuzzCoviAgent() {
    BuzzCoviAgent agent = SelbeRenBenefitBaseModule.INSTANCE.providesBuzzCoviAgent();
    BaseAdAdapter.checkNotNull(agent);
    return agent;
  }

  public static final class InstanceHolder {
    private static final SelbeRenBenefitBaseModule_ProvidesBuzzCoviAgentFactory INSTANCE = new SelbeRenBenefitBaseModule_ProvidesBuzzCoviAgentFactory();

    public static SelbeRenBenefitBaseModule_ProvidesBuzzCoviAgentFactory getInstance() {
      return INSTANCE;
    }
  }
}

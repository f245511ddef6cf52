package com.zenvitec.selberen.benefit.core.ad.data.service;

import factory.DaggerFactory;

import com.zenvitec.selberen.benefit.core.auth.SelbeRenSessionRepository;
import com.zenvitec.selberen.benefit.core.video.BuzzCoviAgent;

import provider.DaggerProvider;

/**
 * Every get() builds a new CreativeSupplementServiceImpl. Nothing is cached here.
 */
public final class CreativeSupplementServiceImpl_Factory implements DaggerFactory<CreativeSupplementServiceImpl> {
  private final DaggerProvider<BuzzCoviAgent> agentProvider;

  private final DaggerProvider<SelbeRenSessionRepository> sessionRepositoryProvider;

  public CreativeSupplementServiceImpl_Factory(DaggerProvider<BuzzCoviAgent> agentProvider,
      DaggerProvider<SelbeRenSessionRepository> sessionRepositoryProvider) {
    this.agentProvider = agentProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public CreativeSupplementServiceImpl get() {
    // Both dependencies are looked up on each call, agent first. The argument order must match the
    // service constructor.
    return newInstance(agentProvider.get(), sessionRepositoryProvider.get());
  }

  public static CreativeSupplementServiceImpl_Factory create(
      DaggerProvider<BuzzCoviAgent> agentProvider,
      DaggerProvider<SelbeRenSessionRepository> sessionRepositoryProvider) {
    return new CreativeSupplementServiceImpl_Factory(agentProvider, sessionRepositoryProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the service without
   * providers.
   */
  public static CreativeSupplementServiceImpl newInstance(BuzzCoviAgent agent,
      SelbeRenSessionRepository sessionRepository) {
    return new CreativeSupplementServiceImpl(agent, sessionRepository);
  }
}

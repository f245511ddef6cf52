/*
 * Creates CreativeSupplementServiceImpl for Dagger from a BuzzCoviAgent and a
 * SelbeRenSessionRepository. Each get() draws one value from each stored provider and passes both
 * to newInstance. newInstance can also build the service directly from ready objects, with no
 * providers involved.
 */
package com.zenvitec.selberen.benefit.core.ad.data.service;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.core.auth.SelbeRenSessionRepository;
import com.zenvitec.selberen.benefit.core.video.BuzzCoviAgent;

import javax.inject.Provider;

public final class CreativeSupplementServiceImpl_Factory implements Factory<CreativeSupplementServiceImpl> {
  private final Provider<BuzzCoviAgent> agentProvider;

  private final Provider<SelbeRenSessionRepository> sessionRepositoryProvider;

  public CreativeSupplementServiceImpl_Factory(Provider<BuzzCoviAgent> agentProvider,
      Provider<SelbeRenSessionRepository> sessionRepositoryProvider) {
    this.agentProvider = agentProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public CreativeSupplementServiceImpl get() {
    // Java evaluates arguments left to right, so the agent provider is queried before the session
    // repository provider. If the first get() throws, the second is never called.
    return newInstance(agentProvider.get(), sessionRepositoryProvider.get());
  }

  public static CreativeSupplementServiceImpl_Factory create(
      Provider<BuzzCoviAgent> agentProvider,
      Provider<SelbeRenSessionRepository> sessionRepositoryProvider) {
    return new CreativeSupplementServiceImpl_Factory(agentProvider, sessionRepositoryProvider);
  }

  public static CreativeSupplementServiceImpl newInstance(BuzzCoviAgent agent,
      SelbeRenSessionRepository sessionRepository) {
    return new CreativeSupplementServiceImpl(agent, sessionRepository);
  }
}

package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import xd.a_2;

/**
 * A new FetchCampaign is made per get() from the current CampaignRepository. Call newInstance
 * directly when a repository is already held.
 */
public final class FetchCampaign_Factory implements b_2<FetchCampaign> {
  private final a_2<CampaignRepository> repositoryProvider;

  public FetchCampaign_Factory(a_2<CampaignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchCampaign get() {
return newInstance(repositoryProvider.get());  }

  public static FetchCampaign_Factory create(
      a_2<CampaignRepository> repositoryProvider) {
    return new FetchCampaign_Factory(repositoryProvider);
  }

  public static FetchCampaign newInstance(CampaignRepository repository) {
    return new FetchCampaign(repository);
  }
}

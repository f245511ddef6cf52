package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import xd.a_2;

/**
 * Each get() creates a new FetchCampaignPageState on the CampaignRepository resolved at that call.
 * The other campaign use case factories take the same repository type.
 */
public final class FetchCampaignPageState_Factory implements b_2<FetchCampaignPageState> {
  private final a_2<CampaignRepository> repositoryProvider;

  public FetchCampaignPageState_Factory(
      a_2<CampaignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchCampaignPageState get() {
return newInstance(repositoryProvider.get());  }

  public static FetchCampaignPageState_Factory create(
      a_2<CampaignRepository> repositoryProvider) {
    return new FetchCampaignPageState_Factory(repositoryProvider);
  }

  public static FetchCampaignPageState newInstance(CampaignRepository repository) {
    return new FetchCampaignPageState(repository);
  }
}

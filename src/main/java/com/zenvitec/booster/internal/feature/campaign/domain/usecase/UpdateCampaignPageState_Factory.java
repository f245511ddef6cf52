package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import xd.a_2;

/**
 * Each get() returns a new UpdateCampaignPageState built on the CampaignRepository the provider
 * yields at that call, the same dependency the fetch use cases take.
 */
public final class UpdateCampaignPageState_Factory implements b_2<UpdateCampaignPageState> {
  private final a_2<CampaignRepository> repositoryProvider;

  public UpdateCampaignPageState_Factory(
      a_2<CampaignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateCampaignPageState get() {
return newInstance(repositoryProvider.get());  }

  public static UpdateCampaignPageState_Factory create(
      a_2<CampaignRepository> repositoryProvider) {
    return new UpdateCampaignPageState_Factory(repositoryProvider);
  }

  public static UpdateCampaignPageState newInstance(CampaignRepository repository) {
    return new UpdateCampaignPageState(repository);
  }
}

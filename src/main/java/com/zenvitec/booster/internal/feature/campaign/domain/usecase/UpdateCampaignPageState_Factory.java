/*
 * Creates UpdateCampaignPageState use cases for Dagger from a CampaignRepository provider. create
 * only keeps the provider, and get resolves it and passes the repository to newInstance, so a new
 * use case is built on every call.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import javax.inject.Provider;

public final class UpdateCampaignPageState_Factory implements Factory<UpdateCampaignPageState> {
  private final Provider<CampaignRepository> repositoryProvider;

  public UpdateCampaignPageState_Factory(
      Provider<CampaignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateCampaignPageState get() {
return newInstance(repositoryProvider.get());  }

  public static UpdateCampaignPageState_Factory create(
      Provider<CampaignRepository> repositoryProvider) {
    return new UpdateCampaignPageState_Factory(repositoryProvider);
  }

  public static UpdateCampaignPageState newInstance(CampaignRepository repository) {
    // Calls the constructor directly, so it works without any provider when the repository is
    // already at hand.
    return new UpdateCampaignPageState(repository);
  }
}

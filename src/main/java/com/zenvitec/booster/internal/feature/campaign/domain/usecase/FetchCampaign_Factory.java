/*
 * Supplies FetchCampaign instances to Dagger. Each get resolves the CampaignRepository provider
 * and constructs a new FetchCampaign around the repository through newInstance.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import javax.inject.Provider;

public final class FetchCampaign_Factory implements Factory<FetchCampaign> {
  private final Provider<CampaignRepository> repositoryProvider;

  public FetchCampaign_Factory(Provider<CampaignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchCampaign get() {
// Repeated calls give distinct FetchCampaign objects; any sharing of the repository comes from the
// provider's scope.
return newInstance(repositoryProvider.get());  }

  public static FetchCampaign_Factory create(
      Provider<CampaignRepository> repositoryProvider) {
    return new FetchCampaign_Factory(repositoryProvider);
  }

  public static FetchCampaign newInstance(CampaignRepository repository) {
    return new FetchCampaign(repository);
  }
}

/*
 * Provides FetchCampaignPageState objects to Dagger from a CampaignRepository provider. create
 * stores the provider, and get resolves it and hands the repository to newInstance, yielding a new
 * use case on each call.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import javax.inject.Provider;

public final class FetchCampaignPageState_Factory implements Factory<FetchCampaignPageState> {
  private final Provider<CampaignRepository> repositoryProvider;

  public FetchCampaignPageState_Factory(
      Provider<CampaignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchCampaignPageState get() {
// The repository is fetched lazily here, so building the factory does not touch the repository or
// its own dependencies.
return newInstance(repositoryProvider.get());  }

  public static FetchCampaignPageState_Factory create(
      Provider<CampaignRepository> repositoryProvider) {
    return new FetchCampaignPageState_Factory(repositoryProvider);
  }

  public static FetchCampaignPageState newInstance(CampaignRepository repository) {
    return new FetchCampaignPageState(repository);
  }
}

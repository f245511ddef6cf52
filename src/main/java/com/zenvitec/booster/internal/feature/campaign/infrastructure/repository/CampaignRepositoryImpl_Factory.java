/*
 * Builds CampaignRepositoryImpl for Dagger. On each get() it pulls a RemoteCampaignDataSource and
 * a LocalCampaignDataSource from two providers and passes them, remote first, to the constructor
 * through newInstance. Callers that already hold both data sources can call newInstance directly.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.repository;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource;

import javax.inject.Provider;

public final class CampaignRepositoryImpl_Factory implements Factory {
    private final Provider localDataSourceProvider;
    private final Provider remoteDataSourceProvider;

    /**
     * The parameters come remote then local, the reverse of the field declarations. Both are raw
     * Provider, so swapping them at a call site compiles but makes get() throw ClassCastException.
     */
    public CampaignRepositoryImpl_Factory(Provider remoteDataSourceProvider, Provider localDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    public static CampaignRepositoryImpl_Factory create(Provider remoteDataSourceProvider, Provider localDataSourceProvider) {
        return new CampaignRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
    }

    public static CampaignRepositoryImpl newInstance(RemoteCampaignDataSource remoteCampaignDataSource, LocalCampaignDataSource localCampaignDataSource) {
        return new CampaignRepositoryImpl(remoteCampaignDataSource, localCampaignDataSource);
    }

    @Override
    public CampaignRepositoryImpl get() {
        return newInstance((RemoteCampaignDataSource) this.remoteDataSourceProvider.get(), (LocalCampaignDataSource) this.localDataSourceProvider.get());
    }
}

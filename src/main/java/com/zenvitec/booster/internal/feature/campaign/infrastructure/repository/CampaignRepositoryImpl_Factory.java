package com.zenvitec.booster.internal.feature.campaign.infrastructure.repository;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource;

import xd.a_2;

/**
 * Wires the repository from a remote and a local data source, building a new repository on every
 * get().
 */
public final class CampaignRepositoryImpl_Factory implements b_2 {
    private final a_2 localDataSourceProvider;
    private final a_2 remoteDataSourceProvider;

    /**
     * Parameters come remote first and local second, the reverse of the field order. Both are
     * untyped providers, so a swapped call to create compiles and then fails with
     * ClassCastException in get().
     */
    public CampaignRepositoryImpl_Factory(a_2 remoteDataSourceProvider, a_2 localDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    public static CampaignRepositoryImpl_Factory create(a_2 remoteDataSourceProvider, a_2 localDataSourceProvider) {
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

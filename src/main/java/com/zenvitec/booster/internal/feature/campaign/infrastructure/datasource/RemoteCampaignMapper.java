package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import kotlin.jvm.functions.Function1;

import Zc.n_2;

// Dispatches to one of the data source's mapping functions, chosen by kind.
public final class RemoteCampaignMapper implements n_2 {
    public final int kind;
    public final b_2 target;

    @Override
    public final Object apply(Object object) {
        // Only 0 and 1 are matched explicitly. Every other kind, negatives included, falls to
        // applySingleMapperFor, so an unknown kind never throws.
        switch (this.kind) {
            case 0:
                return RemoteCampaignDataSource.CampaignSingleMapper.applyCampaignMapperFor(this.target, object);
            case 1:
                return RemoteCampaignDataSource.applyCampaignMapperFor(this.target, object);
            default:
                return RemoteCampaignDataSource.applySingleMapperFor(this.target, object);
        }
    }

    public RemoteCampaignMapper(int kind, b_2 target) {
        this.kind = kind;
        this.target = target;
    }
}

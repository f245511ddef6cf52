package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

// Dispatches to one of the data source's mapping functions, chosen by kind.
public final class RemoteCampaignMapper implements Function {
    public final int kind;
    public final Function1 target;

    @Override
    public final Object apply(Object object) {
        // Only 0 and 1 are matched explicitly. Every other kind, negatives included, falls to
        // applySingleMapperFor, so an unknown kind never throws.
        switch (this.kind) {
            case 0:
                return this.target.invoke(object); // RemoteCampaignDataSource.CampaignSingleMapper's lambda
            case 1:
                return this.target.invoke(object); // RemoteCampaignDataSource's lambda
            default:
                return this.target.invoke(object); // RemoteCampaignDataSource's lambda
        }
    }

    public RemoteCampaignMapper(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }
}

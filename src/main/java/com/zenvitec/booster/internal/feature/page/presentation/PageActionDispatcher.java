package com.zenvitec.booster.internal.feature.page.presentation;

import kotlin.jvm.functions.Function1;

import Zc.f_2;
import Zc.n_2;
import Zc.o_2;

import com.zenvitec.booster.internal.feature.point.domain.FetchPoint;
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModel;
import com.zenvitec.booster.internal.feature.point.presentation.PointViewModel;
import com.zenvitec.booster.internal.feature.reward.infrastructure.service.MyRewardsServiceImpl;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;
import com.zenvitec.selberen.benefit.BaseRewardManager;
import com.zenvitec.selberen.benefit.IntegratedSelbeRenBenefitRoulette;
import com.zenvitec.selberen.benefit.core.ad.AdsLoader;

// Shared consumer, function and predicate; the id picks which lambda body receives the block and the value.
public final class PageActionDispatcher implements f_2, o_2, n_2 {
    /**
     * The id is fixed at construction, so one instance always runs the same branch in each method.
     * Ids 3, 12, 22 and 23 appear only in apply, and the other listed ids appear only in accept.
     */
    public final int id;
    public final b_2 block;

    public PageActionDispatcher(int id, b_2 block) {
        this.id = id;
        this.block = block;
    }

    @Override
    public void accept(Object value) {
        // Every branch returns right after its call, so no case falls through into the next.
        switch (id) {
            case 0:
                PageNavigator.onNavigateSuccess(block, value);
                return;
            case 1:
                PageNavigator.onNavigateError(block, value);
                return;
            case 4:
                PointFragment.onPointLoaded(block, value);
                return;
            case 5:
                PointFragment.onPointLoadError(block, value);
                return;
            case 6:
                PointRedemptionHistoryFragment.onHistoriesLoaded(block, value);
                return;
            case 7:
                PointRedemptionHistoryFragment.onHistoriesLoadError(block, value);
                return;
            case 8:
                PointRedemptionHistoryViewModel.onHistoriesFetched(block, value);
                return;
            case 9:
                PointRedemptionHistoryViewModel.onHistoriesFetchError(block, value);
                return;
            case 10:
                PointViewModel.onPointFetched(block, value);
                return;
            case 11:
                PointViewModel.onPointFetchError(block, value);
                return;
            case 13:
                SentryLight.onEventSent(block, value);
                return;
            case 14:
                SentryLight.onEventSendError(block, value);
                return;
            case 15:
                BaseRewardManager.onRewardSuccess(block, value);
                return;
            case 16:
                BaseRewardManager.onRewardError(block, value);
                return;
            case 17:
                IntegratedSelbeRenBenefitRoulette.onFetchSuccess(block, value);
                return;
            case 18:
                IntegratedSelbeRenBenefitRoulette.onFetchError(block, value);
                return;
            case 19:
                IntegratedSelbeRenBenefitRoulette.onLoadSuccess(block, value);
                return;
            case 20:
                IntegratedSelbeRenBenefitRoulette.onLoadError(block, value);
                return;
            case 21:
                IntegratedSelbeRenBenefitRoulette.onEvent(block, value);
                return;
            case 24:
                IntegratedSelbeRenBenefitRoulette.onParticipateSuccess(block, value);
                return;
            case 25:
                IntegratedSelbeRenBenefitRoulette.onParticipateError(block, value);
                return;
            case 26:
                IntegratedSelbeRenBenefitRoulette.onParticipateComplete(block, value);
                return;
            case 28:
                AdsLoader.onAdsLoaded(block, value);
                return;
            // Every id without its own case above ends up here. A new accept target needs its own
            // case, or it is routed to AdsLoader.onAdsLoadError.
            default:
                AdsLoader.onAdsLoadError(block, value);
                return;
        }
    }

    @Override
    public Object apply(Object value) {
        // Returns whatever the selected mapper returns. Narrowing the result to a concrete type is
        // up to the caller.
        switch (id) {
            case 3:
                return FetchPoint.mapPoint(block, value);
            case 12:
                return MyRewardsServiceImpl.mapRewards(block, value);
            case 22:
                return IntegratedSelbeRenBenefitRoulette.mapFetchResponse(block, value);
            case 23:
                return IntegratedSelbeRenBenefitRoulette.mapLoadResponse(block, value);
            // Catches every id other than 3, 12, 22 and 23, so a new mapping needs its own case
            // above this default.
            default:
                return IntegratedSelbeRenBenefitRoulette.mapParticipateResponse(block, value);
        }
    }

    @Override
    public boolean test(Object value) {
        // Ignores the id. Every instance used as a predicate filters through
        // FetchPoint.filterPoint, whichever branch it was built for.
        return FetchPoint.filterPoint(block, value);
    }
}

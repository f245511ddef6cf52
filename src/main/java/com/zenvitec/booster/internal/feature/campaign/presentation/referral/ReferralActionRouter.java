package com.zenvitec.booster.internal.feature.campaign.presentation.referral;

import Zc.f_2;
import Zc.n_2;

import com.zenvitec.booster.internal.feature.campaign.presentation.scratch.ScratchOverlayView;
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponentView;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteBuzzBoosterConfigDataSource;
import com.zenvitec.booster.internal.feature.config.infrastructure.repository.BuzzBoosterConfigRepositoryImpl;
import com.zenvitec.booster.internal.feature.externalpoint.domain.FetchExternalPointPlugin;
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity;
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.GifticonServiceImpl;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonViewModel;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModel;
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator;
import kotlin.jvm.functions.Function1;

// Shared callback: functionId selects which owner method receives the wrapped function and value.
public final class ReferralActionRouter implements f_2, n_2 {

    /**
     * Every id from 0 to 27 has an explicit case in exactly one of accept or apply. An id given to
     * the other method falls to that method's default branch.
     */
    public final int functionId;

    public final b_2 function;

    /**
     * No range check is made here; the id is only examined when accept or apply runs.
     */
    public ReferralActionRouter(int functionId, b_2 function) {
        this.functionId = functionId;
        this.function = function;
    }

    /**
     * Explicit cases are 0–2, 5–10, 13, 17, 18 and 21–27. Every other id reaches
     * ListEntryPointViewModel.invokeOnError, including the apply-only ids and anything above 27 or
     * below 0. Renumbering a case changes the meaning of every router already built with that id.
     */
    @Override
    public void accept(Object obj) {
        switch (this.functionId) {
            case 0:
                ReferralViewModel.invokeOnSubscribe(this.function, obj);
                return;
            case 1:
                ReferralViewModel.invokeOnSuccess(this.function, obj);
                return;
            case 2:
                ReferralViewModel.invokeOnError(this.function, obj);
                return;
            case 5:
                ReferralViewModel.invokeOnNext(this.function, obj);
                return;
            case 6:
                ReferralViewModel.invokeOnTerminate(this.function, obj);
                return;
            case 7:
                ScratchOverlayView.invokeOnSuccess(this.function, obj);
                return;
            case 8:
                ScratchOverlayView.invokeOnError(this.function, obj);
                return;
            case 9:
                ScratchLotteryComponentView.invokeOnSuccess(this.function, obj);
                return;
            case 10:
                ScratchLotteryComponentView.invokeOnError(this.function, obj);
                return;
            case 13:
                BuzzBoosterConfigRepositoryImpl.invokeOnSuccess(this.function, obj);
                return;
            case 17:
                ExternalPointExchangeActivity.invokeOnSuccess(this.function, obj);
                return;
            case 18:
                ExternalPointExchangeActivity.invokeOnError(this.function, obj);
                return;
            case 21:
                GifticonListFragment.invokeOnSuccess(this.function, obj);
                return;
            case 22:
                GifticonListFragment.invokeOnError(this.function, obj);
                return;
            case 23:
                GifticonViewModel.invokeOnSubscribe(this.function, obj);
                return;
            case 24:
                GifticonViewModel.invokeOnSuccess(this.function, obj);
                return;
            case 25:
                GifticonViewModel.invokeOnError(this.function, obj);
                return;
            case 26:
                GifticonViewModel.invokeOnTerminate(this.function, obj);
                return;
            case 27:
                ListEntryPointViewModel.invokeOnSuccess(this.function, obj);
                return;
            default:
                ListEntryPointViewModel.invokeOnError(this.function, obj);
                return;
        }
    }

    /**
     * Explicit cases are 3, 4, 11, 12, 14–16, 19 and 20. Any other id, even one meant for accept,
     * is routed to PageNavigator.invokeMapper, so a new mapper needs its own case here.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.functionId) {
            case 3:
                return ReferralViewModel.invokeMapper(this.function, obj);
            case 4:
                return ReferralViewModel.invokeFlatMapper(this.function, obj);
            case 11:
                return FetchBrandColorTheme.invokeMapper(this.function, obj);
            case 12:
                return RemoteBuzzBoosterConfigDataSource.invokeMapper(this.function, obj);
            case 14:
                return BuzzBoosterConfigRepositoryImpl.invokeMapper(this.function, obj);
            case 15:
                return FetchExternalPointPlugin.invokeMapper(this.function, obj);
            case 16:
                return ExternalPointExchangeActivity.invokeMapper(this.function, obj);
            case 19:
                return GifticonServiceImpl.invokeMapper(this.function, obj);
            case 20:
                return GifticonServiceImpl.invokeFlatMapper(this.function, obj);
            default:
                return PageNavigator.invokeMapper(this.function, obj);
        }
    }
}

/*
 * Adapts one Kotlin one-argument function to RxJava's Consumer and Function interfaces, so the
 * same object can be passed where a stream expects either a side-effect callback or a value
 * mapper. An instance holds an integer tag and the function. accept runs the function and drops
 * its result, while apply runs it and hands the result back to the stream. Every branch of both
 * switches, the defaults included, makes the same call, so the tag does not change what runs.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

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
public final class ReferralActionRouter implements Consumer, Function {

    /**
     * Set at construction and read by both switches. The ids listed in accept and in apply do not
     * overlap. Any id a switch does not list, such as 3 in accept or 0 in apply, falls to that
     * switch's default, which makes the same call.
     */
    public final int functionId;

    /**
     * Called on every accept and apply. If it is null, either method throws NullPointerException
     * at the invoke call.
     */
    public final Function1 function;

    /**
     * Stores both values as given without checking them, so the tag may be any int, including a
     * negative one.
     */
    public ReferralActionRouter(int functionId, Function1 function) {
        this.functionId = functionId;
        this.function = function;
    }

    /**
     * Consumer entry point: passes the emitted value straight to the function, and any value the
     * function returns is discarded.
     */
    @Override
    public void accept(Object obj) {
        switch (this.functionId) {
            case 0:
                this.function.invoke(obj); // ReferralViewModel's lambda
                return;
            case 1:
                this.function.invoke(obj); // ReferralViewModel's lambda
                return;
            case 2:
                this.function.invoke(obj); // ReferralViewModel's lambda
                return;
            case 5:
                this.function.invoke(obj); // ReferralViewModel's lambda
                return;
            case 6:
                this.function.invoke(obj); // ReferralViewModel's lambda
                return;
            case 7:
                this.function.invoke(obj); // ScratchOverlayView's lambda
                return;
            case 8:
                this.function.invoke(obj); // ScratchOverlayView's lambda
                return;
            case 9:
                this.function.invoke(obj); // ScratchLotteryComponentView's lambda
                return;
            case 10:
                this.function.invoke(obj); // ScratchLotteryComponentView's lambda
                return;
            case 13:
                this.function.invoke(obj); // BuzzBoosterConfigRepositoryImpl's lambda
                return;
            case 17:
                this.function.invoke(obj); // ExternalPointExchangeActivity's lambda
                return;
            case 18:
                this.function.invoke(obj); // ExternalPointExchangeActivity's lambda
                return;
            case 21:
                this.function.invoke(obj); // GifticonListFragment's lambda
                return;
            case 22:
                this.function.invoke(obj); // GifticonListFragment's lambda
                return;
            case 23:
                this.function.invoke(obj); // GifticonViewModel's lambda
                return;
            case 24:
                this.function.invoke(obj); // GifticonViewModel's lambda
                return;
            case 25:
                this.function.invoke(obj); // GifticonViewModel's lambda
                return;
            case 26:
                this.function.invoke(obj); // GifticonViewModel's lambda
                return;
            case 27:
                this.function.invoke(obj); // ListEntryPointViewModel's lambda
                return;
            // Catches every id not listed above, such as 3, 4, 11 or any out-of-range value, and
            // invokes the function in the same way.
            default:
                this.function.invoke(obj); // ListEntryPointViewModel's lambda
                return;
        }
    }

    /**
     * Function entry point: whatever invoke returns for obj becomes the mapped value. For id 12,
     * for example, case 12 returns the function's result for obj unchanged.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.functionId) {
            case 3:
                return this.function.invoke(obj); // ReferralViewModel's lambda
            case 4:
                return this.function.invoke(obj); // ReferralViewModel's lambda
            case 11:
                return this.function.invoke(obj); // FetchBrandColorTheme's lambda
            case 12:
                return this.function.invoke(obj); // RemoteBuzzBoosterConfigDataSource's lambda
            case 14:
                return this.function.invoke(obj); // BuzzBoosterConfigRepositoryImpl's lambda
            case 15:
                return this.function.invoke(obj); // FetchExternalPointPlugin's lambda
            case 16:
                return this.function.invoke(obj); // ExternalPointExchangeActivity's lambda
            case 19:
                return this.function.invoke(obj); // GifticonServiceImpl's lambda
            case 20:
                return this.function.invoke(obj); // GifticonServiceImpl's lambda
            // Ids not listed here, including those that accept lists such as 0 or 27, reach this
            // default and return the function's result as is.
            default:
                return this.function.invoke(obj); // PageNavigator's lambda
        }
    }
}

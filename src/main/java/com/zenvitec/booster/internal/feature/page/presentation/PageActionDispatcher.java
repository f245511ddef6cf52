/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer, Predicate and Function interfaces,
 * so one object can serve as a subscriber callback, a filter or a mapper. The constructor stores
 * an integer id and the function, and accept, apply and test each pass their argument straight to
 * that function. The id only selects a switch branch, and every branch of accept and apply makes
 * the same call, so the behaviour depends on the function, not on the id. test ignores the id
 * entirely.
 */
package com.zenvitec.booster.internal.feature.page.presentation;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import com.zenvitec.booster.internal.feature.point.domain.FetchPoint;
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModel;
import com.zenvitec.booster.internal.feature.point.presentation.PointViewModel;
import com.zenvitec.booster.internal.feature.reward.infrastructure.service.MyRewardsServiceImpl;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;
import com.zenvitec.selberen.benefit.IntegratedSelbeRenBenefitRoulette;
import com.zenvitec.selberen.benefit.core.ad.AdsLoader;

// Shared consumer, function and predicate; the id picks which lambda body receives the block and the value.
public final class PageActionDispatcher implements Consumer, Predicate, Function {
    /**
     * Labels which caller's lambda this instance serves. The switches read it, but no value
     * changes what is invoked, and the constructor accepts any int without checking it.
     */
    public final int id;
    /**
     * The wrapped function, invoked once per accept, apply or test call with the value passed
     * unchanged; it is final, so the target cannot be swapped after construction.
     */
    public final Function1 block;

    public PageActionDispatcher(int id, Function1 block) {
        this.id = id;
        this.block = block;
    }

    @Override
    public void accept(Object value) {
        // Ids without a case, such as 2, 3, 12, 22, 23 and 27, fall through to default, which
        // still invokes the block, so an unlisted id behaves the same as a listed one.
        switch (id) {
            case 0:
                // The function's return value is dropped because Consumer.accept returns void.
                block.invoke(value); // PageNavigator's lambda
                return;
            case 1:
                block.invoke(value); // PageNavigator's lambda
                return;
            case 4:
                block.invoke(value); // PointFragment's lambda
                return;
            case 5:
                block.invoke(value); // PointFragment's lambda
                return;
            case 6:
                block.invoke(value); // PointRedemptionHistoryFragment's lambda
                return;
            case 7:
                block.invoke(value); // PointRedemptionHistoryFragment's lambda
                return;
            case 8:
                block.invoke(value); // PointRedemptionHistoryViewModel's lambda
                return;
            case 9:
                block.invoke(value); // PointRedemptionHistoryViewModel's lambda
                return;
            case 10:
                block.invoke(value); // PointViewModel's lambda
                return;
            case 11:
                block.invoke(value); // PointViewModel's lambda
                return;
            case 13:
                block.invoke(value); // SentryLight's lambda
                return;
            case 14:
                block.invoke(value); // SentryLight's lambda
                return;
            case 15:
                block.invoke(value); // BaseRewardManager's lambda
                return;
            case 16:
                block.invoke(value); // BaseRewardManager's lambda
                return;
            case 17:
                block.invoke(value); // IntegratedSelbeRenBenefitRoulette's lambda
                return;
            case 18:
                block.invoke(value); // IntegratedSelbeRenBenefitRoulette's lambda
                return;
            case 19:
                block.invoke(value); // IntegratedSelbeRenBenefitRoulette's lambda
                return;
            case 20:
                block.invoke(value); // IntegratedSelbeRenBenefitRoulette's lambda
                return;
            case 21:
                block.invoke(value); // IntegratedSelbeRenBenefitRoulette's lambda
                return;
            case 24:
                block.invoke(value); // IntegratedSelbeRenBenefitRoulette's lambda
                return;
            case 25:
                block.invoke(value); // IntegratedSelbeRenBenefitRoulette's lambda
                return;
            case 26:
                block.invoke(value); // IntegratedSelbeRenBenefitRoulette's lambda
                return;
            case 28:
                block.invoke(value); // AdsLoader's lambda
                return;
            default:
                block.invoke(value); // AdsLoader's lambda
                return;
        }
    }

    @Override
    public Object apply(Object value) {
        // Returns whatever the block returns, with no cast or null check; for example, an id of 3
        // and an id of 99 both return block.invoke(value) unchanged.
        switch (id) {
            case 3:
                return block.invoke(value); // FetchPoint's lambda
            case 12:
                return block.invoke(value); // MyRewardsServiceImpl's lambda
            case 22:
                return block.invoke(value); // IntegratedSelbeRenBenefitRoulette's lambda
            case 23:
                return block.invoke(value); // IntegratedSelbeRenBenefitRoulette's lambda
            default:
                return block.invoke(value); // IntegratedSelbeRenBenefitRoulette's lambda
        }
    }

    @Override
    public boolean test(Object value) {
        // The result is cast to Boolean and unboxed, so a null result throws NullPointerException
        // and a non-Boolean result throws ClassCastException.
        return (Boolean) block.invoke(value); // FetchPoint's lambda
    }
}

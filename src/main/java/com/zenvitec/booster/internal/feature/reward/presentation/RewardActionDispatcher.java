/*
 * Adapts a single Kotlin Function1 to three RxJava interfaces at once, so one object can be passed
 * as a mapper, a consumer or a filter. The kind set at construction selects a case in apply and
 * accept, but every case calls target.invoke(value) the same way. Kind therefore affects only
 * which branch runs, not the result.
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

// Routes consumer, function and predicate calls to the handler chosen by kind.
public final class RewardActionDispatcher implements Function, Consumer, Predicate {
    /**
     * Read by apply and accept only; test ignores it.
     */
    public final int kind;
    public final Function1 target;

    @Override
    public final Object apply(Object value) {
        switch(kind) {
            case 0:
                return target.invoke(value); // MyRewardsViewModel.RewardsMapper's lambda
            case 3:
                return target.invoke(value); // FCMNotificationHandler's lambda
            default:
                return target.invoke(value); // MyRewardsViewModel's lambda
        }
    }

    /**
     * Discards whatever target returns, so kinds 1, 4, 5, 6, 7, 9 and all others behave alike
     * here.
     */
    @Override
    public final void accept(Object value) {
        switch(this.kind) {
            case 1: {
                this.target.invoke(value); // FCMNotificationHandler's lambda
                return;
            }
            case 4: {
                this.target.invoke(value); // FCMNotificationHandler's lambda
                return;
            }
            case 5: {
                this.target.invoke(value); // FCMNotificationHandler's lambda
                return;
            }
            case 6: {
                this.target.invoke(value); // MyRewardsFragment's lambda
                return;
            }
            case 7: {
                this.target.invoke(value); // MyRewardsFragment's lambda
                return;
            }
            case 9: {
                this.target.invoke(value); // MyRewardsViewModel's lambda
                return;
            }
            default: {
                this.target.invoke(value); // MyRewardsViewModel's lambda
                return;
            }
        }
    }

    @Override
    public final boolean test(Object value) {
        // The result must be a Boolean: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        return (Boolean) this.target.invoke(value); // FCMNotificationHandler's lambda
    }

    public RewardActionDispatcher(int arg1, Function1 arg2) {
        super();
        this.kind = arg1;
        this.target = arg2;
    }
}

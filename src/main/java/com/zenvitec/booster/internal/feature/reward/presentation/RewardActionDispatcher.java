package com.zenvitec.booster.internal.feature.reward.presentation;

import kotlin.jvm.functions.Function1;

import Zc.f_2;
import Zc.n_2;
import Zc.o_2;

// Routes consumer, function and predicate calls to the handler chosen by kind.
public final class RewardActionDispatcher implements n_2, f_2, o_2 {
    public final int kind;
    public final b_2 target;

    /**
     * Kind 0 maps rewards and kind 3 goes to the notification handler. Any other kind, listed
     * elsewhere or not, falls through to mapRewardsResult.
     */
    @Override
    public final Object apply(Object value) {
        switch(kind) {
            case 0:
                return MyRewardsViewModel.RewardsMapper.map(target, value);
            case 3:
                return FCMNotificationHandler.applyWithCallback(target, value);
            default:
                return MyRewardsViewModel.mapRewardsResult(target, value);
        }
    }

    /**
     * Kinds 1, 4, 5, 6, 7 and 9 each have their own handler. Any other value reaches
     * handleRewardsError.
     */
    @Override
    public final void accept(Object value) {
        switch(this.kind) {
            case 1: {
                FCMNotificationHandler.acceptWithCallback(this.target, value);
                return;
            }
            case 4: {
                FCMNotificationHandler.acceptErrorWithCallback(this.target, value);
                return;
            }
            case 5: {
                FCMNotificationHandler.acceptResultWithCallback(this.target, value);
                return;
            }
            case 6: {
                MyRewardsFragment.handleViewState(this.target, value);
                return;
            }
            case 7: {
                MyRewardsFragment.handleViewEvent(this.target, value);
                return;
            }
            case 9: {
                MyRewardsViewModel.handleRewardsResult(this.target, value);
                return;
            }
            default: {
                MyRewardsViewModel.handleRewardsError(this.target, value);
                return;
            }
        }
    }

    /**
     * Ignores kind: every instance tests through the notification handler, whatever kind it was
     * built with.
     */
    @Override
    public final boolean test(Object value) {
        return FCMNotificationHandler.testWithCallback(this.target, value);
    }

    public RewardActionDispatcher(int arg1, b_2 arg2) {
        super();
        this.kind = arg1;
        this.target = arg2;
    }
}

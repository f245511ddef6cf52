/*
 * Forwards view clicks to one of two handlers on a MyRewardsFragment, chosen by the kind fixed at
 * construction.
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

import android.view.View;

public final class MyRewardsClickListener implements View.OnClickListener {
    public final MyRewardsFragment fragment;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                fragment.onGifticonClick(view);
                return;
            // Any kind other than 0 lands here; for example, kind 1 and kind 5 both call
            // onExternalPointClick.
            default:
                fragment.onExternalPointClick(view);
                return;
        }
    }

    public MyRewardsClickListener(MyRewardsFragment arg1, int arg2) {
        super();
        this.kind = arg2;
        this.fragment = arg1;
    }
}

/*
 * Forwards a click to a BottomSheetDialog, chosen by the action code fixed at construction: 0
 * calls dismissOnClose and every other value calls dismissOnConfirm, each receiving the clicked
 * view.
 */
package com.zenvitec.booster.internal.feature.component;

import android.view.View;

public final class BottomSheetClickListener implements View.OnClickListener {

    public final int action;

    public final BottomSheetDialog dialog;

    public BottomSheetClickListener(BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismissOnClose(view);
                return;
            default:
                this.dialog.dismissOnConfirm(view);
                return;
        }
    }
}

/*
 * Dialog button listener that finishes the activity with result code 0 and no data, whichever
 * button was clicked.
 */
package app.overlay;

import android.content.DialogInterface;

import com.pridalio.android.paycologin.auth.PaycoLoginAuthWebViewActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final PaycoLoginAuthWebViewActivity activity;
    /**
     * Fixed at 0; the constructor takes no code.
     */
    public final int resultCode = 0;

    public DialogClickListener(PaycoLoginAuthWebViewActivity paycoLoginAuthWebViewActivity) {
        this.activity = paycoLoginAuthWebViewActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finishWithResult(this.resultCode, null);
    }
}

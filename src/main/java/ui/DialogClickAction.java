package ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.gms.internal.measurement.F1_2;

/** The confirm button of the network-not-available dialog: closes it, so it may be shown again. */
public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public DialogClickAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        F1_2.b = false;
        dialog.dismiss();
    }
}

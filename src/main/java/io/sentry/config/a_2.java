package io.sentry.config;

import android.app.ProgressDialog;

/** The Payco sign-in's loading dialog: the one shown (c), whether it is shown (b), and its dismissal (X). */
public final class a_2 {
    public static boolean b;
    public static ProgressDialog c;

    private a_2() {
    }

    /** Dismisses the loading dialog if one is shown. */
    public static void X() {
        try {
            if (c != null && c.isShowing()) {
                c.dismiss();
            }
        } catch (Exception ignored) {
            // The dialog's window may already be gone with its activity.
        }
        c = null;
        b = false;
    }
}

package io.sentry.config;

import android.app.ProgressDialog;

/**
 * The Payco sign-in's loading dialog: the one shown (c), whether it is shown (b), and its dismissal (X);
 * and the ad SDK's log calls.
 */
public final class a_2 {
    public static boolean b;
    public static ProgressDialog c;

    private a_2() {
    }

    /** The ad SDK's log, in its several spellings: debug (m, log), info (g0), warning (h0), error (P). */
    public static void m(String tag, String message, Object... args) {
        android.util.Log.d(tag, format(message, args));
    }

    public static void log(String tag, String message, Object... args) {
        m(tag, message, args);
    }

    public static void g0(String tag, String message, Object... args) {
        android.util.Log.i(tag, format(message, args));
    }

    public static void h0(String tag, String message, Object... args) {
        android.util.Log.w(tag, format(message, args));
    }

    public static void P(String tag, String message, Object... args) {
        android.util.Log.e(tag, format(message, args));
    }

    /** Logs at the given level (an android.util.Log priority, or a level whose name says it). */
    public static void a0(Object level, String tag, String message, Object... args) {
        int priority = level instanceof Integer ? (Integer) level : android.util.Log.INFO;
        android.util.Log.println(priority, tag, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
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

package com.pridalio.android.paycologin.util;

import ui.DialogClickAction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.pridalio.android.paycologin.auth.PaycoLoginAuthWebViewActivity;

import com.quavibex.secondhandstore.R;

import logging.PaycoLog;

import paycoapi.PaycoEnv;

/**
 * {@link DialogRunner} is runner to show Dialog.
 *
 */
public final class DialogRunner implements Runnable {
    public final Activity activity;
    /**
     * 0 shows the network dialog; any other value shows the loading dialog.
     */
    public final int mode;

    /**
     * mode 가 0 이면 network_not_available_msg dialog 를, 그 외에는 loading dialog 를 뿌린다.
     */
    private static final int SHOW_NETWORK_NOT_AVAILABLE = 0;

    public DialogRunner(PaycoLoginAuthWebViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        final Activity activity = this.activity;
        switch (mode) // 모드 따라서 분기
        {
            case SHOW_NETWORK_NOT_AVAILABLE: {
                safeShowNetworkNotAvailableDialog(activity); // (Main Thread) 사용자에게 네트워크가 끊겨있거나, 적절한 네트워크 상태가 아님을 알림.
                break;
            }

            default: {
                safeStartLoading(activity); // (Main Thread) 사용자에게 Loading 화면을 보여줌.
                break;
            }
        }
    }

    /**
     * 메시지 안전하게 보여주기
     *
     * @param activity 현재 activity
     */
    private static void safeShowNetworkNotAvailableDialog(final Activity activity) {
        // run() must be posted to the main thread in mode 0, or this throws.
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalStateException("This method must be called from UI Thread.");
        }

        // 이미 떠 있는 경우 다시 띄우지 않음
        if (!F1_2.b && activity != null && !activity.isFinishing()) {
            // The flag is set before the dialog is built, so later calls skip the block even if
            // building or showing fails.
            F1_2.b = true;

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(y1_2.j(activity, PaycoEnv.getEnvironmentConfig(),
                    R.string.com_pridalio_android_paycologin_network_state_not_available));
            builder.setCancelable(false)
                    .setPositiveButton(y1_2.j(activity, PaycoEnv.getEnvironmentConfig(),
                            R.string.com_pridalio_android_paycologin_confirm),
                            new DialogClickAction(activity, 4))
                    .show();
        }
    }


    /**
     * 로딩 메시지 안전하게 보여주기
     *
     * @param activity 현재 activity
     */
    private static void safeStartLoading(Activity activity) {
        // Failures are logged, not rethrown, so the posted runnable never crashes the UI thread.
        try {
            if (activity != null && activity.getWindow() != null && !io.sentry.config.a_2.b) {
                // A new dialog is stored only while the flag is clear, so repeated calls never
                // stack loading dialogs.
                io.sentry.config.a_2.c = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
                io.sentry.config.a_2.c.setMessage(y1_2.j(activity, PaycoEnv.getEnvironmentConfig(),
                        R.string.com_pridalio_android_paycologin_loading_msg));
                io.sentry.config.a_2.c.setIndeterminate(false);
                io.sentry.config.a_2.c.setCancelable(false);
                io.sentry.config.a_2.c.show();
                // The flag is set only after show() returns; the catch clears it so a failed
                // attempt does not block the next one.
                io.sentry.config.a_2.b = true;
            }
        } catch (Exception e) {
            io.sentry.config.a_2.b = false;
            PaycoLog.logError("a", e.getMessage(), e);
        }
    }
}

package D6;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pridalio.android.paycologin.auth.PaycoLoginAuthWebViewActivity;

/**
 * Listens for incoming SMS while the sign-in screen is shown (registered in onResume). The page's
 * SMS-info callback (payco://getPaycoSmsAuthInfo) is read but not kept by AuthWebViewClient, so
 * nothing is handed on to the page here.
 */
public final class SmsReceiver extends BroadcastReceiver {
    public final PaycoLoginAuthWebViewActivity activity;
    public final int kind;

    public SmsReceiver(PaycoLoginAuthWebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

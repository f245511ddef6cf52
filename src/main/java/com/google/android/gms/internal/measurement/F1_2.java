package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.biometric.BiometricManager.Authenticators;
import app.caller.RequestCaller;
import app.http2.AsyncHttpResponse;
import app.http2.BufferedHttpResponse;
import app.http2.HttpRequest;
import app.http2.HttpResponse;
import concurrency.TaskExecutors;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The Payco sign-in's network statics: the connection check and the "network dialog shown" flag;
 * and the biometric check's authenticator flags (A, y).
 */
public final class F1_2 {
    /** Set while the network-not-available dialog is shown. */
    public static boolean b;

    private F1_2() {
    }

    /** Fails with IllegalArgumentException (the template filled with the value) when the check is false. */
    public static void j(String template, boolean expression, long value) {
        com.google.common.base.Preconditions.checkArgument(expression, template, value);
    }

    /**
     * Runs an SDK request and reads its whole answer, failing when it takes longer than
     * timeoutMillis (no limit when it is not positive).
     */
    public static HttpResponse s(HttpRequest request, long timeoutMillis) throws Exception {
        FutureTask<HttpResponse> call = new FutureTask<>(
                () -> new BufferedHttpResponse((AsyncHttpResponse) RequestCaller.create(request).execute()));
        TaskExecutors.backgroundExecutor.execute(call);
        try {
            return timeoutMillis > 0 ? call.get(timeoutMillis, TimeUnit.MILLISECONDS) : call.get();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        } finally {
            call.cancel(true);
        }
    }

    /** Whether the device has a connected network. */
    public static boolean x(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the authenticator flags are a combination the platform supports: strong or weak
     * biometrics, weak with the device credential, strong with it (not on API 28-29), the device
     * credential alone (API 30+), or none.
     */
    public static boolean A(int authenticators) {
        switch (authenticators) {
            case Authenticators.BIOMETRIC_STRONG:
            case Authenticators.BIOMETRIC_WEAK:
            case Authenticators.BIOMETRIC_WEAK | Authenticators.DEVICE_CREDENTIAL:
                return true;
            case Authenticators.BIOMETRIC_STRONG | Authenticators.DEVICE_CREDENTIAL:
                return android.os.Build.VERSION.SDK_INT < 28 || android.os.Build.VERSION.SDK_INT > 29;
            case Authenticators.DEVICE_CREDENTIAL:
                return android.os.Build.VERSION.SDK_INT >= 30;
            default:
                return authenticators == 0;
        }
    }

    /** Whether the flags allow the device credential (PIN, pattern or password). */
    public static boolean y(int authenticators) {
        return (authenticators & Authenticators.DEVICE_CREDENTIAL) != 0;
    }
}

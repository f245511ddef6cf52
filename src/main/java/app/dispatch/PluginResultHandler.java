/*
 * Turns asynchronous outcomes into one call on a ChannelResult: a Task completion, a location
 * update, or a location error. Each becomes either success with a value or error with a code, a
 * message and optional details. In onComplete, type picks the error code and the shape of the
 * details. Location updates and location errors are handled the same way for every type.
 */
package app.dispatch;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import ads.gmsbridge.ErrorListener;

import app.channel.LocationHost;

import app.traces.TraceRegistry;

import app.result.ChannelResult;

import app.location.LocationCallback;
import app.location.LocationError;

import java.util.HashMap;

public final class PluginResultHandler implements OnCompleteListener, LocationCallback, ErrorListener {
    /**
     * In onComplete, 0 and 2 report "firebase_crashlytics", 1 builds a remote config details map,
     * and any other value reports "firebase_analytics".
     */
    public final int type;
    /**
     * Each callback invocation ends in exactly one success or error call on this result.
     */
    public final ChannelResult result;

    public PluginResultHandler(LocationHost result, int i) {
        this.type = i;
        this.result = result;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Location updates ignore type and are always sent as a success after conversion.
        this.result.success(com.bumptech.glide.c_2.l(location));
    }

    @Override
    public void onError(LocationError locationError) {
        // Both branches produce the same call: the error's toString as the code, its getMessage as
        // the message, and no details.
        switch (this.type) {
            case 4:
                ChannelResult channelResult = this.result;
                String locationError2 = locationError.toString();
                String a = locationError.getMessage();
                channelResult.error(locationError2, a, null);
                return;
            default:
                ChannelResult channelResult2 = this.result;
                String locationError3 = locationError.toString();
                String a2 = locationError.getMessage();
                channelResult2.error(locationError3, a2, null);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.type) {
            case 0:
                if (task.isSuccessful()) {
                    // The task's result is forwarded unchanged, even when it is null.
                    this.result.success(task.getResult());
                    return;
                }
                ChannelResult channelResult = this.result;
                Exception exception = task.getException();
                String string = "An unknown error occurred";
                // A failed task without an exception falls back to the message "An unknown error
                // occurred".
                channelResult.error("firebase_crashlytics", exception != null ? exception.getMessage() : string, null);
                return;
            case 1:
                if (task.isSuccessful()) {
                    this.result.success(task.getResult());
                    return;
                } else {
                    Exception fetchException = task.getException();
                    HashMap map = new HashMap<>();
                    // The instanceof checks run in this order and the first match wins, so
                    // reordering them can change the code reported for an exception type that
                    // matches more than one.
                    if (fetchException instanceof FirebaseRemoteConfigFetchThrottledException) {
                        map.put("code", "throttled");
                        map.put("message", "frequency of requests exceeds throttled limits");
                    } else if (fetchException instanceof FirebaseRemoteConfigClientException) {
                        map.put("code", "internal");
                        map.put("message", "internal remote config fetch error");
                    } else if (fetchException instanceof FirebaseRemoteConfigServerException) {
                        map.put("code", "remote-config-server-error");
                        map.put("message", fetchException.getMessage());
                        Throwable cause = fetchException.getCause();
                        if (cause != null) {
                            String message = cause.getMessage();
                            // A server error whose cause message contains "Forbidden" is reported
                            // with code "forbidden" but keeps the server exception's own message
                            // in the details.
                            if (message != null && message.contains("Forbidden")) {
                                map.put("code", "forbidden");
                            }
                        }
                    } else {
                        // This also covers a failed task whose exception is null.
                        map.put("code", "unknown");
                        map.put("message", "unknown remote config error");
                    }
                    // Unlike the other branches, the top-level message has no fallback text and is
                    // null when the task carries no exception.
                    this.result.error("firebase_remote_config", fetchException != null ? fetchException.getMessage() : null, map);
                    return;
                }
            case 2:
                HashMap metrics = TraceRegistry.metrics;
                if (task.isSuccessful()) {
                    this.result.success(task.getResult());
                    return;
                }
                ChannelResult channelResult2 = this.result;
                Exception exception2 = task.getException();
                String string2 = "An unknown error occurred";
                // Reports the same "firebase_crashlytics" code and fallback message as branch 0.
                channelResult2.error("firebase_crashlytics", exception2 != null ? exception2.getMessage() : string2, null);
                return;
            default:
                if (task.isSuccessful()) {
                    this.result.success(task.getResult());
                    return;
                } else {
                    // Any type other than 0 to 2 reports "firebase_analytics" with the same
                    // fallback text as the crash branches.
                    this.result.error("firebase_analytics", task.getException() != null ? task.getException().getMessage() : "An unknown error occurred", null);
                    return;
                }
        }
    }
}

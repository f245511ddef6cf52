/*
 * Runs one fixed action picked by an int when executed. Value 0 throws a test crash, and values 1
 * to 17 each call one static method on a class from the Facebook app events SDK or from Sentry's
 * NDK support. Any other value only reads a static field of the alarm scheduler receiver class.
 * The instance holds no other state, so run can be called any number of times and repeats the same
 * action.
 */
package app.dispatch;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import io.flutter.plugins.firebase.crashlytics.FirebaseCrashlyticsTestCrash;
import io.sentry.android.ndk.SentryNdk;

public final class DeferredTask implements Runnable {
    /**
     * Set once in the constructor and never checked, so a value outside 0 to 17 silently takes the
     * default branch instead of failing.
     */
    public final int type;

    public DeferredTask(int i) {
        this.type = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The exception is unchecked, since run declares nothing, so it propagates out of
                // run to whatever thread or executor invoked this task.
                throw new FirebaseCrashlyticsTestCrash();
            case 1:
                MetadataIndexer.a();
                return;
            case 2:
                // Values 2, 3 and 4 call three different static methods on ModelManager, so
                // changing these numbers changes which method runs.
                ModelManager.c();
                return;
            case 3:
                ModelManager.b();
                return;
            case 4:
                ModelManager.a();
                return;
            case 5:
                SuggestedEventsManager.a();
                return;
            case 6:
                ANRDetector.a();
                return;
            case 7:
                AnalyticsUserIDStore.a();
                return;
            case 8:
                // Values 8 and 9 call two different static methods on AppEventQueue and must not
                // be swapped.
                AppEventQueue.f();
                return;
            case 9:
                AppEventQueue.e();
                return;
            case 10:
                AppEventsLoggerImpl.Companion.b();
                return;
            case 11:
                UserDataStore.c();
                return;
            case 12:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                return;
            case 13:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                return;
            case 14:
                InAppPurchaseAutoLogger.b();
                return;
            case 15:
                InAppPurchaseAutoLogger.a();
                return;
            case 16:
                ActivityLifecycleTracker.c();
                return;
            case 17:
                SentryNdk.a();
                return;
            // Catches every value not listed above, including negative numbers and anything above
            // 17.
            default:
                {
                    // Reading the static field makes sure the receiver class is initialized.
                    int value = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
        }
    }
}

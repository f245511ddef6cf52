// Stand-in for Firebase Crashlytics' analytics event logger (Crashlytics is not served by any
// registry): the interface that app.bridge.TaggedWrapper's copy of its origin logger implements.
package com.google.firebase.crashlytics.internal.analytics

import android.os.Bundle

interface AnalyticsEventLogger {
    fun logEvent(name: String, params: Bundle?)
}

// Stand-in for Firebase Crashlytics (not served by any registry): the native crash reporter's check
// for a session's crash data.
package com.google.firebase.crashlytics.internal

interface CrashlyticsNativeComponent {
    fun hasCrashDataForSession(sessionId: String): Boolean
}

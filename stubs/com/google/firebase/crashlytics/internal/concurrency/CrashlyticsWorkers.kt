// Stand-in for Firebase Crashlytics (not served by any registry): its worker thread checks, which
// enforce nothing here (the SDK enforces them only in its own debug builds).
package com.google.firebase.crashlytics.internal.concurrency

object CrashlyticsWorkers {
    @JvmStatic
    fun checkBackgroundThread() {}

    @JvmStatic
    fun checkBlockingThread() {}
}

// Stand-in for Firebase Crashlytics' worker threads (com.google.firebase.crashlytics; not served by
// any registry): the background executor that the lambdas submit their writes to, and its thread
// checks, which enforce nothing here (the SDK enforces them only in its own debug builds).
package com.google.firebase.crashlytics.internal.concurrency

import java.util.concurrent.ExecutorService

class CrashlyticsWorkers(val background: ExecutorService) {
    companion object {
        @JvmStatic
        fun checkBackgroundThread() {}

        @JvmStatic
        fun checkBlockingThread() {}
    }
}

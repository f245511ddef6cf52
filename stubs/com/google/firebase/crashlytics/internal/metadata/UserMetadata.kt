// Stand-in for Firebase Crashlytics' user metadata (com.google.firebase.crashlytics; not served by any
// registry): the state that the copied Crashlytics lambdas of the dispatch hubs read and write.
package com.google.firebase.crashlytics.internal.metadata

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import java.util.concurrent.atomic.AtomicMarkableReference

class UserMetadata(
    val sessionId: String,
    val metaDataStore: MetaDataStore,
    val workers: CrashlyticsWorkers,
) {
    /** The user id; the mark says it changed and is not written yet. */
    val userId = AtomicMarkableReference<String?>(null, false)
}

// Stand-in for Firebase Crashlytics' keys map of one session (com.google.firebase.crashlytics; not
// served by any registry): the marked map, its owner and the queued write the lambdas clear.
package com.google.firebase.crashlytics.internal.metadata

import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class SerializeableKeysMap(val owner: UserMetadata, val isInternal: Boolean) {
    val mapRef = AtomicMarkableReference(KeysMap(), false)
    val queuedSerializer = AtomicReference<Runnable?>(null)
}

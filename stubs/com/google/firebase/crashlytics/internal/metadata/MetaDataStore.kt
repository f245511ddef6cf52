// Stand-in for Firebase Crashlytics' per-session metadata files (com.google.firebase.crashlytics; not
// served by any registry). It keeps the last written values of each session in memory.
package com.google.firebase.crashlytics.internal.metadata

class MetaDataStore {
    val userIds = HashMap<String, String?>()
    val keys = HashMap<String, Map<String, String>>()
    val internalKeys = HashMap<String, Map<String, String>>()
    val rollouts = HashMap<String, List<*>>()

    fun writeUserId(sessionId: String, userId: String?) {
        userIds[sessionId] = userId
    }

    fun writeKeys(sessionId: String, keyData: Map<String, String>, isInternal: Boolean) {
        (if (isInternal) internalKeys else keys)[sessionId] = keyData
    }

    fun writeEntries(sessionId: String, entries: List<*>) {
        rollouts[sessionId] = entries
    }
}

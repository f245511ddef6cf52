// Stand-in for Firebase Crashlytics (not served by any registry): its file store and report store,
// with the members the app's copies of its lambdas call.
package com.google.firebase.crashlytics.internal.persistence

import java.io.File

/** The files directory and the three report directories. */
class FileStore(
    @JvmField val filesDir: File,
    @JvmField val reportsDir: File,
    @JvmField val priorityReportsDir: File,
    @JvmField val nativeReportsDir: File
) {
    companion object {
        /** A listing as a list; a failed listing (null) gives an empty list. */
        @JvmStatic
        fun <T> toSafeList(array: Array<T>?): List<T> = array?.asList() ?: emptyList()
    }
}

class CrashlyticsReportPersistence(@JvmField val record: FileStore) {
    companion object {
        @JvmStatic
        fun deleteFiles(files: List<File>) {
            for (file in files) {
                file.delete()
            }
        }
    }
}

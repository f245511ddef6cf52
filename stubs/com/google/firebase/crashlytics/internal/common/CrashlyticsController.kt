// Stand-in for Firebase Crashlytics (not served by any registry): the controller's parts that the app's
// copies of its lambdas (h1_2's cached-report task, TaggedWrapper's settings continuation, TaskCallable's crash-marker check, DispatchRunnable's
// user-id kind) read, under their names.
package com.google.firebase.crashlytics.internal.common

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.google.firebase.crashlytics.internal.persistence.FileStore
import java.io.FilenameFilter
import java.util.concurrent.Executor

class CrashlyticsController(
    @JvmField val fileStore: FileStore,
    @JvmField val reportManager: SessionReportingCoordinator,
    @JvmField val dataCollectionArbiter: DataCollectionArbiter,
    @JvmField val backgroundWorker: CrashlyticsBackgroundWorker,
    @JvmField val crashMarker: CrashlyticsFileMarker,
    @JvmField val nativeReporter: CrashlyticsNativeComponent,
    private val sessionId: String?,
    @JvmField val userMetadata: UserMetadata
) {
    /** The open session's id, or null before a session has started. */
    fun currentSessionId(): String? = sessionId

    /** Completed once the unsent reports are sent or deleted. */
    @JvmField
    val unsentReportsHandled = TaskCompletionSource<Any?>()

    /** Logs the app-exception analytics events of earlier crashes: the stand-in has none. */
    fun logAnalyticsAppExceptionEvents() {}

    companion object {
        /** The crash report files in the files directory (".ae" app-exception markers). */
        @JvmField
        val REPORT_FILTER = FilenameFilter { _, name -> name.startsWith(".ae") }
    }
}

/** Holds the report store. */
class SessionReportingCoordinator(@JvmField val persistence: CrashlyticsReportPersistence) {
    /** Sends the stored reports of the session (all sessions when null): the stand-in sends nothing. */
    fun sendReports(executor: Executor, sessionId: String?) {}
}

/** Data collection is approved when approvalSource completes. */
class DataCollectionArbiter {
    @JvmField
    val approvalSource = TaskCompletionSource<Any?>()
}

/** The executor Crashlytics' background work runs on. */
class CrashlyticsBackgroundWorker(@JvmField val executor: Executor)

/** Gives the ids of this installation. */
interface InstallIdProvider {
    fun fetchIds(): InstallIds
}

class InstallIds(@JvmField val installationId: String?)

/** The core: its controller (the lambdas read it as controller or as session). */
class CrashlyticsCore(@JvmField val controller: CrashlyticsController) {
    val session: CrashlyticsController get() = controller
}

/** A marker file: a is its name, b the file store whose files directory holds it. */
class CrashlyticsFileMarker(@JvmField val a: Any?, @JvmField val b: Any?)

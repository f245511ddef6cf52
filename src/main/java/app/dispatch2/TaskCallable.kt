/*
 * Runs one of several unrelated background jobs, picked by an integer task id and applied to a
 * target object that the job casts to the type it needs. Most branches just delegate. The longer
 * ones read a stored remote config from a private file, hand out the next alarm id from a
 * WorkManager preference, detect and clear a crash marker, fetch crash-reporting settings over
 * HTTP, delete a Firebase installation on the server, resolve a host name, encode metric buckets,
 * or write an initialization response to a disk cache as JSON.
 */
package app.dispatch2

import ads2.InternalGfpSdk
import android.net.TrafficStats
import android.util.Log
import androidx.work.impl.WorkDatabase
import app.bridge.TaggedWrapper
import androidx.work.impl.model.Preference
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore as AnalyticsCore
import com.google.firebase.remoteconfig.RemoteConfigComponent as CrashHandler
import com.google.firebase.crashlytics.internal.settings.SettingsController as ConsentRequestParams
import cache.DiskCache
import com.google.firebase.crashlytics.internal.network.HttpGetRequest as ObjectPool
import io.sentry.EventProcessor
import io.sentry.android.core.DeviceInfoUtil
import com.google.firebase.installations.FirebaseInstallationsException
import com.naver.gfpsdk.internal.InitializationResponse
import diagnostics.Diagnostics
import com.google.firebase.crashlytics.internal.persistence.FileStore as FileEntryBuilder
import io.sentry.metrics.EncodedMetrics
import io.sentry.metrics.Metric
import io.sentry.metrics.MetricsHelper
import io.sentry.metrics.bucketMap
import com.google.firebase.installations.FirebaseInstallationsException.Status as ErrorStatus
import installations.InstallationsClient
import io.sentry.h1_2
import io.sentry.x_2
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus
import remote.InstallationsServiceClient
import com.google.firebase.crashlytics.internal.settings.SettingsRequest
import com.google.firebase.remoteconfig.internal.ConfigStorageClient as FileStore
import com.google.firebase.remoteconfig.internal.ConfigContainer as StoredConfig
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers as ThreadChecks
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.InetAddress
import java.nio.charset.Charset
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance is bound to one target and one task id, so the same Callable type can be submitted
 * to an executor for any of these jobs; a target of the wrong type fails with ClassCastException
 * only when call runs.
 */
class TaskCallable(val target: Any?, val taskId: Int) : Callable<Any?> {
    /**
     * Returns whatever the chosen branch produces: a loaded value, null, a Boolean, an Int, a
     * ByteArray or Unit.
     */
    override fun call(): Any? {
        return when (taskId) {
            0 -> (target as AppSettings).load()
            1 -> (target as CrashHandler).get("firebase")
            2 -> {
                val store = target as FileStore
                // Locking on the store object keeps this read from overlapping with other code
                // that synchronizes on the same store.
                synchronized(store) {
                    var fileInputStream: FileInputStream? = null
                    var config: Any? = null
                    try {
                        val context = store.context
                        val fileName = store.fileName
                        fileInputStream = context.openFileInput(fileName)
                        // The buffer is sized from available() and filled by a single read, so the
                        // whole file is taken as one UTF-8 JSON document.
                        val available = fileInputStream.available()
                        val bytes = ByteArray(available)
                        fileInputStream.read(bytes, 0, available)
                        val charset = Charset.forName("UTF-8")
                        // If the JSON is malformed or the file does not exist, the catch blocks
                        // close the stream and config stays null, so the caller gets null instead
                        // of an exception; any other failure is rethrown after closing.
                        config = StoredConfig.fromJson(JSONObject(String(bytes, charset)))
                        fileInputStream.close()
                    } catch (e: JSONException) {
                        fileInputStream?.close()
                    } catch (e: FileNotFoundException) {
                        fileInputStream?.close()
                    } catch (failure: Throwable) {
                        fileInputStream?.close()
                        throw failure
                    }
                    config
                }
            }
            3 -> com.kakao.adfit.e.a_2.b(target as com.kakao.adfit.e.a_2)
            4 -> {
                val tw = target as TaggedWrapper
                val db = tw.target as WorkDatabase
                // A missing preference counts as 0, so the first caller gets id 0 and leaves 1
                // stored.
                val nextId = db.preferenceDao().getLongValue("next_alarm_manager_id") ?: 0L
                // The stored counter wraps at Integer.MAX_VALUE: a stored 5 saves 6 and returns 5,
                // while a stored Integer.MAX_VALUE saves 0 and returns Integer.MAX_VALUE.
                val versionToSave = if (nextId.toInt() != Integer.MAX_VALUE) nextId.toInt() + 1 else 0
                db.preferenceDao().insertPreference(Preference("next_alarm_manager_id", versionToSave.toLong()))
                nextId.toInt()
            }
            5 -> {
                val controller = (target as AnalyticsCore).controller
                // Fails fast if called on a thread that the crash-reporting workers do not accept
                // for this kind of work, before any file access.
                ThreadChecks.checkBackgroundThread()
                val marker = controller.crashMarker
                val markerName = marker.a as String
                val markerStore = marker.b as FileEntryBuilder
                val exists = File(markerStore.filesDir as File, markerName).exists()
                // With no marker file, a previous crash is reported only if there is a current
                // session id and the native reporter holds crash data for it.
                val result = if (!exists) {
                    val sessionId = controller.currentSessionId()
                    sessionId != null && controller.nativeReporter.hasCrashDataForSession(sessionId)
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null)
                    }
                    val markerStore2 = marker.b as FileEntryBuilder
                    // The marker is deleted once found, so a later check returns true only if a
                    // new marker has been written since.
                    File(markerStore2.filesDir as File, markerName).delete()
                    true
                }
                result
            }
            6 -> {
                val holder = target as io.sentry.internal.debugmeta.c_2
                val consentParams = holder.b as ConsentRequestParams
                val collectConsent = consentParams.settingsCall as h1_2
                val params = consentParams.settingsRequest as SettingsRequest
                val query = collectConsent.primary as String
                // The settings fetch is a blocking network call, so this guards that it runs on a
                // thread allowed to block.
                ThreadChecks.checkBlockingThread()
                var req: ObjectPool? = null
                var ret: Any? = null
                // Settings request logic from FirebaseCrashlytics
                try {
                    val queryParams = h1_2.buildQueryParams(params)
                    req = ObjectPool(query, queryParams)
                    val headers = req.headers as HashMap<String, String>
                    headers["User-Agent"] = "Crashlytics Android SDK/19.4.2"
                    headers["X-CRASHLYTICS-DEVELOPER-TOKEN"] = "YOUR_DEVELOPER_TOKEN"
                    h1_2.addCrashlyticsHeaders(req, params)

                    val requestMsg = "Requesting settings from $query"
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", requestMsg, null)
                    }

                    val metaMsg = "Settings query params were: $queryParams"
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", metaMsg, null)
                    }

                    // The HTTP response is parsed into settings; on IOException the error is
                    // logged and null is returned, so callers must handle a missing result.
                    ret = collectConsent.parseSettings(req.execute())
                } catch (e: IOException) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", e)
                }
                ret
            }
            7 -> DeviceInfoUtil.getInstance((target as EventProcessor).context, target.options)
            8 -> {
                val connInfoF = target as InstallationsClient

                synchronized(connInfoF) {
                    // The cached id is cleared under the client's lock before the persisted entry
                    // is read, so later lookups go back to storage.
                    connInfoF.cachedId = null
                }

                val entry = connInfoF.getPersistedEntry()
                val status = entry.registrationStatus
                val registered = RegistrationStatus.REGISTERED
                // Only a registered installation has a server-side record to delete; any other
                // status is just reset locally to NOT_GENERATED.
                if (status == registered) {
                    val appInstance = connInfoF.app
                    appInstance.checkNotDeleted()
                    val apiKey = appInstance.options.apiKey
                    val appInstance2 = connInfoF.app
                    appInstance2.checkNotDeleted()
                    val projectId = appInstance2.options.projectId
                    val refreshToken = entry.refreshToken
                    val serviceClient = connInfoF.serviceClient
                    val urlM = InstallationsServiceClient.buildUrl("projects/" + projectId + "/installations/" + entry.firebaseInstallationId)
                    // The DELETE is tried at most twice. An IOException, a 429 or a 5xx response
                    // moves on to the next attempt; after both attempts fail, UNAVAILABLE is
                    // thrown.
                    for (i in 0..1) {
                        // The traffic-stats tag is set per attempt and cleared on every exit path,
                        // including when an exception is rethrown.
                        TrafficStats.setThreadStatsTag(32770)
                        val constructor = serviceClient.openConnection(urlM, apiKey)
                        var deleted = false
                        try {
                            constructor.requestMethod = "DELETE"
                            constructor.addRequestProperty("Authorization", "FIS_v2 $refreshToken")
                            val responseCode = constructor.responseCode
                            // A 401 or 404 means the server no longer accepts this installation,
                            // so it is treated as deleted, the same as 200.
                            if (responseCode == 200 || responseCode == 401 || responseCode == 404) {
                                deleted = true
                            } else {
                                InstallationsServiceClient.logErrorResponse(constructor, null, apiKey, projectId)
                                // Any code that is not 429 and not in 500–599 means the request
                                // itself is wrong, so no retry is attempted and BAD_CONFIG is
                                // thrown.
                                if (responseCode != 429 && (responseCode < 500 || responseCode >= 600)) {
                                    Log.e(
                                        "Firebase-Installations",
                                        "Firebase Installations can not communicate with Firebase server APIs due to invalid configuration. Please update your Firebase initialization process and set valid Firebase options (API key, Project ID, Application ID) when initializing Firebase."
                                    )
                                    throw FirebaseInstallationsException(
                                        "Bad config while trying to delete FID",
                                        ErrorStatus.BAD_CONFIG
                                    )
                                }
                            }
                        } catch (ignored: IOException) {
                        } catch (failure: Throwable) {
                            constructor.disconnect()
                            TrafficStats.clearThreadStatsTag()
                            throw failure
                        }
                        constructor.disconnect()
                        TrafficStats.clearThreadStatsTag()
                        if (deleted) {
                            val builder = entry.toBuilder()
                            builder.setRegistrationStatus(RegistrationStatus.NOT_GENERATED)
                            // The local entry is marked NOT_GENERATED only after the server
                            // confirmed the deletion, and the method returns null immediately.
                            connInfoF.persistEntry(builder.build())
                            return null
                        }
                    }
                    throw FirebaseInstallationsException(
                        "Firebase Installations Service is unavailable. Please try again later.",
                        ErrorStatus.UNAVAILABLE
                    )
                } else {
                    val builder = entry.toBuilder()
                    builder.setRegistrationStatus(RegistrationStatus.NOT_GENERATED)
                    connInfoF.persistEntry(builder.build())
                    null
                }
            }
            9 -> {
                val connInfo = target as x_2
                try {
                    // The host lookup from e can block. b receives the canonical host name and c
                    // receives the current time plus a.
                    val localhost = connInfo.e.call() as InetAddress
                    connInfo.b = localhost.canonicalHostName
                    connInfo.c = System.currentTimeMillis() + connInfo.a
                } finally {
                    // The flag in d is reset in finally, so it is cleared even when the lookup
                    // throws.
                    connInfo.d.set(false)
                }
                null
            }
            10 -> {
                val buckets = (target as EncodedMetrics).bucketMap
                val sb = StringBuilder()
                // Each bucket key is a Long, and its map values are the metrics for that key; all
                // buckets are appended to one StringBuilder.
                for ((bucketKey, bucket) in buckets.entries) {
                    (bucketKey as Long).toLong()
                    val metrics = (bucket as Map<*, *>).values
                    MetricsHelper.encodeMetrics(bucketKey, metrics as Collection<Metric>, sb)
                }
                // Returns the UTF-8 bytes of the whole encoding. An empty bucket map gives an
                // empty array.
                return sb.toString().toByteArray(Charsets.UTF_8)
            }
            else -> {
                // Any task id above 10 ends here and expects the target to be an initialization
                // response.
                val response = target as InitializationResponse
                val sb = StringBuilder()
                sb.append("{")

                // An empty uid is treated like a missing one and left out of the JSON.
                val uid = response.uid?.let { if (it.isEmpty()) null else it }
                if (uid != null) {
                    // Each optional field ends with a comma separator, so the closing timestamp
                    // field must stay last; moving it would leave a trailing comma.
                    sb.append("\"uid\":${JSONObject.quote(uid)}, ")
                }

                val providers = response.providers.let { if (it.isEmpty()) null else it }
                if (providers != null) {
                    sb.append("\"providers\": [")
                    providers.forEachIndexed { i, provider: InitializationResponse.Provider ->
                        if (i > 0) sb.append(", ")
                        // Type and placement id are stringified before quoting, so a null becomes
                        // the text "null" inside quotes.
                        sb.append("{\"type\":${JSONObject.quote("${provider.type}")},\"initPlaceId\":${JSONObject.quote("${provider.initPlaceId}")}}")
                    }
                    sb.append("], ")
                }

                response.logConfig?.let { logConfig ->
                    sb.append("\"logConfig\": {\"crashReportEnable\": ${logConfig.crashReportEnable}}, ")
                }

                response.error?.let { error ->
                    sb.append("\"error\": {\"code\": ${error.code}, \"message\": ${JSONObject.quote("${error.message}")}},")
                }

                sb.append("\"sdkInitLastUpdateMillis\":${response.lastTimestamp}")
                sb.append("}")

                val json = sb.toString()
                // The response is cached under a fixed key. A failed save only logs a message;
                // nothing is thrown and the branch still returns Unit.
                val isCached = DiskCache.save("gfp_init_response", json)
                if (!isCached) {
                    val counter = Diagnostics.counter
                    io.sentry.config.a_2.h0(InternalGfpSdk.logTag, "Error while caching initialization response.")
                }
                Unit
            }
        }
    }
}

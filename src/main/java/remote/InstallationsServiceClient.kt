package remote

import android.content.Context
import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The Firebase Installations API's connections that the delete task (TaskCallable kind 8) opens,
 * which FirebaseInstallationServiceClient keeps private.
 */
class InstallationsServiceClient(private val context: Context) {
    /** A JSON connection to the API, sent with the app's package name and API key. */
    fun openConnection(url: URL, apiKey: String?): HttpURLConnection {
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MILLIS
        connection.readTimeout = TIMEOUT_MILLIS
        connection.addRequestProperty("Content-Type", "application/json")
        connection.addRequestProperty("Accept", "application/json")
        connection.addRequestProperty("X-Android-Package", context.packageName)
        connection.addRequestProperty("x-goog-api-key", apiKey)
        return connection
    }

    companion object {
        private const val TAG = "Firebase-Installations"
        private const val TIMEOUT_MILLIS = 10000

        /** The API's base URL (a setting, so that tests and the start command can point it at the stand-in). */
        @JvmStatic
        var baseUrl = "https://firebaseinstallations.googleapis.com/v1/"

        @JvmStatic
        fun buildUrl(path: String): URL = URL(baseUrl + path)

        /** Logs a failed answer: its code, message and error body, and the options the call used. */
        @JvmStatic
        fun logErrorResponse(connection: HttpURLConnection, fid: String?, apiKey: String?, projectId: String?) {
            val body = try {
                connection.errorStream?.bufferedReader()?.use { it.readText() }
            } catch (e: IOException) {
                null
            }
            Log.w(TAG, "Error when communicating with the Firebase Installations server API. HTTP response: [${connection.responseCode} ${connection.responseMessage}: $body]")
            Log.w(TAG, "Firebase options used while communicating with Firebase server APIs: $apiKey, $projectId" + (if (fid.isNullOrEmpty()) "" else ", $fid"))
        }
    }
}

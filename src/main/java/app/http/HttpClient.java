/*
 * Sends one HTTP request and hands the response body to a parser. execute2 runs synchronously: it
 * builds the URL from the configured base, the request path and the query parameters, then sets
 * the method, timeouts and headers, connects, and writes any JSON body. It reads the body only for
 * status 200, closes every stream, and then either throws HttpException or returns the parsed
 * result. executeAsync wraps the same work in a QueuedRunnable on a static single-thread executor,
 * so requests from every client instance run one at a time in submission order.
 */
package app.http;

import android.net.Uri;
import android.os.Looper;

import app.common.ResponseParser;
import app.media.MediaHelper;
import app.request.HttpRequest;
import app.response.HttpResponse;
import app.work.QueuedRunnable;

import com.pridalio.android.paycologin.http.exception.HttpException;

import logging.PaycoLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpClient {

    /**
     * Shared by all HttpClient instances, so a slow request delays every request queued after it.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Its token field is read as the base URI in execute2.
     */
    public final AccessTokenLogger config;

    public HttpClient(String baseUri) {
        this.config = new AccessTokenLogger(baseUri, 0);
    }

    public final HttpResponse execute2(HttpRequest request, ResponseParser parser) throws HttpException, IOException, JSONException {
        if (request != null) {
            AccessTokenLogger config = this.config;
            config.getClass();
            String message = AccessTokenLogger.class.getCanonicalName() + "#execute(HttpRequest, Class<T>) method should " + "be called from the worker thread";
            // Network I/O here blocks, so calling execute2 on the main looper thread throws
            // IllegalStateException before any connection is opened.
            if (Looper.getMainLooper().equals(Looper.myLooper())) throw new IllegalStateException(String.valueOf(message));
            String str = request.method;
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            InputStreamReader streamReader = null;
            BufferedReader bufferedReader = null;
            try {
                // Uri.Builder.path replaces the base path rather than appending to it: a base with
                // path /v1 and a request url of /login gives path /login.
                Uri.Builder buildUpon = Uri.parse(config.token).buildUpon();
                String endPoint = request.url;
                if (endPoint != null) buildUpon.path(endPoint);
                HashMap map = request.queryParameters;
                if (map != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // Keys and values are percent-encoded by the builder and must be Strings,
                        // or the cast throws ClassCastException.
                        buildUpon.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                    }
                }
                urlConnection = (HttpURLConnection) new URL(buildUpon.build().toString()).openConnection();
                // Connect and read each time out after 5,000 ms.
                urlConnection.setReadTimeout(5000);
                urlConnection.setConnectTimeout(5000);
                urlConnection.setRequestMethod(str);
                urlConnection.setDoInput(true);
                buildUpon.build().toString();
                int logLevel = PaycoLog.logLevel;
                // Only POST, PUT and PATCH enable output, so the request body must be null for
                // other methods; otherwise getOutputStream fails.
                if ("POST".equals(str) || "PUT".equals(str) || "PATCH".equals(str)) {
                    urlConnection.setDoOutput(true); // HttpURLConnection의 기본동작은 OUTPUT이 false임
                }
                HashMap map2 = request.headers;
                if (map2 != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                        // Headers must be set before connect, which is why they are applied here.
                        urlConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                }
                urlConnection.connect();

                JSONObject jSONObject = request.body;
                if (jSONObject != null) {
                    outputStream = urlConnection.getOutputStream();
                    if (outputStream != null) {
                        // getBytes uses the platform default charset, which is UTF-8 on Android.
                        outputStream.write(jSONObject.toString().getBytes());
                        outputStream.flush();
                    }
                    jSONObject.toString();
                    logLevel = PaycoLog.logLevel;
                }
                int responseCode = -1;
                String responseBuilder = "";
                // getResponseCode completes the request; for any status other than 200 the body is
                // not read and stays empty.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = urlConnection.getInputStream();
                    if (inputStream != null) {
                        streamReader = new InputStreamReader(inputStream);
                        bufferedReader = new BufferedReader(streamReader);
                        StringBuilder sb = new StringBuilder();
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) break;
                            // readLine drops line terminators, so a body with several lines is
                            // joined into one string without newlines.
                            sb.append(readLine);
                        }
                        responseBuilder = sb.toString();
                    }
                }
                urlConnection.getResponseCode();
                logLevel = PaycoLog.logLevel;
                responseCode = urlConnection.getResponseCode();
                String responseMessage = urlConnection.getResponseMessage();
                parser.getClass();
                MediaHelper inputBuilder = new MediaHelper(1);
                inputBuilder.content = responseBuilder;
                // Streams and the connection are closed before the status check, so the error path
                // below also releases them.
                if (outputStream != null) outputStream.close();
                if (inputStream != null) inputStream.close();
                urlConnection.disconnect();
                if (bufferedReader != null) bufferedReader.close();
                if (streamReader != null) streamReader.close();
                // For example, status 404 with message "Not Found" throws HttpException("404: Not
                // Found") instead of parsing.
                if (responseCode != 200) throw new HttpException(responseCode + ": " + responseMessage);
                return parser.parse(inputBuilder);
            } catch (Throwable th) {
                if (outputStream != null) outputStream.close();
                if (inputStream != null) inputStream.close();
                if (urlConnection != null) urlConnection.disconnect();
                if (bufferedReader != null) bufferedReader.close();
                if (streamReader != null) streamReader.close();
                throw th;
            }
        } else {
            // A null request fails at once with NullPointerException, before any connection is
            // made.
            throw new NullPointerException("request cannot be null");
        }
    }

    public final void executeAsync(HttpRequest request, ResponseParser parser, HttpCallback callback) {
        // Returns immediately; the request runs later on the shared executor, and its outcome is
        // delivered to the callback.
        executor.execute(new QueuedRunnable(this, request, parser, callback, 1, false));
    }

}

package com.zenrovel.cashblock.business.data.behavior.basement

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zenrovel.cashblock.domain.model.basement.entity.BlockDataBehaviorVerifier
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Sends one cash-block API call (the contract path under [serverUrl], its version in the
 * Accept-Version header, the verifier's token of the given type) and maps the body into the
 * response class. The contracts name the same arguments in several ways (tokenType, type,
 * authType, ...); each call gives one of each kind. 401, 403, 410 and 503 answers also go to the
 * verifier's action before the Failure is reported. Callbacks run on the main thread.
 */
class BehaviorExecutor<T : BehaviorFactory> internal constructor(
    private val context: Context,
    private val appId: String,
    tokenType: BlockNetworkTokenType? = null,
    serviceTokenType: BlockNetworkTokenType? = null,
    authorization: BlockNetworkTokenType? = null,
    authType: BlockNetworkTokenType? = null,
    type: BlockNetworkTokenType? = null,
    behaviorVerifier: BlockDataBehaviorVerifier? = null,
    verifier: BlockDataBehaviorVerifier? = null,
    relativeUrl: String? = null,
    path: String? = null,
    serviceUrlPath: String? = null,
    endPoint: String? = null,
    contract: String? = null,
    version: String? = null,
    serviceUrlVersion: String? = null,
    apiVersion: String? = null,
    private val method: Method,
    params: Map<String, Any>? = null,
    parameters: Map<String, Any>? = null,
    body: Map<String, Any>? = null,
    requestData: Map<String, Any>? = null,
    requestValues: Map<String, Any>? = null,
    encryptKeyValues: Map<String, Any>? = null,
    entity: Class<T>? = null,
    requestClass: Class<T>? = null,
    responseClass: Class<T>? = null,
    behaviorItemClass: Class<T>? = null,
    clazz: Class<T>? = null,
    behaviorResponse: Class<T>? = null,
    callback: IResponse<T>? = null,
    response: IResponse<T>? = null,
    responseListener: IResponse<T>? = null,
    resultListener: IResponse<T>? = null,
) {
    private val tokenType = requireNotNull(tokenType ?: serviceTokenType ?: authorization ?: authType ?: type)
    private val verifier = requireNotNull(behaviorVerifier ?: verifier)
    private val path = requireNotNull(relativeUrl ?: path ?: serviceUrlPath ?: endPoint ?: contract)
    private val version = requireNotNull(version ?: serviceUrlVersion ?: apiVersion)
    private val parameters: Map<String, Any> = params ?: parameters ?: body ?: requestData ?: requestValues ?: encryptKeyValues ?: emptyMap()
    private val responseClass = requireNotNull(entity ?: requestClass ?: responseClass ?: behaviorItemClass ?: clazz ?: behaviorResponse)
    private val response = requireNotNull(callback ?: response ?: responseListener ?: resultListener)

    enum class Method { GET, POST, PUT }

    interface IResponse<T> {
        fun onSuccess(success: T)
        fun onFailure(failure: Failure)
    }

    /** A failed call: the HTTP status (0 when none came back) and what went wrong. */
    class Failure(val code: Int, val message: String)

    fun execute() {
        // Without a usable base URL (none set) the call fails like an unreachable server.
        val url = runCatching { "${serverUrl.trimEnd('/')}/$path".toHttpUrl().newBuilder() }.getOrElse {
            post { response.onFailure(Failure(0, it.message ?: it.javaClass.name)) }
            return
        }
        if (method == Method.GET) parameters.forEach { (key, value) -> url.addQueryParameter(key, value.toString()) }
        val requestBody = JSONObject(parameters).toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(url.build()).tag(path)
            .header("Authorization", verifier.createAccessToken(tokenType))
            .header("Accept-Version", version)
            .method(method.name, if (method == Method.GET) null else requestBody)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                post { response.onFailure(Failure(0, e.message ?: e.javaClass.name)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val code = response.code
                val text = response.use { it.body?.string() ?: "" }
                if (code in 200..299) {
                    val mapped = runCatching { responseClass.getDeclaredConstructor().newInstance().apply { mapper(text) } }
                    post {
                        mapped.onSuccess { this@BehaviorExecutor.response.onSuccess(it) }
                            .onFailure { this@BehaviorExecutor.response.onFailure(Failure(code, it.message ?: it.javaClass.name)) }
                    }
                    return
                }
                post {
                    when (code) {
                        401 -> verifier.actionUnauthorized()
                        403 -> verifier.actionForbidden()
                        410 -> verifier.actionServiceClosed()
                        503 -> verifier.actionInspection()
                    }
                    this@BehaviorExecutor.response.onFailure(Failure(code, text))
                }
            }
        })
    }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        /** The cash-block API's base URL: a setting of the host (nothing sets it yet). */
        @JvmStatic
        var serverUrl: String = ""

        private val client: OkHttpClient by lazy { OkHttpClient() }

        /** Cancels every call of the app's queue (the server refused the session). */
        fun cancelToAllQueue(context: Context) {
            client.dispatcher.cancelAll()
        }

        /** Cancels the queued and running calls of one contract path. */
        fun cancelToQueue(context: Context, tag: String) {
            (client.dispatcher.queuedCalls() + client.dispatcher.runningCalls())
                .filter { it.request().tag() == tag }
                .forEach { it.cancel() }
        }
    }
}

package com.zenvitec.selberen.benefit.core.auth

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.header.HeaderBuilder
import com.zenvitec.lib.rxbus.RxBus
import com.zenvitec.lib.session.domain.model.Session
import com.zenvitec.lib.session.domain.model.SessionRequest
import com.zenvitec.lib.session.domain.model.isValid
import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.selberen.benefit.core.network.SessionServiceApi
import com.zenvitec.selberen.benefit.event.SessionChangedEvent
import com.zenvitec.selberen.benefit.event.SessionReadyEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Holds the user profile and opens its session with the auth server; the session key it gets is
 * kept in the profile and sent as the auth token.
 */
class AuthManager(
    private val context: Context,
    private val appId: String,
    private val sessionRepository: SelbeRenSessionRepository,
    private val loadAdIdUseCase: LoadAdIdUseCase,
    private val sessionServiceApi: SessionServiceApi,
    private val headerBuilder: HeaderBuilder,
) {
    private var sessionDisposable: Disposable? = null

    /** An empty profile while no user is set. */
    val userProfile: UserProfile
        get() = sessionRepository.userProfile ?: UserProfile.Builder().build()

    val authToken: String?
        get() = sessionRepository.userProfile?.sessionKey

    fun hasSession(): Boolean = authToken != null

    /**
     * Null clears the user. A profile of the user who already has a session keeps it; another user
     * gets a new session, and [listener] hears the outcome.
     */
    @SuppressLint("CheckResult")
    fun setUserProfile(userProfile: UserProfile?, listener: SessionReadyListener?) {
        val current = sessionRepository.userProfile
        sessionDisposable?.dispose()
        if (userProfile == null) {
            sessionRepository.userProfile = null
            if (current != null) RxBus.post(SessionChangedEvent())
            return
        }
        if (current?.sessionKey != null && current.userId == userProfile.userId) {
            sessionRepository.userProfile =
                UserProfile.Builder(userProfile).adId(userProfile.adId ?: current.adId).sessionKey(current.sessionKey)
                    .userDeviceId(current.userDeviceId).build()
            listener?.onSessionReady()
            return
        }
        sessionRepository.userProfile = UserProfile.Builder(userProfile).sessionKey(null).userDeviceId(0).build()
        if (current != null) RxBus.post(SessionChangedEvent())
        sessionDisposable = loadAdIdUseCase.execute(context)
            .flatMap { adId -> requestSession(adId, userProfile.userId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (adId, session) ->
                onSessionReady(userProfile, adId, session)
                listener?.onSessionReady()
            }, {
                BuzzLog.e(TAG, "session request failed", it)
                listener?.onError(it)
            })
    }

    private fun requestSession(adId: String, userId: String?): Single<Pair<String, Session>> {
        val metrics = context.resources.displayMetrics
        val request = SessionRequest(
            adId = adId,
            appId = appId,
            deviceName = Build.MODEL,
            locale = Locale.getDefault().toString(),
            resolution = "${metrics.widthPixels}x${metrics.heightPixels}",
            userId = userId,
        )
        if (!request.isValid()) return Single.error(IllegalArgumentException("Invalid session request: $request"))
        return sessionServiceApi.requestSession(headerBuilder.buildDefaultHeaders(context), request)
            .map { adId to it }
    }

    private fun onSessionReady(userProfile: UserProfile, adId: String?, session: Session) {
        sessionRepository.userProfile = UserProfile.Builder(userProfile).adId(adId).sessionKey(session.sessionKey)
            .userDeviceId(session.deviceId).build()
        RxBus.post(SessionReadyEvent())
    }

    companion object {
        private const val TAG = "AuthManager"

        /** A session for the user set now (MultiTaskDispatcher kind 0x18): kept in that user's profile. */
        @JvmStatic
        fun a(authManager: AuthManager, session: Session?) =
            authManager.userProfile.let { authManager.onSessionReady(it, it.adId, session!!) }

        /** A failed session request (MultiTaskDispatcher's other kinds): the listener hears it. */
        @JvmStatic
        fun b(listener: SessionReadyListener, throwable: Throwable?) = listener.onError(throwable!!)
    }
}

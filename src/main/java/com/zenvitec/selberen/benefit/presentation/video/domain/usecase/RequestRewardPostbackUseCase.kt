/*
 * Sends a reward postback for a session through the video event dispatcher and exposes it as a
 * Completable. An empty postback URL fails at once. Otherwise, on subscription, a request carrying
 * the session id as a parameter is sent, and the listener's success or failure completes or errors
 * the Completable.
 */
package com.zenvitec.selberen.benefit.presentation.video.domain.usecase

import android.text.TextUtils
import com.zenvitec.selberen.benefit.core.ad.reward.RewardError
import com.zenvitec.selberen.benefit.core.video.VideoEventDispatcher
import com.zenvitec.selberen.benefit.core.video.domain.model.VideoPostbackRequest
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import retrofit2.Response

class RequestRewardPostbackUseCase(
    private val videoEventDispatcher: VideoEventDispatcher,
) {
    /**
     * Completable.create runs its body per subscriber, so each subscription sends a separate
     * postback.
     */
    fun requestRewardPostback(postbackUrl: String, sessionId: String): Completable =
        if (TextUtils.isEmpty(postbackUrl)) {
            Completable.error(IllegalStateException("Postback url is empty"))
        } else {
            Completable.create { emitter -> sendRewardPostback(postbackUrl, sessionId, emitter) }
        }

    private fun sendRewardPostback(postbackUrl: String, sessionId: String, emitter: CompletableEmitter) {
        val videoPostbackRequest = VideoPostbackRequest(postbackUrl, sessionParams(sessionId))
        videoEventDispatcher.sendPostback(
            videoPostbackRequest,
            object : VideoPostbackRequest.Listener {
                // Neither the response status nor the body is checked, so any onSuccess callback
                // completes the Completable.
                override fun onSuccess(response: Response<Void>) {
                    emitter.onComplete()
                }

                override fun onFailure(error: RewardError) {
                    emitter.onError(error)
                }
            },
        )
    }

    /**
     * The session id is the only parameter and is passed exactly as given.
     */
    private fun sessionParams(sessionId: String): Map<String, String> = mapOf("session_id" to sessionId)
}

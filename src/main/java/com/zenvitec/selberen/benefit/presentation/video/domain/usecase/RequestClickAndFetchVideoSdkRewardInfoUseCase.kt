/*
 * Turns a native ad's video creative into reward info by building a click URL for the current user
 * and reusing a cached entry for the campaign before asking the video event dispatcher. execute
 * gathers the inputs from the ad. fetchRewardInfo rejects an empty raw URL, builds the click URL,
 * and chains the local load with a fallback to the remote fetch. The remote path turns the
 * dispatcher's listener callbacks into a Single and accepts only a valid VideoSdkCoviRewardInfo.
 * It saves that result under the same campaign key before emitting it.
 */
package com.zenvitec.selberen.benefit.presentation.video.domain.usecase

import android.content.Context
import android.text.TextUtils
import com.zenvitec.selberen.benefit.core.ad.ClickUrlBuilder
import com.zenvitec.selberen.benefit.core.auth.SelbeRenSessionRepository
import com.zenvitec.selberen.benefit.core.models.CreativeVideoSdkCovi
import com.zenvitec.selberen.benefit.core.video.VideoEventDispatcher
import com.zenvitec.selberen.benefit.core.video.domain.model.VideoClickError
import com.zenvitec.selberen.benefit.core.video.domain.model.VideoRequest
import com.zenvitec.selberen.benefit.core.video.domain.model.VideoRewardInfo
import com.zenvitec.selberen.benefit.core.video.domain.model.VideoSdkCoviRewardInfo
import com.zenvitec.selberen.benefit.core.video.domain.model.VideoType
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.video.domain.model.CachedVideoRewardInfoNotExistException
import com.zenvitec.selberen.benefit.presentation.video.domain.model.InvalidCachedVideoRewardInfoException
import com.zenvitec.selberen.benefit.presentation.video.domain.model.InvalidRemoteVideoRewardInfoException
import com.zenvitec.selberen.benefit.presentation.video.domain.repository.VideoRewardInfoLocalRepository
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import org.json.JSONObject

class RequestClickAndFetchVideoSdkRewardInfoUseCase(
    private val context: Context,
    private val videoEventDispatcher: VideoEventDispatcher,
    private val selbeRenSessionRepository: SelbeRenSessionRepository,
    private val videoRewardInfoLocalRepository: VideoRewardInfoLocalRepository<VideoSdkCoviRewardInfo>,
) {
    /**
     * A null ad extra becomes an empty map and is serialized to a JSON object string, and a
     * missing payload is sent as an empty string, so the click URL builder always receives
     * non-null values.
     */
    fun execute(nativeAd: NativeAd, creativeVideoSdk: CreativeVideoSdkCovi): Single<VideoSdkCoviRewardInfo> {
        return fetchRewardInfo(
            campaignId = nativeAd.getId(),
            rawClickUrl = creativeVideoSdk.getClickUrl(),
            extraJsonString = JSONObject(nativeAd.ad.extra ?: emptyMap<String, String>()).toString(),
            payload = nativeAd.ad.payload ?: "",
        )
    }

    // Uses the cached reward info when valid, otherwise fetches it from remote and caches it.
    private fun fetchRewardInfo(
        campaignId: Long,
        rawClickUrl: String,
        extraJsonString: String,
        payload: String,
    ): Single<VideoSdkCoviRewardInfo> {
        // An empty raw URL fails the Single before the cache or the dispatcher is touched.
        if (TextUtils.isEmpty(rawClickUrl)) return Single.error(IllegalStateException("Raw click url is empty"))
        val clickUrl = buildClickUrl(rawClickUrl, extraJsonString, payload)

        // Any local failure falls through to the remote fetch, whether the entry is missing,
        // invalid or another error. Only errors from the remote path reach the subscriber.
        return loadLocalRewardInfo(clickUrl, campaignId)
            .onErrorResumeNext { _: Throwable -> fetchRemoteRewardInfo(clickUrl, campaignId) }
    }

    private fun buildClickUrl(
        rawClickUrl: String,
        extraJsonString: String,
        payload: String,
    ): String {
        // Without a user profile, the unit device token is null and the device id falls back to 0.
        val userProfile = selbeRenSessionRepository.userProfile
        val unitDeviceToken = userProfile?.userId
        val deviceId = userProfile?.userDeviceId ?: 0
        return ClickUrlBuilder(rawClickUrl)
            .campaignExtra(extraJsonString)
            .campaignPayload(payload)
            .packageName(context.packageName)
            .unitDeviceToken(unitDeviceToken)
            .deviceId(deviceId)
            .build()
    }

    /**
     * The Long campaign id is converted with toInt, the same conversion save uses, so load and
     * save address the same key.
     */
    private fun loadLocalRewardInfo(clickUrl: String, campaignId: Long): Single<VideoSdkCoviRewardInfo> =
        videoRewardInfoLocalRepository.load(campaignId.toInt())
            .doOnSuccess { videoRewardInfo ->
                if (!videoRewardInfo.isValid()) throw InvalidCachedVideoRewardInfoException(videoRewardInfo)
                // Reached only when the cached entry passes isValid. An invalid entry throws just
                // above, which turns the success into an error that doOnError logs and
                // fetchRewardInfo recovers from remotely.
                BuzzLog.d(TAG, "The cached VideoRewardInfo is used")
            }
            .doOnError { error ->
                if (error is CachedVideoRewardInfoNotExistException) {
                    // A missing entry is the expected cache miss and is logged at debug level.
                    // Every other local error, including an invalid cached entry, is logged as an
                    // error.
                    BuzzLog.d(TAG, "VideoRewardInfo is not found in local.")
                } else {
                    BuzzLog.e(TAG, "An error occurred while fetching VideoRewardInfo from local.", error)
                }
            }

    /**
     * The steps run in order: build the request, dispatch it, check the type and isValid, save,
     * then emit. The info is emitted only after save completes, so a failed save fails the whole
     * chain even when the remote info was valid.
     */
    private fun fetchRemoteRewardInfo(clickUrl: String, campaignId: Long): Single<VideoSdkCoviRewardInfo> =
        Single.create(SingleOnSubscribe<VideoRequest> { emitter -> emitVideoRequest(clickUrl, emitter) })
            .flatMap { videoRequest -> requestRemoteRewardInfo(videoRequest) }
            .map { videoRewardInfo ->
                (videoRewardInfo as? VideoSdkCoviRewardInfo)
                        ?.takeIf { it.isValid() }
                        ?: throw InvalidRemoteVideoRewardInfoException(videoRewardInfo)
            }
            .flatMap { videoRewardInfo ->
                videoRewardInfoLocalRepository
                    .save(campaignId.toInt(), videoRewardInfo)
                    .andThen(Single.just(videoRewardInfo))
            }
            .doOnError { error ->
                BuzzLog.e(TAG, "An error occurred while fetching VideoRewardInfo from remote.", error)
            }

    /**
     * Runs only on subscription because it is wrapped in Single.create, and it always tags the
     * request as SDK_COVI.
     */
    private fun emitVideoRequest(clickUrl: String, emitter: SingleEmitter<VideoRequest>) {
        val videoRequest = VideoRequest(clickUrl, VideoType.SDK_COVI)
        emitter.onSuccess(videoRequest)
    }

    /**
     * Bridges the listener callbacks to a Single: onSuccess emits the info and onFailure emits the
     * VideoClickError. After the first signal, the emitter ignores any later one.
     */
    private fun requestRemoteRewardInfo(videoRequest: VideoRequest): Single<VideoRewardInfo> =
        Single.create<VideoRewardInfo> { emitter ->
            videoEventDispatcher.fetchVideo(
                videoRequest,
                object : VideoRequest.Listener {
                    override fun onSuccess(videoRewardInfo: VideoRewardInfo) {
                        emitter.onSuccess(videoRewardInfo)
                    }

                    override fun onFailure(videoClickError: VideoClickError) {
                        emitter.onError(videoClickError)
                    }
                },
            )
        }

    companion object {
        private const val TAG = "RequestClickOfVideoUseCase"
    }
}

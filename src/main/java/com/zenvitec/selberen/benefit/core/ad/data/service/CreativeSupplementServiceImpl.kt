/*
 * Fills in creatives before display. Covi SDK video creatives are loaded through BuzzCoviAgent,
 * with their title, description, icon and call-to-action copied in. VAST and direct video types
 * are rejected, and all other creatives pass through unchanged. The isCoviRestricted flag is
 * shared across calls: a Covi timeout sets it so that later Covi creatives fail at once, until
 * init clears it.
 */
package com.zenvitec.selberen.benefit.core.ad.data.service

import com.zenvitec.selberen.benefit.core.ad.domain.service.CreativeSupplementService
import com.zenvitec.selberen.benefit.core.auth.SelbeRenSessionRepository
import com.zenvitec.selberen.benefit.core.models.AutoplayType
import com.zenvitec.selberen.benefit.core.models.Creative
import com.zenvitec.selberen.benefit.core.models.CreativeDirectVideo
import com.zenvitec.selberen.benefit.core.models.CreativeVastVideo
import com.zenvitec.selberen.benefit.core.models.CreativeVideoSdkCovi
import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.selberen.benefit.core.utils.RandomUtils
import com.zenvitec.selberen.benefit.core.video.BuzzCoviAgent
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.covi.BuzzCovi
import com.zenvitec.lib.covi.BuzzCoviConfig
import com.zenvitec.lib.covi.BuzzCoviProfile
import com.zenvitec.lib.covi.BuzzCoviVideoAd
import com.zenvitec.lib.covi.BuzzCoviVideoAdError
import io.reactivex.Single
import java.util.Calendar

internal class CreativeSupplementServiceImpl(
    private val buzzCoviAgent: BuzzCoviAgent,
    private val selbeRenSessionRepository: SelbeRenSessionRepository,
) : CreativeSupplementService {
    /**
     * Public and mutable; it is read at the start of every Covi load and written from the SDK's
     * error callback.
     */
    var isCoviRestricted: Boolean = false

    private val randomUtils = RandomUtils()

    override fun init() {
        isCoviRestricted = false
    }

    override fun update(creative: Creative): Single<Creative> {
        // The Covi check comes first. Its key is generated when update is called, so resubscribing
        // to the same Single reuses that key.
        return when {
            isVideoSdkCovi(creative) ->
                fillCreativeFromCovi(
                    generateRandomKey(UUID_LENGTH),
                    creative as CreativeVideoSdkCovi,
                )

            isVideo(creative) -> Single.error(Exception("Creative is deprecated: type: ${creative.type}"))

            else -> Single.just(creative)
        }
    }

    private fun isVideoSdkCovi(creative: Creative): Boolean {
        // Both the type tag and the runtime class must agree, which keeps the cast in update from
        // failing.
        return creative.type == Creative.Type.VIDEO_SDK_COVI && creative is CreativeVideoSdkCovi
    }

    private fun isVideo(creative: Creative): Boolean {
        return creative.type == Creative.Type.VAST ||
            creative is CreativeVastVideo ||
            creative.type == Creative.Type.VIDEO ||
            creative is CreativeDirectVideo
    }

    private fun fillCreativeFromCovi(
        videoAdKey: String,
        creative: CreativeVideoSdkCovi,
    ): Single<Creative> {
        // Both guards return an error Single before any SDK call is made.
        if (!buzzCoviAgent.isIntegrated) {
            return Single.error(Exception("BuzzCovi is not integrated."))
        }

        if (isCoviRestricted) {
            return Single.error(Exception("Covi lineitem is restricted."))
        }

        return Single.create { emitter ->
            buzzCoviAgent.get().loadAd(
                videoAdKey,
                BuzzCoviConfig(
                    toCoviAutoPlay(AutoplayType.valueOf(creative.autoplay)),
                    creative.getPcode(),
                    creative.getCategory(),
                ),
                (selbeRenSessionRepository.userProfile ?: UserProfile.Builder().build()).toCoviProfile(),
                object : BuzzCovi.BuzzCoviAdLoadListener {
                    override fun onError(videoAdError: BuzzCoviVideoAdError) {
                        // Only a timeout restricts further Covi loads; every error type still
                        // fails this Single.
                        if (videoAdError.type == BuzzCoviVideoAdError.ErrorType.TIMEOUT) {
                            BuzzLog.e(
                                TAG,
                                "Covi SDK is timed out. Rest Covi lineitems are not requested",
                            )
                            isCoviRestricted = true
                        }
                        emitter.onError(
                            Exception(
                                "An Error occurred while loading Covi ad: ${videoAdError.type} - ${videoAdError.message}",
                            ),
                        )
                    }

                    override fun onLoaded(videoAd: BuzzCoviVideoAd) {
                        // The passed creative is mutated in place and emitted as the same
                        // instance.
                        creative.setVideoAdKey(videoAdKey)
                        creative.title = videoAd.title
                        creative.description = videoAd.description
                        creative.iconUrl = videoAd.iconUrl
                        creative.callToAction = videoAd.cta
                        emitter.onSuccess(creative)
                    }
                },
            )
        }
    }

    private fun toCoviAutoPlay(autoPlayType: AutoplayType): BuzzCoviConfig.AutoPlay {
        return when (autoPlayType) {
            AutoplayType.ENABLED -> BuzzCoviConfig.AutoPlay.ENABLED
            AutoplayType.DISABLED -> BuzzCoviConfig.AutoPlay.DISABLED
            AutoplayType.ON_WIFI -> BuzzCoviConfig.AutoPlay.ON_WIFI
        }
    }

    private fun UserProfile.toCoviProfile(): BuzzCoviProfile {
        return BuzzCoviProfile(
            adId.orEmpty(),
            when (gender) {
                UserProfile.Gender.MALE -> BuzzCoviProfile.Gender.MALE
                UserProfile.Gender.FEMALE -> BuzzCoviProfile.Gender.FEMALE
                else -> BuzzCoviProfile.Gender.FEMALE
            },
            (Calendar.getInstance().get(Calendar.YEAR) - birthYear),
        )
    }

    private fun generateRandomKey(length: Int): String {
        return randomUtils.generateRandomAlphanumericString(length)
    }

    companion object {
        private const val TAG = "CreativeSupplementServiceImpl"
        /**
         * Length of the random alphanumeric key generated for each Covi load.
         */
        private const val UUID_LENGTH = 32
    }
}

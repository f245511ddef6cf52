/*
 * Tracks which native ad the user clicked and whether an overlay is shown for it, and decides on
 * each state report whether that overlay should open or close. onNativeAdClicked records the
 * clicked ad and loads overlay content into a companion field that every instance shares.
 * updateOverlayState and updateParticipatedOverlayState run the checks in shouldShowOverlay, then
 * call showOverlay or closeOverlay. Shown, click and close events go to the NativeOverlayService
 * instance found by type, ad unit and feed unit, which also judges the closed-overlay interval.
 * Both update methods return false at once when no service is found or its remote config flag is
 * off.
 */
package com.zenvitec.selberen.benefit.nativead.presentation

import androidx.annotation.VisibleForTesting
import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentClickEvent
import com.zenvitec.selberen.benefit.nativead.domain.NativeOverlayContent
import com.zenvitec.selberen.benefit.nativead.domain.NativeOverlayService
import com.zenvitec.selberen.benefit.nativead.domain.NativeType
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2View
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.lib.BuzzLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * nativeType is passed to every NativeOverlayService.getInstance lookup made here.
 */
class NativeOverlayViewModel(private val nativeType: NativeType) {
    /**
     * Only an ad with this id can get an overlay; closeOverlay sets it back to null.
     */
    @VisibleForTesting
    var clickedNativeAd: NativeAd? = null

    /**
     * Set only by showOverlay and cleared only by closeOverlay, so a second showOverlay is blocked
     * until a close.
     */
    @VisibleForTesting
    var isNativeOverlayShown: Boolean = false

    companion object {
        /**
         * Lives in the companion object, so the most recent load from any instance overwrites it;
         * it stays null until the first load finishes.
         */
        var nativeOverlayContent: NativeOverlayContent? = null

        /**
         * Reports false when no service instance exists for the given ids.
         */
        fun nativeOverlayRemoteConfigEnabled(
            nativeType: NativeType,
            nativeAdId: String?,
            feedUnitId: String?,
        ): Boolean = NativeOverlayService.getInstance(nativeType, nativeAdId, feedUnitId)?.nativeOverlayRemoteConfigEnabled ?: false
    }

    /**
     * After this, isClickedNativeAd is false for every ad, so updateOverlayState keeps the overlay
     * closed until another click.
     */
    fun closeOverlay() {
        clickedNativeAd = null
        isNativeOverlayShown = false
    }

    /**
     * Matches by id rather than by reference, and is false whenever no ad has been clicked.
     */
    fun isClickedNativeAd(nativeAd: NativeAd): Boolean = clickedNativeAd != null && nativeAd.id == clickedNativeAd?.id

    fun onNativeAdClicked(
        nativeAd: NativeAd,
        feedUnitId: String?,
        lifecycleScope: CoroutineScope?,
    ) {
        BuzzLog.d("NativeOverlayViewModel", "[Overlay] onNativeAdClicked\n\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n")
        // The ad is recorded before the service lookup, so it stays recorded even when the lookup
        // returns null.
        clickedNativeAd = nativeAd
        val nativeOverlayService = NativeOverlayService.getInstance(nativeType, nativeAd.unitId, feedUnitId) ?: return
        // Content loads in the background; with a null scope nothing loads and the shared field
        // keeps its earlier value.
        lifecycleScope?.launch {
            nativeOverlayContent = nativeOverlayService.getNativeOverlayContent()
        }
    }

    fun onOverlayClick(
        nativeAd: NativeAd,
        feedUnitId: String,
    ) {
        BuzzLog.d("NativeOverlayViewModel", "[Overlay] onOverlayClick 오버레이 콘텐츠 클릭\n\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n")
        // State is reset first, then the shared content from the companion field is reported with
        // the click.
        closeOverlay()
        recordClickAndClose(nativeAd, feedUnitId, nativeOverlayContent)
    }

    private fun recordClickAndClose(
        nativeAd: NativeAd,
        feedUnitId: String,
        nativeOverlayContent: NativeOverlayContent?,
    ) {
        BuzzLog.d("TRACK_DEBUG", "[Overlay] saveLastClosedTimestamp recordClickAndCloseTime 오버레이 클릭\n\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n")
        BuzzLog.d("NativeOverlayViewModel", "[Overlay] recordClickAndCloseTime 오버레이 클릭\n\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n")
        NativeOverlayService.getInstance(nativeType, nativeAd.unitId, feedUnitId)?.let {
            it.onOverlayClicked(nativeOverlayContent)
            // A click also counts as a close, stamped with the current time, so the closed-overlay
            // interval starts from the click as well.
            it.onOverlayClosed(System.currentTimeMillis(), PriorityContentClickEvent.NATIVE_OVERLAY_CLICK)
        }
    }

    fun recordCloseTime(
        nativeAd: NativeAd,
        feedUnitId: String?,
    ) {
        BuzzLog.d("TRACK_DEBUG", "[Overlay] saveLastClosedTimestamp recordCloseTime 오버레이 닫기\n\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n")
        BuzzLog.d("NativeOverlayViewModel", "[Overlay] recordCloseTime 오버레이 닫기\n\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n")
        // With no service instance, no close time is saved.
        val nativeOverlayService = NativeOverlayService.getInstance(nativeType, nativeAd.unitId, feedUnitId) ?: return
        nativeOverlayService.onOverlayClosed(System.currentTimeMillis(), PriorityContentClickEvent.NATIVE_OVERLAY_CLOSE)
    }

    /**
     * For example, a participating ad makes both OR groups true; a non-participating ad needs both
     * canRefreshNativeAd2 and an allowed revenue type for nextNativeAd.
     */
    fun shouldShowOverlay(nativeAd: NativeAd, nextNativeAd: NativeAd?, overlayService: NativeOverlayService): Boolean {
        val isNativeOverlayNotShown = !isNativeOverlayShown
        val isClickedNativeAd = isClickedNativeAd(nativeAd)
        // A null creative counts as not video, so the check passes.
        val isNotVideoType = !(nativeAd.ad.creative?.isVideoType() ?: false) // 비디오 광고인 경우 오버레이 표시 X
        val isParticipating = nativeAd.isParticipating
        val canRefreshNativeAd = NativeAd2View.canRefreshNativeAd2(nativeAd)
        val isClosedOverlayIntervalPassed = overlayService.isClosedOverlayIntervalPassed(System.currentTimeMillis()) // 오버레이 닫은 시간이 설정한 시간보다 작으면 오버레이 표시 X
        val canShowNextAdNetworkAd = overlayService.canShowOverlayRevenueType(nextNativeAd)
        // Every check is computed before combining, so the service calls run even when an earlier
        // check already fails, and the log shows all values.
        val result = isNativeOverlayNotShown && isClickedNativeAd && isNotVideoType &&
                (isParticipating || canRefreshNativeAd) && isClosedOverlayIntervalPassed &&
                (isParticipating || canShowNextAdNetworkAd)
        BuzzLog.d(
            "NativeOverlayViewModel",
            "[Overlay] shouldShowOverlay = $result" +
                "\n\t(id) title: (${nativeAd.id}) ${nativeAd.title}" +
                "\n\tisNativeOverlayNotShown: $isNativeOverlayNotShown" +
                "\n\tisClickedNativeAd: $isClickedNativeAd" +
                "\n\tisNotVideoType: $isNotVideoType" +
                "\n\t(isParticipating || canRefreshNativeAd): ($isParticipating || $canRefreshNativeAd) = ${isParticipating || canRefreshNativeAd}" +
                "\n\tisClosedOverlayIntervalPassed: $isClosedOverlayIntervalPassed" +
                "\n\t(isParticipating || canShowOverlayRevenueType): ($isParticipating || $canShowNextAdNetworkAd) = ${isParticipating || canShowNextAdNetworkAd}\n",
        )
        return result
    }

    suspend fun showOverlay(
        nativeAd: NativeAd,
        feedUnitId: String,
        overlayService: NativeOverlayService,
    ) {
        // The flag is set before the suspending content load, so a check made during the load
        // already sees the overlay as shown.
        isNativeOverlayShown = true
        // The service is told about the content loaded earlier, which may be null; fresh content
        // is fetched only afterwards.
        NativeOverlayService.getInstance(nativeType, nativeAd.unitId, feedUnitId)?.onOverlayShown(nativeOverlayContent)
        updateNativeOverlayOverlay(overlayService)
    }

    suspend fun updateNativeOverlayOverlay(overlayService: NativeOverlayService) {
        BuzzLog.d("NativeOverlayViewModel", "[Overlay] updateNativeOverlayOverlay")
        // Writes the shared companion field, which every instance reads.
        nativeOverlayContent = overlayService.getNativeOverlayContent()
    }

    suspend fun updateOverlayState(
        nativeAd: NativeAd,
        nextNativeAd: NativeAd?,
        feedUnitId: String,
        isNativeAdVisible: Boolean,
    ): Boolean {
        val nativeOverlayService = NativeOverlayService.getInstance(nativeType, nativeAd.unitId, feedUnitId) ?: return false
        // When the feature is off, any local overlay state is cleared.
        if (!nativeOverlayService.nativeOverlayRemoteConfigEnabled) {
            BuzzLog.d("NativeOverlayViewModel", "[Overlay] updateOverlayState nativeOverlayEnabled false 네이티브 오버레이 기능이 꺼져있습니다.")
            closeOverlay()
            return false
        }

        if (!isClickedNativeAd(nativeAd)) {
            BuzzLog.d("NativeOverlayViewModel", "[Overlay] updateOverlayState isClickedNativeAd false 아무 처리도 하지 않음: nativeAd.title: ${nativeAd.title}")
            closeOverlay()
            return false
        }

        // A hidden ad closes an open overlay and saves the close time so the interval applies; if
        // none is open, nothing happens.
        if (!isNativeAdVisible) {
            if (isNativeOverlayShown) {
                BuzzLog.d("NativeOverlayViewModel", "[Overlay] updateOverlayState isNativeOverlayShown true 오버레이 닫기 처리: nativeAd.title: ${nativeAd.title}")
                closeOverlay()
                recordCloseTime(nativeAd, feedUnitId)
            } else {
                BuzzLog.d("NativeOverlayViewModel", "[Overlay] updateOverlayState isNativeOverlayShown false 아무 처리도 하지 않음: nativeAd.title: ${nativeAd.title}")
            }
            return false
        }

        // Shown means true is returned; any failed check closes the overlay and returns false.
        if (shouldShowOverlay(nativeAd, nextNativeAd, nativeOverlayService)) {
            BuzzLog.d("NativeOverlayViewModel", "[Overlay] updateOverlayState shouldShowOverlay true overly 보이기 처리: nativeAd.title: ${nativeAd.title}")
            showOverlay(nativeAd, feedUnitId, nativeOverlayService)
            return true
        } else {
            BuzzLog.d("NativeOverlayViewModel", "[Overlay] updateOverlayState shouldShowOverlay false overly 보이지 않아야 함: nativeAd.title: ${nativeAd.title}")
            closeOverlay()
            return false
        }
    }

    suspend fun updateParticipatedOverlayState(
        nativeAd: NativeAd,
        nextNativeAd: NativeAd?,
        feedUnitId: String,
        isNativeAdVisible: Boolean,
    ): Boolean {
        val nativeOverlayService = NativeOverlayService.getInstance(nativeType, nativeAd.unitId, feedUnitId) ?: return false
        if (!nativeOverlayService.nativeOverlayRemoteConfigEnabled) {
            BuzzLog.d("NativeOverlayViewModel", "[Overlay] updateParticipatedOverlayState nativeOverlayEnabled false 네이티브 오버레이 기능이 꺼져있습니다.")
            closeOverlay()
            return false
        }
        // Unlike updateOverlayState, this marks the ad as clicked without a user click, so the
        // clicked-ad check in shouldShowOverlay passes.
        clickedNativeAd = nativeAd
        if (isNativeAdVisible && shouldShowOverlay(nativeAd, nextNativeAd, nativeOverlayService)) {
            BuzzLog.d("NativeOverlayViewModel", "[Overlay] updateParticipatedOverlayState isNativeAdVisible and shouldShowOverlay true overly 보이기 처리: nativeAd.title: ${nativeAd.title}")
            showOverlay(nativeAd, feedUnitId, nativeOverlayService)
            return true
        }
        // When hidden or when the checks fail, the overlay state is left as it was and no close
        // time is saved.
        return false
    }
}

package com.naver.ads.video

import android.os.Parcel
import com.naver.ads.video.vast.ResolvedVast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoAdsRequestParcelTest {
    // The rewarded adapter hands its request and resolved VAST to the full-screen activity in the
    // intent; MultiCreator must read them back in the order they are written.
    @Test
    fun requestAndResolvedVastComeBackFromTheirParcels() {
        val request = VideoAdsRequest(VastRequestSource.XmlSource("<VAST version=\"4.0\"/>"), true, false, 1, 7000L, null)
        val parcel = Parcel.obtain()
        request.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(request, VideoAdsRequest.CREATOR.createFromParcel(parcel))

        val vast = ResolvedVast(emptyList(), arrayListOf("http://standin/track/vasterror?code=[ERRORCODE]"), "4.0")
        val vastParcel = Parcel.obtain()
        vast.writeToParcel(vastParcel, 0)
        vastParcel.setDataPosition(0)
        assertEquals(vast, ResolvedVast.CREATOR.createFromParcel(vastParcel))
    }
}

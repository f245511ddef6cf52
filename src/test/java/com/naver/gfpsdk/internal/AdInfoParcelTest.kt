/*
 * Writes an AdInfo with every field filled into a Parcel and compares it by equality with what
 * CREATOR reads back. Any difference in field order between writing and reading makes the test
 * fail.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdInfoParcelTest {
    // The creator hub must read an ad's info back in the order AdInfo writes it.
    @Test
    fun adInfoComesBackFromItsParcel() {
        val info = AdInfo(
            "<b>ad</b>", AdSize2(320, 50), listOf(AdSize2(320, 50), AdSize2(320, 100)), mapOf("k" to "v"),
            3000, "<div>{{adm}}</div>", "1.5", null, AdStyle("type", "id"), AdChoice("priv", "mute"),
            30, "https://base", 5000, RewardedInfo(10, 1)
        )
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        // Rewinds the parcel; without this, reading would start after the written data.
        parcel.setDataPosition(0)
        assertEquals(info, AdInfo.CREATOR.createFromParcel(parcel))
    }
}

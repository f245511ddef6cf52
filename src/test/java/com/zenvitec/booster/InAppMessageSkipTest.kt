package com.zenvitec.booster

import android.content.Context
import com.zenvitec.booster.internal.di.BuzzBoosterModule
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An in-app message's "skip today" holds for the rest of the day, on the booster's preferences. */
@RunWith(RobolectricTestRunner::class)
class InAppMessageSkipTest {
    @Test
    fun skipTodayHidesTheMessagesTheSameDay() {
        val context: Context = RuntimeEnvironment.getApplication()
        val prefs = BuzzBoosterModule.providesSharedPreferences(context)
        assertFalse(SkipInAppMessageService(prefs).isNeedToSkip())

        SkipInAppMessageService(prefs).skipToday()

        // Another instance over the same preferences, as the navigator and the screen each have one.
        assertTrue(SkipInAppMessageService(BuzzBoosterModule.providesSharedPreferences(context)).isNeedToSkip())
    }
}

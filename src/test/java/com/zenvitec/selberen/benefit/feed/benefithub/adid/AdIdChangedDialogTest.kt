/*
 * Checks that the confirm button of AdIdChangedDialog calls the listener's yes callback once and
 * dismisses the dialog. The listener is set before show. The click is handled synchronously, so no
 * looper idling is needed.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.adid

import android.app.Activity
import com.zenvitec.selberen.benefit.presentation.feed.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdIdChangedDialogTest {
    @Test
    fun confirmTellsTheListenerAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = ArrayList<String>()
        val dialog = AdIdChangedDialog(activity).apply {
            listener = object : AdIdChangedDialog.AdIdChangedDialogListener {
                override fun onAdIdChangedDialogDismissedWithYes() { answers += "yes" }
                override fun onAdIdChangedDialogDismissedWithNo() { answers += "no" }
            }
        }
        dialog.show()
        dialog.findViewById<android.view.View>(R.id.confirmButton)!!.performClick()
        // Only the yes callback fires; the no callback never adds to the list.
        assertEquals(listOf("yes"), answers)
        assertFalse(dialog.isShowing)
    }
}

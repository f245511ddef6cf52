/*
 * Closes the ad controller when a dialog gets key code 4 with action 1, leaving the event
 * unconsumed.
 */
package mraid

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(val controller: AdController) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == 4 && event?.action == 1) {
            controller.close()
        }
        return false
    }
}

package support.security

import androidx.biometric.BiometricFragment
import java.lang.ref.WeakReference

/** Shows the prompt of [fragment] later, if the fragment is still there then. */
class ShowPromptTask(fragment: BiometricFragment) : Runnable {
    private val fragmentRef = WeakReference(fragment)

    override fun run() {
        fragmentRef.get()?.showPrompt()
    }
}

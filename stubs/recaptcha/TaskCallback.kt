// Stand-in for the reCAPTCHA base SDK's callback binder (not served by any registry): the binder
// the service answers on, with the task [source] it completes; the stand-in receives no answers.
package recaptcha

import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource

class TaskCallback(@JvmField val kind: Int, @JvmField val source: TaskCompletionSource<*>) : Binder()

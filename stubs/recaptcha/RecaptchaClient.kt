// Stand-in for the reCAPTCHA base SDK's Play services client (not served by any registry): the
// service it talks to is not there, so asking for it fails as a disconnected client does.
package recaptcha

import android.os.DeadObjectException

open class RecaptchaClient {
    open fun getRemoteService(): Any = throw DeadObjectException()
}

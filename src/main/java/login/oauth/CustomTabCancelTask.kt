package login.oauth

import com.navercorp.nid.oauth.activity.NidOAuthCustomTabActivity
import delays.Delays
import errors.ErrorCode

/**
 * Reports at most one user cancellation, and only after a 500 ms delay.
 */
class CustomTabCancelTask(private val activity: NidOAuthCustomTabActivity) {

    suspend fun run() {
        Delays.delay(500L)
        // Report a user cancellation unless the activity's B flag was set during the delay.
        if (!activity.B) {
            activity.p(null, ErrorCode.CLIENT_USER_CANCEL.code, ErrorCode.CLIENT_USER_CANCEL.description)
        }
    }
}

/*
 * Answers a pending Flutter method call with the outcome of setting a user profile. Success sends
 * the string "true" and failure sends "false", so the Dart side never receives an error.
 */
package ads.res

import com.zenvitec.sdk.ZenvitecSetUserProfileListener
import io.flutter.plugin.common.MethodChannel.Result

class SelbeRenLoginListener(result: Result) : ZenvitecSetUserProfileListener {
    val result: Result = result

    override fun onSessionReady() {
        result.success("true")
    }

    override fun onFailure(errorType: ZenvitecSetUserProfileListener.ErrorType) {
        result.success("false")
    }

    override fun loggedIn() {}
    override fun loggedOut() {}
}

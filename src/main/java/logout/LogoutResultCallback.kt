package logout

import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/** Answers the Dart side's logoutPayco call once the logout has ended, with the result payload. */
class LogoutResultCallback(
    private val payload: Ref.ObjectRef<JSONObject>,
    private val result: MethodChannel.Result,
) {
    fun onLoggedOut() {
        result.success(payload.element.toString())
    }

    /** The logout API could not be reached; the tokens are kept. */
    fun onLogoutFailed(message: String?) {
        result.error("LOGOUT_FAIL", message, null)
    }
}

package ads.res

import com.zenvitec.sdk.ZenvitecSetUserProfileListener
import io.flutter.plugin.common.MethodChannel.Result as o_2
import io.flutter.plugin.common.MethodChannel.Result as q_2

/**
 * Answers with the string "true" on session ready and "false" on any failure.
 */
class SelbeRenLoginListener(result: o_2) : ZenvitecSetUserProfileListener {
    val result: q_2 = result

    override fun onSessionReady() {
        result.success("true")
    }

    override fun onFailure(errorType: ZenvitecSetUserProfileListener.ErrorType) {
        result.success("false")
    }

    override fun loggedIn() {}
    override fun loggedOut() {}
}

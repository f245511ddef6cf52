/*
 * Once the user profile session is ready, grants privacy consent and opens the rewards screen.
 * Failures and login state changes are ignored.
 */
package ads.res

import android.content.Intent
import com.zenvitec.selberen.benefit.SelbeRenBenefit
import com.zenvitec.sdk.ZenvitecSetUserProfileListener
import com.quavibex.secondhandstore.MainActivity
import com.quavibex.secondhandstore.mileage.SelbeRenActivity

class SelbeRenConsentListener(val activity: MainActivity) : ZenvitecSetUserProfileListener {
    override fun onSessionReady() {
        SelbeRenBenefit.getPrivacyPolicyManager()?.grantConsent()
        val launchIntent = Intent(activity, SelbeRenActivity::class.java)
        // The screen's result comes back to activity tagged with request code 9000.
        activity.startActivityForResult(launchIntent, 9000)
    }

    override fun onFailure(errorType: ZenvitecSetUserProfileListener.ErrorType) {
    }

    override fun loggedIn() {}
    override fun loggedOut() {}
}

package com.zenvitec.selberen.benefit.privacy

/** Hears the user's consent to the privacy policy being granted (true) or revoked (false). */
interface PrivacyPolicyEventListener {
    fun onUpdated(accepted: Boolean)
}

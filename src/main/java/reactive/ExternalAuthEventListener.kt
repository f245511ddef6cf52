package reactive

import com.zenvitec.selberen.benefit.extauth.domain.model.AccountAuthorizationState

/** Hears the provider's answer whether it still authorizes the signed-in account. */
fun interface ExternalAuthEventListener {
    fun onExternalAuthEvent(event: AccountAuthorizationState)
}

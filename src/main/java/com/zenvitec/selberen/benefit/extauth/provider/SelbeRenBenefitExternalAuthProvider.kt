package com.zenvitec.selberen.benefit.extauth.provider

/** The external sign-in providers the SDK knows; the name is the provider's id on the server. */
internal enum class SelbeRenBenefitExternalAuthProvider(private val providerName: String) {
    NAVERPAY("naverpay");

    fun getProviderName(): String = providerName
}

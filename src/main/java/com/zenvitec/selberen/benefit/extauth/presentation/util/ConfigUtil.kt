package com.zenvitec.selberen.benefit.extauth.presentation.util

import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.config.ConfigurableFeature
import com.zenvitec.selberen.benefit.core.extauth.ExtauthProviderConfig

/** The external-auth provider's feature config, as the app set it; null when it set none. */
internal object ConfigUtil {
    @JvmStatic
    fun getConfig(): ExtauthProviderConfig? = SelbeRenBenefitBase.getInstance().config.getFeatureConfig(
        ConfigurableFeature.EXTAUTH_PROVIDER,
        ExtauthProviderConfig::class.java
    )
}

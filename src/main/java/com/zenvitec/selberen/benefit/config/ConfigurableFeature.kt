package com.zenvitec.selberen.benefit.config

/** Features that the app configures through SelbeRenBenefitConfig.Builder.setFeatureConfig. */
enum class ConfigurableFeature {
    EXTAUTH_PROVIDER,
}

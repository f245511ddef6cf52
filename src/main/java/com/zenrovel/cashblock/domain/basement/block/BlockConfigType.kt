package com.zenrovel.cashblock.domain.basement.block

/** The host manifest's meta-data flags that SupportUtility reads. */
internal enum class BlockConfigType(val value: String) {
    CONFIG_DEVELOPER("com.zenrovel.cashblock.config.developer"),
    CONFIG_MAINTENANCE("com.zenrovel.cashblock.config.maintenance"),
}

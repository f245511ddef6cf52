/*
 * Carries the values that identify one config request: app ID, unit ID, advertising ID, SDK
 * details and an auth token. The nested Builder lets callers set each value optionally, and
 * build() assembles them into an immutable data class. Any unit ID left unset becomes
 * DEFAULT_UNIT_ID.
 */
package com.zenvitec.lib.config

data class ConfigParams(
    val appId: String,
    val unitId: String,
    val ifa: String? = null,
    val sdkVersion: String? = null,
    val sdkVersionCode: Int = 0,
    val sdkName: String? = null,
    val authToken: String? = null
) {
    companion object {
        const val DEFAULT_UNIT_ID = "0"
    }

    data class Builder(val appId: String) {
        private var unitId: String? = null
        private var ifa: String? = null
        private var sdkVersion: String? = null
        private var sdkVersionCode: Int = 0
        private var sdkName: String? = null
        private var authToken: String? = null

        fun unitId(unitId: String?): Builder =
            apply { this.unitId = unitId }

        fun ifa(ifa: String?): Builder =
            apply { this.ifa = ifa }

        fun sdkVersion(sdkVersion: String?): Builder =
            apply { this.sdkVersion = sdkVersion }

        fun sdkVersionCode(sdkVersionCode: Int): Builder =
            apply { this.sdkVersionCode = sdkVersionCode }

        fun sdkName(sdkName: String?): Builder =
            apply { this.sdkName = sdkName }

        fun authToken(authToken: String?): Builder =
            apply { this.authToken = authToken }

        /**
         * A null unitId falls back to DEFAULT_UNIT_ID ("0"), and the other fields pass through
         * unchanged, so an untouched builder yields sdkVersionCode 0 and null for ifa, sdkVersion,
         * sdkName and authToken.
         */
        fun build(): ConfigParams =
            ConfigParams(
                appId,
                unitId ?: DEFAULT_UNIT_ID,
                ifa,
                sdkVersion,
                sdkVersionCode,
                sdkName,
                authToken
            )
    }
}

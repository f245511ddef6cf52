/*
 * Bundles the settings one BI client is built from. Instances come only from Builder, whose
 * build() fills in the header builder from the UUID.
 */
package com.zenvitec.bi

class BIConfig private constructor(
    val appId: String,
    val name: String,
    val headersBuilder: HeadersBuilder,
    val paramsBuilder: ParamsBuilder,
    val networkBlocker: NetworkBlocker,
) {
    /**
     * The UUID goes into the default headers; params and blocker fall back to the defaults when
     * not set.
     */
    class Builder(
        private val appId: String,
        private val name: String,
        private val uuid: String,
    ) {
        private var paramsBuilder: ParamsBuilder = DefaultParamsBuilder()
        private var networkBlocker: NetworkBlocker =
            object : NetworkBlocker {
                override fun isBlocked(): Boolean = false
            }

        fun paramsBuilder(paramsBuilder: ParamsBuilder): Builder = apply { this.paramsBuilder = paramsBuilder }

        fun networkBlocker(networkBlocker: NetworkBlocker): Builder = apply { this.networkBlocker = networkBlocker }

        /**
         * Each call makes a new DefaultHeaderBuilder from the uuid. Setters called later on this
         * Builder don't change a config that was already built.
         */
        fun build(): BIConfig = BIConfig(appId, name, DefaultHeaderBuilder(uuid), paramsBuilder, networkBlocker)
    }
}

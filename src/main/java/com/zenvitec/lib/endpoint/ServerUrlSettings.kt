/*
 * Process-wide registry that maps each ServerDomain to its base ServerUrl, read and replaced
 * through index operators that Java also sees as static methods. Entries start from fixed
 * defaults, and set replaces one at runtime for every later get.
 */
package com.zenvitec.lib.endpoint

object ServerUrlSettings {
    private val serverUrls = mutableMapOf(
        ServerDomain.BASE to ServerUrl("https://api.rewards.example/benefit"),
        ServerDomain.INQUIRY to ServerUrl("https://api.rewards.example/benefit/offerwall/inquiry"),
        ServerDomain.AUTH to ServerUrl("https://api.rewards.example/benefit"),
        ServerDomain.LOTTERY to ServerUrl("https://api.rewards.example/benefit"),
        ServerDomain.OFFERWALL to ServerUrl("https://api.rewards.example/benefit/offerwall"),
        ServerDomain.BOOSTER_API to ServerUrl("https://api.rewards.example/booster"),
        ServerDomain.BUZZSCREEN_BASE to ServerUrl("https://api.rewards.example/benefit"),
    )

    @JvmStatic
    operator fun get(domain: ServerDomain): ServerUrl = serverUrls.getValue(domain)

    @JvmStatic
    operator fun get(domain: ServerDomain, relativeUrl: String): ServerUrl = serverUrls.getValue(domain).relativeUrl(relativeUrl)

    @JvmStatic
    operator fun set(domain: ServerDomain, url: ServerUrl) {
        serverUrls[domain] = url
    }
}

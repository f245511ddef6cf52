package com.zenvitec.selberen.benefit.extauth.data

/**
 * Counts the ad clicks made while logged in through external auth, and keeps the count.
 */
internal interface ExternalAuthAdClickCountDatasource {
    fun incrementAdClickCount()

    fun loadAdClickCount(): Long
}

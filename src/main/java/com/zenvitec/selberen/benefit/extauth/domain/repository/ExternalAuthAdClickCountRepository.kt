package com.zenvitec.selberen.benefit.extauth.domain.repository

internal interface ExternalAuthAdClickCountRepository {
    fun incrementAdClickCount()

    fun loadAdClickCount(): Long
}

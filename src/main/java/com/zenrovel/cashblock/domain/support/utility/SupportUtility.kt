/*
 * Gives the host app's developer and maintenance flags and its version code, version name, name
 * and package name. Each value is computed once on first access and then cached. The instance is
 * built only through the SingletonContextHolder companion, which calls the private constructor
 * with a Context.
 */
package com.zenrovel.cashblock.domain.support.utility

import android.content.Context
import com.zenrovel.cashblock.domain.basement.block.BlockConfigType
import com.zenrovel.cashblock.domain.support.extension.getHostAppName
import com.zenrovel.cashblock.domain.support.extension.getHostAppVersionCode
import com.zenrovel.cashblock.domain.support.extension.getHostAppVersionName
import com.zenrovel.cashblock.domain.support.extension.getHostPackageName
import com.zenrovel.cashblock.domain.support.extension.metaBoolean
import com.zenrovel.cashblock.domain.support.idiom.SingletonContextHolder

class SupportUtility private constructor(private val context: Context) {

    val allowDeveloper: Boolean by lazy {
        // A null from metaBoolean becomes false, so a missing key turns the flag off.
        this.context.metaBoolean(BlockConfigType.CONFIG_DEVELOPER.value) ?: false
    }
    val allowMaintenance: Boolean by lazy {
        this.context.metaBoolean(BlockConfigType.CONFIG_MAINTENANCE.value) ?: false
    }

    val appVersionCode: String by lazy {
        this.context.getHostAppVersionCode()
    }

    val appVersionName: String by lazy {
        this.context.getHostAppVersionName()
    }

    val appName: String by lazy {
        this.context.getHostAppName()
    }

    val appPackageName: String by lazy {
        this.context.getHostPackageName()
    }

    /**
     * Callers get the shared instance from this holder, since the constructor is private.
     */
    companion object : SingletonContextHolder<SupportUtility>(::SupportUtility)
}

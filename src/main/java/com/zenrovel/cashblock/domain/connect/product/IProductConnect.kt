/*
 * Declares the contract each product module's connector fulfils: clearing a session, landing with
 * extras, launching and logging out, each finishing through a callback. connectorType picks the
 * backing module class, which hasConnector tries to load.
 */
package com.zenrovel.cashblock.domain.connect.product

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType

interface IProductConnect {
    fun clearSession(context: Context, callback: () -> Unit)
    fun landingProduct(activity: Activity, extra: Bundle, blockSessionType: BlockSessionType, callback: (Boolean) -> Unit)
    fun launchProduct(activity: Activity, blockSessionType: BlockSessionType, callback: (Boolean) -> Unit)
    fun logout(context: Context, callback: () -> Unit)
    val connectorType: ProductConnectorType

    // The connector is available when its product module class is on the classpath
    fun hasConnector(): Boolean = runCatching {
        // A missing class makes Class.forName throw; runCatching catches it, so absence yields
        // false rather than an exception.
        Class.forName(ProductConnectorType.getConnectorName(this.connectorType))
    }.let {
        val success = it.isSuccess
        Settings.pixel.info(from = this.connectorType.name) {
            """
            Connector::hasConnector {
            |   connectorName: ${this.connectorType.name},
            |   success: ${success}"
            }    
            """.trimIndent()
        }
        success
    }
}

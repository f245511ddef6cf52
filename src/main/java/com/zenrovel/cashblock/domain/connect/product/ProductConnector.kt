/*
 * Gives callers one entry point per connector operation, keyed by ProductConnectorType. Each
 * method logs its name, asks the factory for a connector and forwards the call; when none can be
 * made it invokes the callback at once, with no argument for clearSession and logout and with
 * false for landingProduct and launchProduct, so the caller's callback still fires when the module
 * is absent.
 */
package com.zenrovel.cashblock.domain.connect.product

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType

internal object ProductConnector {

    private const val SourceName: String = "ProductConnector"
    /**
     * Nothing is cached, so every operation gets a new connector object from the factory.
     */
    private fun makeProductConnector(connectorType: ProductConnectorType): IProductConnect? =
        ProductConnectFactory.makeProductConnector(connectorType)

    fun clearSession(context: Context, connectorType: ProductConnectorType, callback: () -> Unit) {
        Settings.pixel.info(from = SourceName) { "clearSession(${connectorType.name})" }
        // The forwarded call returns Unit, never null, so the run branch fires only when no
        // connector was made.
        this.makeProductConnector(connectorType)?.clearSession(context, callback) ?: run {
            callback.invoke()
        }
    }

    fun hasConnector(connectorType: ProductConnectorType): Boolean {
        Settings.pixel.info(from = SourceName) { "hasConnector(${connectorType.name})" }
        return ProductConnectFactory.hasConnector(connectorType)
    }

    fun landingProduct(activity: Activity, connectorType: ProductConnectorType, blockSessionType: BlockSessionType, extra: Bundle, connected: (Boolean) -> Unit = { }) {
        Settings.pixel.info(from = SourceName) { "landingProduct(${connectorType.name})" }
        // Extra is passed before blockSessionType here, matching the interface's parameter order
        // rather than this method's.
        this.makeProductConnector(connectorType)?.landingProduct(activity, extra, blockSessionType, connected) ?: run {
            connected.invoke(false)
        }
    }

    fun launchProduct(activity: Activity, connectorType: ProductConnectorType, blockSessionType: BlockSessionType, connected: (Boolean) -> Unit = { }) {
        Settings.pixel.info(from = SourceName) { "launchProduct(${connectorType.name})" }
        this.makeProductConnector(connectorType)?.launchProduct(activity, blockSessionType, connected) ?: run {
            connected.invoke(false)
        }
    }

    fun logout(context: Context, connectorType: ProductConnectorType, callback: () -> Unit) {
        Settings.pixel.info(from = SourceName) { "logout(${connectorType.name})" }
        this.makeProductConnector(connectorType)?.logout(context, callback) ?: run {
            callback.invoke()
        }
    }
}

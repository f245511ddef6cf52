/*
 * Turns a ProductConnectorType into a connector by reflection. makeProductConnector checks
 * hasConnector, then loads the class again, calls its public no-argument constructor and casts to
 * IProductConnect; any failure is logged and becomes null, leaving the fallback to the caller.
 */
package com.zenrovel.cashblock.domain.connect.product

internal object ProductConnectFactory {

    private const val SourceName: String = "ProductConnectFactory"

    fun hasConnector(connectorType: ProductConnectorType): Boolean = runCatching {
        Class.forName(ProductConnectorType.getConnectorName(connectorType))
    }.let {
        val success = it.isSuccess
        Settings.pixel.info(from = connectorType.name) {
            """
                Connector::hasConnector {
                    connectorName: ${connectorType.name},
                    success: ${success}
                }
                """.trimIndent()
        }
        success
    }

    // Instantiates the product module's connector by reflection; null when it is missing or fails
    fun makeProductConnector(connectorType: ProductConnectorType): IProductConnect? {
        // A missing module stops here, logged by hasConnector as info rather than as an error.
        if (this.hasConnector(connectorType).not()) return null
        return runCatching {
            // Each call builds a new instance; a class lacking a public no-argument constructor or
            // not implementing IProductConnect throws here and lands in onFailure.
            val connectorClass = Class.forName(ProductConnectorType.getConnectorName(connectorType))
                .getConstructor().newInstance() as IProductConnect
            Settings.pixel.info(from = SourceName) {
                """
                makeProductConnector {
                    connectorName:${connectorType.name},
                    success: true
                } 
                """.trimIndent()
            }
            connectorClass
        }.onFailure {
            Settings.pixel.error(it, SourceName) { "makeProductConnector -> exception" }
        }.getOrNull()
    }
}

package com.zenrovel.cashblock.domain.connect.product

import com.zenrovel.cashblock.domain.basement.block.BlockSessionType

@Suppress("SpellCheckingInspection")
enum class ProductConnectorType(private val productName: String) {

    /**
     * productName is the package segment. For example, ROULETTE resolves to
     * com.zenrovel.cashblock.roulette.Connector.
     */
    ROULETTE("roulette"),
    OFFERWALL("offerwall");

    companion object {
        /**
         * Session types without a product connector map to null.
         */
        fun from(blockSessionType: BlockSessionType): ProductConnectorType? = when (blockSessionType) {
            BlockSessionType.ROULETTE -> ROULETTE
            BlockSessionType.OFFERWALL -> OFFERWALL
            else -> null
        }

        // Fully qualified name of the product module's Connector class
        fun getConnectorName(connectorType: ProductConnectorType): String {
            return String.format("com.zenrovel.cashblock.%s.Connector", connectorType.productName)
        }
    }
}

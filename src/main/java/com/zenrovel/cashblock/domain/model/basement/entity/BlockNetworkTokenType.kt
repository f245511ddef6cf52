/*
 * Maps token-type names to enum constants, ignoring case and falling back to UNDEFINE for any
 * unknown name.
 */
package com.zenrovel.cashblock.domain.model.basement.entity

enum class BlockNetworkTokenType(val value: String) {
    BLOCK_BASIC("basic"),
    BLOCK_BEARER("bearer"),
    LINE_NEWS_BASIC("lineNewsBasic"),
    UNDEFINE("none"),
    ;

    companion object {
        /**
         * For example, "Bearer" gives BLOCK_BEARER, while "none" matches no branch but still
         * yields UNDEFINE.
         */
        fun from(value: String) =
            when {
                value.equals(BLOCK_BEARER.value, ignoreCase = true) -> BLOCK_BEARER
                value.equals(BLOCK_BASIC.value, ignoreCase = true) -> BLOCK_BASIC
                value.equals(LINE_NEWS_BASIC.value, ignoreCase = true) -> LINE_NEWS_BASIC
                else -> UNDEFINE
            }
    }
}

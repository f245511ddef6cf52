/*
 * Response type for calls whose reply carries no data: result is always Unit and mapper ignores
 * its input.
 */
package com.zenrovel.cashblock.business.data.behavior.basement.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory

internal class ResVoid : BehaviorFactory() {
    val result: Unit = Unit

    override fun mapper(responseValue: String) {
        // no response body to map
    }
}

package com.zenrovel.cashblock.business.data.behavior.basement

/**
 * A contract's response body: BehaviorExecutor builds one through its no-argument constructor and
 * hands it the body text to map into its result.
 */
abstract class BehaviorFactory {
    abstract fun mapper(responseValue: String)
}

package com.zenrovel.cashblock.business.data.behavior.basement

/** A contract's outcome: the mapped value, or the executor's Failure. */
sealed class BehaviorResult<out T> {
    class Success<out T>(val value: T) : BehaviorResult<T>()

    class Error(val failure: BehaviorExecutor.Failure) : BehaviorResult<Nothing>()

    companion object {
        fun <T> postSuccess(value: T): BehaviorResult<T> = Success(value)

        fun postFailure(failure: BehaviorExecutor.Failure): BehaviorResult<Nothing> = Error(failure)
    }
}

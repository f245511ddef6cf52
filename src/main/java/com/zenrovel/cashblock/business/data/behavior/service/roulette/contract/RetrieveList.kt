/*
 * Sends one GET to roulette/list at version 1.0.0 and parses the body as ResRouletteList. It uses
 * the bearer token type and the app id and verifier held by the shared BehaviorContext. No
 * parameter map is given. The caller's lambda gets the body's result wrapped by
 * BehaviorResult.postSuccess, or the executor's failure wrapped by postFailure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.roulette.response.ResRouletteList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

/** Reads the roulettes the user can spin. */
class RetrieveList internal constructor(private val behaviorContext: BehaviorContext) {
    /**
     * Only the callback is taken, and params is left out of the executor call, so the executor's
     * default for that argument applies.
     */
    operator fun invoke(response: (BehaviorResult<*>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            relativeUrl = "roulette/list",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            entity = ResRouletteList::class.java,
            callback = object : BehaviorExecutor.IResponse<ResRouletteList> {
                // The list comes back inside BehaviorResult as the body's result field, not as the
                // ResRouletteList itself.
                override fun onSuccess(success: ResRouletteList) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}

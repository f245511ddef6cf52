/*
 * Posts the user's birth date to user/age as a BLOCK_BEARER request. It follows the same executor
 * pattern as the other user contracts. invoke builds a new BehaviorExecutor with the
 * BehaviorContext's context, app id and verifier, then calls execute(). It converts the executor's
 * callback into a BehaviorResult<Unit> for the caller.
 */
package com.zenrovel.cashblock.business.data.behavior.service.user.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PostVerifyAge(private val behaviorContext: BehaviorContext) {
    /**
     * birthDate is sent unchanged as the only body parameter. Its format is not checked here, so
     * any string the caller passes reaches the server.
     */
    fun invoke(birthDate: String, response: (BehaviorResult<Unit>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            relativeUrl = "user/age",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            params = hashMapOf(
                "birthDate" to birthDate
            ),
            entity = ResVoid::class.java,
            callback = object : BehaviorExecutor.IResponse<ResVoid> {
                override fun onSuccess(success: ResVoid) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                // Executor failures are not thrown. They go back to the caller through the same
                // response lambda, wrapped by postFailure.
                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}

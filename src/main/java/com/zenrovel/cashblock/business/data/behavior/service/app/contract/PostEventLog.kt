/*
 * Fires an event log as a bearer-token POST to app/eventLog at version 1.0.0 and drops whatever
 * comes back, since both callbacks do nothing.
 */
package com.zenrovel.cashblock.business.data.behavior.service.app.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

/** Sends an event log (its key and parameters); nobody waits for the answer. */
internal class PostEventLog(private val behaviorContext: BehaviorContext) {
    operator fun invoke(eventKey: String, eventParam: HashMap<String, Any>?) {
        // The eventParam key is added only when a map is given, so a call with key "open" and no
        // map sends the body {"eventKey":"open"}.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            relativeUrl = "app/eventLog",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            params = hashMapOf<String, Any>("eventKey" to eventKey).apply { eventParam?.let { this["eventParam"] = it } },
            entity = ResVoid::class.java,
            callback = object : BehaviorExecutor.IResponse<ResVoid> {
                override fun onSuccess(success: ResVoid) = Unit

                // Failures are swallowed here, though a 401, 403, 410 or 503 still reaches the
                // verifier's action first.
                override fun onFailure(failure: BehaviorExecutor.Failure) = Unit
            }
        ).execute()
    }
}

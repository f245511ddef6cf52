/*
 * Reports a feed participation as a bearer-token POST to feed/participate at version 1.0.0, then
 * passes ResFeedParticipate's mapped result or the Failure to the caller's function on the main
 * thread.
 */
package com.zenrovel.cashblock.business.data.behavior.service.feed.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.feed.response.ResFeedParticipate
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

/** Reports a participation in a feed ad (its id and payload from the list) and reads where it lands. */
internal class PostParticipate(private val behaviorContext: BehaviorContext) {
    operator fun invoke(
        adId: String, deviceAdid: String, payload: String, placementID: String,
        response: (BehaviorResult<*>) -> Unit,
    ) {
        // The JSON keys differ in case from the parameter names: adId goes out as adID and
        // deviceAdid as deviceADID, while payload and placementID keep theirs; all four are sent
        // as strings.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            relativeUrl = "feed/participate",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            params = hashMapOf("adID" to adId, "deviceADID" to deviceAdid, "payload" to payload, "placementID" to placementID),
            entity = ResFeedParticipate::class.java,
            callback = object : BehaviorExecutor.IResponse<ResFeedParticipate> {
                override fun onSuccess(success: ResFeedParticipate) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    // An error status still triggers the verifier's action for 401, 403, 410 or
                    // 503 before this Failure arrives.
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}

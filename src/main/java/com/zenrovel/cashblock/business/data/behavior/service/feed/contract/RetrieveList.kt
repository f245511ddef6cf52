/*
 * Builds one GET request to feed/list at version 1.0.0 and runs it straight away through
 * BehaviorExecutor. The request uses the bearer token type and the app id and verifier from the
 * shared BehaviorContext. The twelve targeting values go into a parameter map, each under its own
 * fixed key. The caller's response lambda then gets either the body's result, wrapped by
 * BehaviorResult.postSuccess, or the executor's failure, wrapped by postFailure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.feed.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.feed.response.ResFeedList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

/** Reads a page of feed ads for a placement (from the cursor on), with the device and user targeting given. */
internal class RetrieveList(private val behaviorContext: BehaviorContext) {
    /**
     * Every argument has a non-null type, so a value the caller lacks must still be passed, for
     * instance as an empty string. targetFill is the only number and goes into the map as an Int.
     */
    operator fun invoke(
        deviceAdid: String, targetFill: Int, cursor: String, placementID: String,
        birthday: String, gender: String, ifv: String, carrier: String, deviceName: String,
        latitude: String, longitude: String, userAgent: String,
        response: (BehaviorResult<*>) -> Unit,
    ) {
        // A new executor is built and executed on each call, and nothing is kept between calls.
        // Paging therefore depends on the caller passing a cursor each time.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            relativeUrl = "feed/list",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            params = hashMapOf(
                "deviceADID" to deviceAdid, "targetFill" to targetFill, "cursor" to cursor,
                "placementID" to placementID, "birthday" to birthday, "gender" to gender, "ifv" to ifv,
                "carrier" to carrier, "deviceName" to deviceName, "latitude" to latitude,
                "longitude" to longitude, "userAgent" to userAgent,
            ),
            entity = ResFeedList::class.java,
            callback = object : BehaviorExecutor.IResponse<ResFeedList> {
                // Only the body's result field reaches the caller, not the whole ResFeedList.
                override fun onSuccess(success: ResFeedList) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}

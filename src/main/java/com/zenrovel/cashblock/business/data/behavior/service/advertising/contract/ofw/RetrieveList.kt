/*
 * Loads the offerwall list for a block service with a GET to "advertising/offerwalls" at version
 * 1.2.0, unlike the 1.0.0 used by the other offerwall calls. An optional tab id is added to the
 * parameters when given. On success the caller receives the result field of ResOfwList, and
 * failures pass through unchanged.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw.ResOfwList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class RetrieveList(private val behaviorContext: BehaviorContext) {
    /**
     * tabId defaults to null, so callers can omit it, and the parameters then carry no tabID.
     */
    operator fun invoke(
        blockServiceId: String,
        tabId: String? = null,
        response: (BehaviorResult<*>) -> Unit,
    ) {
        // With tabId null the map holds only blockServiceID. With tabId = "t2" it gains "tabID" ->
        // "t2" as a second entry.
        val parameters = hashMapOf(
            "blockServiceID" to blockServiceId,
        ).apply {
            tabId?.let {
                this["tabID"] = it
            }
        }
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            serviceTokenType = BlockNetworkTokenType.BLOCK_BEARER,
            verifier = behaviorContext.behaviorVerifier,
            contract = "advertising/offerwalls",
            version = "1.2.0",
            method = BehaviorExecutor.Method.GET,
            parameters = parameters,
            requestClass = ResOfwList::class.java,
            response = object : BehaviorExecutor.IResponse<ResOfwList> {
                override fun onSuccess(success: ResOfwList) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}

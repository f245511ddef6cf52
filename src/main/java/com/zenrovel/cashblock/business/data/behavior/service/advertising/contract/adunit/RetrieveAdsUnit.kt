/*
 * Fetches the ad unit for one placement by building a BehaviorExecutor for a GET call and handing
 * its outcome to a callback the caller supplies.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.adunit

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.adunit.ResAdsUnit
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class RetrieveAdsUnit(private val behaviorContext: BehaviorContext) {

    /**
     * Both outcomes arrive through the single response callback and nothing is returned, so
     * callers must handle success and failure there.
     */
    operator fun invoke(placementId: String, response: (BehaviorResult<ResAdsUnit>) -> Unit) {
        // A new executor is made on every call, and the context's app ID is sent as appID next to
        // placementID as well as being given to the executor.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BASIC,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            endPoint = "advertising/appADUnit",
            apiVersion = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            requestValues = hashMapOf(
                "appID" to behaviorContext.appId,
                "placementID" to placementId
            ),
            behaviorResponse = ResAdsUnit::class.java,
            response = object : BehaviorExecutor.IResponse<ResAdsUnit> {
                // Only the inner result of the parsed ResAdsUnit is passed on, not the wrapper
                // itself.
                override fun onSuccess(success: ResAdsUnit) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}

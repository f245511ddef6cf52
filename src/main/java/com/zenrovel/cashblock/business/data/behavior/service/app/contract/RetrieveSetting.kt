/*
 * Reads settings through a basic-token GET to app/settings at version 1.0.0 and passes the mapped
 * SettingData or the Failure to the caller's function on the main thread.
 */
package com.zenrovel.cashblock.business.data.behavior.service.app.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.app.response.ResSetting
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

/** Reads the app's settings (only the given keys, or all when none are given). */
internal class RetrieveSetting(private val behaviorContext: BehaviorContext) {
    operator fun invoke(keys: List<String>?, response: (BehaviorResult<*>) -> Unit) {
        // Keys become one comma-joined query parameter, so a list of a and b sends keys=a,b; null
        // keys send no parameter, but an empty list sends keys with an empty value.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BASIC,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            relativeUrl = "app/settings",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            params = keys?.let { hashMapOf<String, Any>("keys" to it.joinToString(",")) },
            entity = ResSetting::class.java,
            callback = object : BehaviorExecutor.IResponse<ResSetting> {
                override fun onSuccess(success: ResSetting) {
                    // Only the mapped settings go on, wrapped in a Success.
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    // The executor's Failure passes through unchanged as an Error.
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}

/*
 * Updates the user's gender, birth date, or both with a BLOCK_BEARER PUT to user/me. invoke first
 * builds a parameter map holding only the fields the caller supplied. It then runs a
 * BehaviorExecutor and forwards success or failure to the response lambda as a
 * BehaviorResult<Unit>.
 */
package com.zenrovel.cashblock.business.data.behavior.service.user.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PutMe(private val behaviorContext: BehaviorContext) {
    fun invoke(
        gender: Int? = null,
        birthDate: String? = null,
        response: (BehaviorResult<Unit>) -> Unit
    ) {
        // The map holds Any values because gender is an Int and birthDate is a String. Only
        // non-null arguments become keys, so an omitted field is left out of the request rather
        // than sent as null. For example, gender = 1 with birthDate = null yields {"gender": 1}.
        val params = hashMapOf<String, Any>()
        gender?.let {
            params["gender"] = it
        }
        birthDate?.let {
            params["birthDate"] = it
        }
        // If both arguments are null, the map is empty and the PUT still goes out with no fields.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            relativeUrl = "user/me",
            version = "1.0.0",
            method = BehaviorExecutor.Method.PUT,
            params = params,
            entity = ResVoid::class.java,
            callback = object : BehaviorExecutor.IResponse<ResVoid> {
                override fun onSuccess(success: ResVoid) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}

/*
 * Logs a user in with a PUT to user/login/cashBlock and returns the parsed UserLogin to the
 * caller. Unlike the other user contracts, it uses the BLOCK_BASIC token type. It also decodes the
 * reply with ResLogin instead of ResVoid, so a success carries the login data built in
 * ResLogin.mapper.
 */
package com.zenrovel.cashblock.business.data.behavior.service.user.contract.login

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.user.response.login.ResLogin
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.user.entity.UserLogin

internal class PutLogin(private val behaviorContext: BehaviorContext) {
    /**
     * deviceAdid defaults to an empty string, so the deviceADID key appears in every request body
     * even when the caller omits it. gender is a String here, unlike the Int used by PutMe.
     */
    fun invoke(
        appUserId: String,
        deviceAdid: String = "",
        gender: String,
        birthDate: String,
        response: (BehaviorResult<UserLogin>) -> Unit
    ) {
        // The app id is passed to the executor and also placed in the body as appID. Both values
        // come from the same BehaviorContext property, so within one call they match.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BASIC,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            relativeUrl = "user/login/cashBlock",
            version = "1.0.0",
            method = BehaviorExecutor.Method.PUT,
            params = hashMapOf(
                "appID" to behaviorContext.appId,
                "appUserID" to appUserId,
                "deviceADID" to deviceAdid,
                "gender" to gender,
                "birthDate" to birthDate,
            ),
            entity = ResLogin::class.java,
            callback = object : BehaviorExecutor.IResponse<ResLogin> {
                // Forwards the UserLogin that ResLogin.mapper filled in.
                override fun onSuccess(success: ResLogin) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        )
            .execute()
    }
}

/*
 * Forwards user requests to the user data behavior layer and returns each outcome through a
 * callback. User handles device ad ID, age verification and profile updates, and Login handles
 * sign-in. Each builds its behavior from the inherited behaviorContext and passes every behavior
 * result, with the caller's callback, to the inherited sendResponse.
 */
package com.zenrovel.cashblock.business.data.interact.service.user

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.user.UserDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.user.entity.UserProfile

internal object UserInteractor {

    // User (App)
    class User(blockContext: Context, blockConfig: IBlockConfig) : InteractDataContract(blockContext, blockConfig) {
        /**
         * Lazy, so the behavior is built on the first request rather than at construction, and
         * then reused.
         */
        private val behavior by lazy { UserDataBehavior.User(behaviorContext) }

        fun postDeviceAdid(deviceAdid: String, response: (Any?) -> Unit) {
            behavior.postDeviceAdid.invoke(deviceAdid) { behaviorResult ->
                sendResponse(behaviorResult, response)
            }
        }

        fun postVerifyAge(birthDate: String, response: (Any?) -> Unit) {
            behavior.postVerifyAge.invoke(birthDate) { behaviorResult ->
                sendResponse(behaviorResult, response)
            }
        }

        /**
         * Both fields default to null and are passed on as given, so a caller can send just one of
         * them.
         */
        fun putMe(gender: Int? = null, birthDate: String? = null, response: (Any?) -> Unit) {
            behavior.putMe.invoke(gender, birthDate) { behaviorResult ->
                sendResponse(behaviorResult, response)
            }
        }
    }

    // User (Login)
    class Login(blockContext: Context, blockConfig: IBlockConfig) : InteractDataContract(blockContext, blockConfig) {
        private val behavior by lazy { UserDataBehavior.Login(behaviorContext) }

        fun putLogin(profile: UserProfile, deviceAdid: String = "", response: (Any?) -> Unit) {
            // The profile is flattened: gender goes as its value and birth year as a string, and
            // deviceAdid is an empty string when omitted.
            behavior.putLogin.invoke(profile.userId, deviceAdid, profile.gender.value, profile.birthYear.toString()) { behaviorResult ->
                sendResponse(behaviorResult, response)
            }
        }
    }
}

/*
 * Turns the login response text into a UserLogin. mapper overrides BehaviorFactory, parses the
 * JSON, and replaces result. Until mapper runs, result holds a default UserLogin().
 */
package com.zenrovel.cashblock.business.data.behavior.service.user.response.login

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.user.entity.AgeVerifiedType
import com.zenrovel.cashblock.domain.model.user.entity.UserLogin
import com.zenrovel.cashblock.domain.support.extension.toBooleanValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

internal class ResLogin : BehaviorFactory() {
    var result: UserLogin = UserLogin()
        private set

    /**
     * The JSONObject constructor throws JSONException on text that is not a JSON object. In that
     * case result keeps its previous value.
     */
    override fun mapper(responseValue: String) {
        JSONObject(responseValue).apply {
            // ageVerified is read as a boolean and tokenType as a string. Each is then converted
            // through its own type's from function.
            result = UserLogin(
                userId = toStringValue("userID"),
                ageVerified = AgeVerifiedType.from(toBooleanValue("ageVerified")),
                accessToken = toStringValue("accessToken"),
                tokenType = BlockNetworkTokenType.from(toStringValue("tokenType")),
                unitType = toStringValue("unitType")
            )
        }
    }
}

/*
 * Copies the authorization state reply's success flag and message, unchanged, into the domain
 * AccountAuthorizationState. No field is checked or converted, so a null message stays null and a
 * false flag stays false.
 */
package com.zenvitec.selberen.benefit.extauth.data.model.mapper

import com.zenvitec.selberen.benefit.extauth.data.model.GetAccountAuthorizationStateResponse
import com.zenvitec.selberen.benefit.extauth.domain.model.AccountAuthorizationState

internal class GetAccountAuthorizationStateResponseDataMapper {
    fun transform(accountAuthorizationStateResponse: GetAccountAuthorizationStateResponse) = AccountAuthorizationState(
        accountAuthorizationStateResponse.success,
        accountAuthorizationStateResponse.message
    )
}

/*
 * Turns the account reply into a domain ExternalAuthAccount. It keeps the id and birth year as
 * they are and maps the gender code to the profile's gender enum.
 */
package com.zenvitec.selberen.benefit.extauth.data.model.mapper

import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.selberen.benefit.extauth.data.model.GetAccountResponse
import com.zenvitec.selberen.benefit.extauth.domain.model.ExternalAuthAccount

internal class GetAccountResponseDataMapper {
    /**
     * Only an exact, case-sensitive "M" or "F" matches; "m", an empty string, any other code or
     * null all give a null gender.
     */
    private fun toGender(gender: String?) =  if (gender == "M") UserProfile.Gender.MALE else if (gender == "F") UserProfile.Gender.FEMALE else null

    fun transform(accountResponse: GetAccountResponse) = ExternalAuthAccount(
            accountResponse.accountId,
            toGender(accountResponse.gender),
            accountResponse.yearOfBirth
    )
}

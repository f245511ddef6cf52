package com.zenvitec.selberen.benefit.extauth.domain.model

import com.zenvitec.selberen.benefit.core.models.UserProfile

/** The signed-in account of the external provider. */
data class ExternalAuthAccount(val accountId: String, val gender: UserProfile.Gender?, val yearOfBirth: Int?)

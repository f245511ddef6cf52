package com.zenvitec.selberen.benefit.extauth.domain.model

/** Whether the provider still authorizes the account (false: the user revoked it). */
data class AccountAuthorizationState(val success: Boolean, val message: String?)

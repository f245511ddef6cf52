package com.zenvitec.selberen.benefit.extauth.domain.model

/** The provider the user signed in with. */
data class ExternalAuthCurrentProvider(val id: String)

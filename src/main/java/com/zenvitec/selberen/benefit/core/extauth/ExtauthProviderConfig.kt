package com.zenvitec.selberen.benefit.core.extauth

import com.zenvitec.selberen.benefit.presentation.extauth.ExtauthProviderManagerFactory

/**
 * The app's external sign-in (Naver Pay) for the SDK, set as the EXTAUTH_PROVIDER feature: the
 * settings and the lucky box ask its manager whether the user is signed in.
 */
internal class ExtauthProviderConfig(val extauthProviderManagerFactory: ExtauthProviderManagerFactory?)

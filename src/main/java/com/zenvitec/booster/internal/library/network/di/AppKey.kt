package com.zenvitec.booster.internal.library.network.di

import javax.inject.Qualifier

/** The app key given to BuzzBooster.init. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppKey

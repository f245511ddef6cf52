package com.zenvitec.booster.internal.feature.user.di

import javax.inject.Qualifier

/** The id of the user set through BuzzBooster.setUser. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserId

package com.zenvitec.booster.internal.library.network.di

import javax.inject.Qualifier

/** The install's UUID that events are sent under. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BuzzUUID

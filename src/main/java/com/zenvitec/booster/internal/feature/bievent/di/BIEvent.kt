package com.zenvitec.booster.internal.feature.bievent.di

import javax.inject.Qualifier

/** The BI event store, apart from the app's own events. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BIEvent

package com.zenvitec.dagger.base.qualifier

import javax.inject.Qualifier

/** The host app's id. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AppId

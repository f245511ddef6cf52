package com.zenvitec.dagger.base.qualifier

import javax.inject.Qualifier

/** The remote source of a pair. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Remote

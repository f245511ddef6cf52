package com.zenvitec.dagger.base.qualifier

import javax.inject.Qualifier

/** The local (cached or default) source of a pair. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Local

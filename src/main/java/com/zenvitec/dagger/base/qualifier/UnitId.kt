package com.zenvitec.dagger.base.qualifier

import javax.inject.Qualifier

/** An ad unit's id. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class UnitId

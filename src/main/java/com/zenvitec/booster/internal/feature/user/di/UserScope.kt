/*
 * Scope annotation for objects kept once per user component instance.
 */
package com.zenvitec.booster.internal.feature.user.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserScope

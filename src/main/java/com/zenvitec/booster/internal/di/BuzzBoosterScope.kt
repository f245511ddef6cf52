/*
 * A scope annotation, kept at runtime, that BuzzBoosterComponent carries.
 */
package com.zenvitec.booster.internal.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BuzzBoosterScope

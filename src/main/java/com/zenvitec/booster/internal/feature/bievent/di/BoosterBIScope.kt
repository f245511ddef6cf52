/*
 * A scope annotation, kept at runtime, that BoosterBIComponent carries.
 */
package com.zenvitec.booster.internal.feature.bievent.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BoosterBIScope

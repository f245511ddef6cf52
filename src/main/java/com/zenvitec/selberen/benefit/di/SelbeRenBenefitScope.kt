package com.zenvitec.selberen.benefit.di

import javax.inject.Scope

/** One instance for the whole reward SDK. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SelbeRenBenefitScope

/*
 * A scope annotation, kept at runtime, that ReferralComponent carries.
 */
package com.zenvitec.booster.internal.feature.campaign.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ReferralScope

package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService;

import xd.a_2;

/**
 * Each get() wraps the provider's current ReferralService in a new AuthorizeReferral.
 * VerifyReferral_Factory takes the same service type.
 */
public final class AuthorizeReferral_Factory implements b_2<AuthorizeReferral> {
  private final a_2<ReferralService> serviceProvider;

  public AuthorizeReferral_Factory(a_2<ReferralService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthorizeReferral get() {
return newInstance(serviceProvider.get());  }

  public static AuthorizeReferral_Factory create(a_2<ReferralService> serviceProvider) {
    return new AuthorizeReferral_Factory(serviceProvider);
  }

  public static AuthorizeReferral newInstance(ReferralService service) {
    return new AuthorizeReferral(service);
  }
}

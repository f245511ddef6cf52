/*
 * Supplies AuthorizeReferral to Dagger. On each call, get asks the ReferralService provider for a
 * service and passes it to newInstance, which wraps it in a new AuthorizeReferral.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService;

import javax.inject.Provider;

public final class AuthorizeReferral_Factory implements Factory<AuthorizeReferral> {
  private final Provider<ReferralService> serviceProvider;

  public AuthorizeReferral_Factory(Provider<ReferralService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthorizeReferral get() {
return newInstance(serviceProvider.get());  }

  public static AuthorizeReferral_Factory create(Provider<ReferralService> serviceProvider) {
    return new AuthorizeReferral_Factory(serviceProvider);
  }

  /**
   * Public, so code that already holds a ReferralService can build the use case without a
   * provider.
   */
  public static AuthorizeReferral newInstance(ReferralService service) {
    return new AuthorizeReferral(service);
  }
}

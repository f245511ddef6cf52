/*
 * Dagger factory that builds a ReferralViewModelFactory from five providers: the brand colour
 * theme use case, the campaign fetch use case, the two referral use cases, and a string passed as
 * the base URL. get takes one value from each provider in constructor order and hands them to
 * newInstance, which calls the constructor directly. create and newInstance are static, so callers
 * can use them without holding a factory instance.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral;

import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;

public final class ReferralViewModelFactory_Factory implements dagger.internal.Factory<ReferralViewModelFactory> {
  private final javax.inject.Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider;

  private final javax.inject.Provider<FetchCampaign> fetchCampaignProvider;

  private final javax.inject.Provider<VerifyReferral> verifyReferralProvider;

  private final javax.inject.Provider<AuthorizeReferral> authorizeReferralProvider;

  /**
   * Unqualified String provider. Its value reaches the view model factory as the baseUrl argument,
   * which is the last one.
   */
  private final javax.inject.Provider<String> stringProvider;

  public ReferralViewModelFactory_Factory(
      javax.inject.Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider,
      javax.inject.Provider<FetchCampaign> fetchCampaignProvider,
      javax.inject.Provider<VerifyReferral> verifyReferralProvider,
      javax.inject.Provider<AuthorizeReferral> authorizeReferralProvider, javax.inject.Provider<String> stringProvider) {
    this.fetchBrandColorThemeProvider = fetchBrandColorThemeProvider;
    this.fetchCampaignProvider = fetchCampaignProvider;
    this.verifyReferralProvider = verifyReferralProvider;
    this.authorizeReferralProvider = authorizeReferralProvider;
    this.stringProvider = stringProvider;
  }

  public static ReferralViewModelFactory_Factory create(
      javax.inject.Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider,
      javax.inject.Provider<FetchCampaign> fetchCampaignProvider,
      javax.inject.Provider<VerifyReferral> verifyReferralProvider,
      javax.inject.Provider<AuthorizeReferral> authorizeReferralProvider, javax.inject.Provider<String> stringProvider) {
    return new ReferralViewModelFactory_Factory(fetchBrandColorThemeProvider, fetchCampaignProvider, verifyReferralProvider, authorizeReferralProvider, stringProvider);
  }

  /**
   * Passes the arguments through in the order the constructor declares them and makes no null
   * checks.
   */
  public static ReferralViewModelFactory newInstance(
      FetchBrandColorTheme fetchBrandColorTheme, FetchCampaign fetchCampaign,
      VerifyReferral verifyReferral, AuthorizeReferral authorizeReferral, String baseUrl) {
    return new ReferralViewModelFactory(fetchBrandColorTheme, fetchCampaign, verifyReferral, authorizeReferral, baseUrl);
  }

  @Override
  public ReferralViewModelFactory get() {
    // Each call builds a new ReferralViewModelFactory and asks every provider again, so this class
    // caches no instance.
    return newInstance(fetchBrandColorThemeProvider.get(), fetchCampaignProvider.get(), verifyReferralProvider.get(), authorizeReferralProvider.get(), stringProvider.get());
  }
}

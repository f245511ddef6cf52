package com.zenvitec.booster.internal.feature.campaign.presentation.referral;

import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;

/**
 * Builds a ReferralViewModelFactory from five sources; nothing is cached, so every get() call
 * gives a separate factory.
 */
public final class ReferralViewModelFactory_Factory implements Mb.b_2<ReferralViewModelFactory> {
  private final xd.a_2<FetchBrandColorTheme> fetchBrandColorThemeProvider;

  private final xd.a_2<FetchCampaign> fetchCampaignProvider;

  private final xd.a_2<VerifyReferral> verifyReferralProvider;

  private final xd.a_2<AuthorizeReferral> authorizeReferralProvider;

  /**
   * The only String dependency; newInstance hands it to the factory as baseUrl, so the source
   * bound to this slot decides that value.
   */
  private final xd.a_2<String> stringProvider;

  public ReferralViewModelFactory_Factory(
      xd.a_2<FetchBrandColorTheme> fetchBrandColorThemeProvider,
      xd.a_2<FetchCampaign> fetchCampaignProvider,
      xd.a_2<VerifyReferral> verifyReferralProvider,
      xd.a_2<AuthorizeReferral> authorizeReferralProvider, xd.a_2<String> stringProvider) {
    this.fetchBrandColorThemeProvider = fetchBrandColorThemeProvider;
    this.fetchCampaignProvider = fetchCampaignProvider;
    this.verifyReferralProvider = verifyReferralProvider;
    this.authorizeReferralProvider = authorizeReferralProvider;
    this.stringProvider = stringProvider;
  }

  public static ReferralViewModelFactory_Factory create(
      xd.a_2<FetchBrandColorTheme> fetchBrandColorThemeProvider,
      xd.a_2<FetchCampaign> fetchCampaignProvider,
      xd.a_2<VerifyReferral> verifyReferralProvider,
      xd.a_2<AuthorizeReferral> authorizeReferralProvider, xd.a_2<String> stringProvider) {
    return new ReferralViewModelFactory_Factory(fetchBrandColorThemeProvider, fetchCampaignProvider, verifyReferralProvider, authorizeReferralProvider, stringProvider);
  }

  /**
   * Argument order must match the ReferralViewModelFactory constructor: theme, campaign, verify,
   * authorize, then baseUrl.
   */
  public static ReferralViewModelFactory newInstance(
      FetchBrandColorTheme fetchBrandColorTheme, FetchCampaign fetchCampaign,
      VerifyReferral verifyReferral, AuthorizeReferral authorizeReferral, String baseUrl) {
    return new ReferralViewModelFactory(fetchBrandColorTheme, fetchCampaign, verifyReferral, authorizeReferral, baseUrl);
  }

  @Override
  public ReferralViewModelFactory get() {
    // Each dependency source is read once per call, in the same order as the constructor
    // parameters.
    return newInstance(fetchBrandColorThemeProvider.get(), fetchCampaignProvider.get(), verifyReferralProvider.get(), authorizeReferralProvider.get(), stringProvider.get());
  }
}

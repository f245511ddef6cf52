package com.zenvitec.selberen.benefit;

import android.content.Context;
import android.util.Log;
import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.dagger.base.Injection;
import com.zenvitec.lib.errortracker.BuzzErrorTracker;
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore;
import com.zenvitec.selberen.benefit.core.models.UserProfile;
import com.zenvitec.selberen.benefit.di.SelbeRenBenefitBaseComponent;
import com.zenvitec.selberen.benefit.di.SelbeRenBenefitModule;
import com.zenvitec.selberen.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig;
import com.zenvitec.selberen.benefit.presentation.feed.di.FeedComponent;
import com.zenvitec.selberen.benefit.presentation.feed.di.FeedComponentProvider;
import com.zenvitec.selberen.benefit.presentation.feed.di.FeedUnitComponent;
import com.zenvitec.selberen.benefit.presentation.interstitial.di.InterstitialComponent;
import com.zenvitec.selberen.benefit.presentation.interstitial.di.InterstitialComponentProvider;
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.selberen.benefit.presentation.di.NativeComponent;
import com.zenvitec.selberen.benefit.presentation.di.NativeComponentProvider;
import com.zenvitec.selberen.benefit.remoteconfig.SelbeRenBenefitRemoteConfigService;
import com.zenvitec.selberen.benefit.util.InquiryManager;

/**
 * The reward SDK's entry point: init builds it and puts it in Injection.providerMap under
 * "SelbeRenBenefit", where the feed, interstitial and native parts look their components up.
 */
public class SelbeRenBenefit implements InterstitialComponentProvider, NativeComponentProvider, FeedComponentProvider {
  private static final String TAG = "SelbeRenBenefit";

  private static final SelbeRenBenefit INSTANCE = new SelbeRenBenefit();

  BuzzErrorTracker errorTracker;

  PrivacyPolicyManager privacyPolicyManager;

  GetExternalProfileUseCase getExternalProfileUseCase;

  SelbeRenBenefitRemoteConfigService remoteConfigService;

  private Context initializedContext;

  private SelbeRenBenefitConfig config;

  private SelbeRenBenefit() {
  }

  public static SelbeRenBenefit getInstance() {
    return INSTANCE;
  }

  /**
   * Builds the SDK for the application; a second call for the same application only logs. It
   * starts the BI client and reads the privacy policy setting of the remote config.
   */
  public synchronized void init(Context context, SelbeRenBenefitConfig config) {
    Context applicationContext = context.getApplicationContext();
    if (applicationContext == initializedContext) {
      Log.w(TAG, "SelbeRenBenefit is already initialized");
      return;
    }
    SelbeRenBenefitBase.getInstance().init(applicationContext, config);
    SelbeRenBenefitBaseComponent component = SelbeRenBenefitBase.getInstance().getBenefitBaseComponent();
    component.inject(this);
    initializedContext = applicationContext;
    this.config = config;
    Injection.providerMap.put("SelbeRenBenefit", this);
    BenefitBI.init(applicationContext, config.getAppId(), component);
    component.initPrivacyPolicyUiState();
  }

  @Override
  public NativeComponent getNativeComponent(String unitId) {
    return new NativeComponent(unitId);
  }

  public SelbeRenBenefitCore getCore() {
    return SelbeRenBenefitBase.getInstance().getCore();
  }

  /** Null before init. */
  public static PrivacyPolicyManager getPrivacyPolicyManager() {
    return INSTANCE.privacyPolicyManager;
  }

  /** Sets the signed-in user (null signs them out of the core and the booster); a new user gets a session. */
  public static void setUserProfile(UserProfile userProfile) {
    INSTANCE.getCore().getAuthManager().setUserProfile(userProfile, null);
    if (userProfile == null) BuzzBooster.setUser(null);
  }

  @Override
  public FeedComponent getFeedComponent(FeedConfig feedConfig) {
    return new FeedUnitComponent(initializedContext, feedConfig, getExternalProfileUseCase,
        SelbeRenBenefitModule.INSTANCE.providesBuzzRoulette());
  }

  /** The feed unit's objects, for a unit with the app's feed settings. */
  @Override
  public FeedComponent getFeedComponent(String unitId) {
    return getFeedComponent(new FeedConfig.Builder(unitId).build());
  }

  /** The interstitial's feed link opens the app's feed unit (nothing before init). */
  @Override
  public InterstitialComponent getInterstitialComponent(String unitId) {
    return new InterstitialComponent(config == null ? null : SelbeRenBenefitModule.INSTANCE.provideFeedNavigator(config));
  }

  public void showInquiryPage(Context context, String unitId) {
    InquiryManager.showInquiryPage(context, unitId);
  }
}

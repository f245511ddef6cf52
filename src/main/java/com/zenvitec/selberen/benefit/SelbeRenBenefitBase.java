package com.zenvitec.selberen.benefit;

import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.selberen.benefit.presentation.Launcher;
import android.content.Context;
import com.zenvitec.lib.config.RemoteConfig;
import com.zenvitec.selberen.benefit.config.SelbeRenBenefitBaseConfig;
import com.zenvitec.selberen.benefit.config.SelbeRenBenefitRemoteConfig;
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore;
import com.zenvitec.selberen.benefit.di.SelbeRenBenefitBaseComponent;
import com.zenvitec.selberen.benefit.permission.notification.PostNotificationPermissionHelper;

/**
 * The one holder of the reward SDK's shared objects (core, config, remote config), reached as
 * getInstance() or instance; SelbeRenBenefit.init fills it.
 */
public class SelbeRenBenefitBase {
  public static final SelbeRenBenefitBase instance = new SelbeRenBenefitBase();

  SelbeRenBenefitCore core;

  SelbeRenBenefitBaseConfig config;

  SelbeRenBenefitRemoteConfig selbeRenBenefitRemoteConfig;

  PostNotificationPermissionHelper postNotificationPermissionHelper;

  private SelbeRenBenefitBaseComponent benefitBaseComponent;

  private SelbeRenBenefitBase() {
  }

  public static SelbeRenBenefitBase getInstance() {
    return instance;
  }

  void init(Context context, SelbeRenBenefitConfig config) {
    benefitBaseComponent = new SelbeRenBenefitBaseComponent(context, config);
    benefitBaseComponent.inject(this);
  }

  public SelbeRenBenefitBaseComponent getBenefitBaseComponent() {
    return checkInitialized(benefitBaseComponent);
  }

  public SelbeRenBenefitCore getCore() {
    return checkInitialized(core);
  }

  public SelbeRenBenefitBaseConfig getConfig() {
    return checkInitialized(config);
  }

  public PostNotificationPermissionHelper getPostNotificationPermissionHelper() {
    return checkInitialized(postNotificationPermissionHelper);
  }

  /** The server-side settings of the unit (null: the app's own). */
  public RemoteConfig getRemoteConfig(String unitId) {
    return checkInitialized(selbeRenBenefitRemoteConfig).getUnitConfig(unitId);
  }

  /** Opens the links of the SDK's screens. */
  public Launcher getLauncher() {
    return Launcher.Default.INSTANCE;
  }

  /** Whether the app started BuzzBooster (the feed then shows its banner and reports to it). */
  public boolean isBuzzBoosterEnabled() {
    return BuzzBooster.isInitialized();
  }

  private static <T> T checkInitialized(T value) {
    if (value == null) {
      throw new IllegalStateException("SelbeRenBenefit must be initialized first");
    }
    return value;
  }
}

/*
 * Builder collects the app id and an optional feed unit, and build hands them to the base config
 * with an empty EnumMap and false for the families policy mode. The id stays in this subclass
 * while the base holds the rest, so getFeatureConfig answers null for each feature.
 */
package com.zenvitec.selberen.benefit;

import com.zenvitec.selberen.benefit.config.ConfigurableFeature;
import com.zenvitec.selberen.benefit.config.SelbeRenBenefitBaseConfig;
import com.zenvitec.selberen.benefit.config.UnitConfig;
import java.util.EnumMap;
import java.util.Map;

/**
 * What the app gives ZenvitecSdk.init: its app id and its feed unit. The app sets no feature
 * configuration and leaves the families policy mode off.
 */
public class SelbeRenBenefitConfig extends SelbeRenBenefitBaseConfig {
  private final String appId;

  /**
   * Private, so Builder.build is the only way to make one.
   */
  private SelbeRenBenefitConfig(String appId, UnitConfig feedConfig, Map<ConfigurableFeature, Object> featureConfigs,
      boolean familiesPolicyModeEnabled) {
    super(feedConfig, featureConfigs, familiesPolicyModeEnabled);
    this.appId = appId;
  }

  public String getAppId() {
    return appId;
  }

  public static class Builder {
    private final String appId;
    private UnitConfig feedConfig;
    /**
     * The Builder has no method that puts into this map, so it reaches the base config empty.
     */
    private final Map<ConfigurableFeature, Object> featureConfigs = new EnumMap<>(ConfigurableFeature.class);
    private boolean familiesPolicyModeEnabled;

    public Builder(String appId) {
      this.appId = appId;
    }

    /**
     * Optional; left unset, getFeedConfig is null and ZenvitecSdk.init passes a null unit id to
     * the booster.
     */
    public Builder setFeedConfig(UnitConfig feedConfig) {
      this.feedConfig = feedConfig;
      return this;
    }

    public SelbeRenBenefitConfig build() {
      return new SelbeRenBenefitConfig(appId, feedConfig, featureConfigs, familiesPolicyModeEnabled);
    }
  }
}

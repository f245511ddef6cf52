package com.zenvitec.selberen.benefit.config;

import java.util.Map;

/** The app's settings of the reward SDK that every part reads: units, features, families policy. */
public class SelbeRenBenefitBaseConfig {
  private final UnitConfig feedConfig;
  private final Map<ConfigurableFeature, Object> featureConfigs;
  private final boolean familiesPolicyModeEnabled;

  protected SelbeRenBenefitBaseConfig(UnitConfig feedConfig, Map<ConfigurableFeature, Object> featureConfigs,
      boolean familiesPolicyModeEnabled) {
    this.feedConfig = feedConfig;
    this.featureConfigs = featureConfigs;
    this.familiesPolicyModeEnabled = familiesPolicyModeEnabled;
  }

  public UnitConfig getFeedConfig() {
    return feedConfig;
  }

  /** The configured unit of that class, or null. */
  public <T extends UnitConfig> T getUnitConfig(Class<T> type) {
    return type.isInstance(feedConfig) ? type.cast(feedConfig) : null;
  }

  /** The feature's configuration if it is set and of that class, else null. */
  public <T> T getFeatureConfig(ConfigurableFeature feature, Class<T> type) {
    Object config = featureConfigs.get(feature);
    return type.isInstance(config) ? type.cast(config) : null;
  }

  public boolean isFamiliesPolicyModeEnabled() {
    return familiesPolicyModeEnabled;
  }
}

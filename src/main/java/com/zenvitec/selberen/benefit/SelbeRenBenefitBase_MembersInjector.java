package com.zenvitec.selberen.benefit;

import Lb.a_2;

import com.zenvitec.selberen.benefit.config.SelbeRenBenefitBaseConfig;
import com.zenvitec.selberen.benefit.config.SelbeRenBenefitRemoteConfig;
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore;
import com.zenvitec.selberen.benefit.permission.notification.PostNotificationPermissionHelper;

/**
 * Sets the four dependency fields of a SelbeRenBenefitBase from the suppliers given at construction.
 * The fields are written directly, so they must stay non-private and this class must stay in the
 * same package.
 */
public final class SelbeRenBenefitBase_MembersInjector implements a_2<SelbeRenBenefitBase> {
  private final xd.a_2<SelbeRenBenefitCore> coreProvider;

  private final xd.a_2<SelbeRenBenefitBaseConfig> configProvider;

  private final xd.a_2<SelbeRenBenefitRemoteConfig> remoteConfigProvider;

  private final xd.a_2<PostNotificationPermissionHelper> postNotificationPermissionHelperProvider;

  public SelbeRenBenefitBase_MembersInjector(xd.a_2<SelbeRenBenefitCore> coreProvider,
      xd.a_2<SelbeRenBenefitBaseConfig> configProvider,
      xd.a_2<SelbeRenBenefitRemoteConfig> remoteConfigProvider,
      xd.a_2<PostNotificationPermissionHelper> postNotificationPermissionHelperProvider) {
    this.coreProvider = coreProvider;
    this.configProvider = configProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.postNotificationPermissionHelperProvider = postNotificationPermissionHelperProvider;
  }

  public static a_2<SelbeRenBenefitBase> create(
      xd.a_2<SelbeRenBenefitCore> coreProvider,
      xd.a_2<SelbeRenBenefitBaseConfig> configProvider,
      xd.a_2<SelbeRenBenefitRemoteConfig> remoteConfigProvider,
      xd.a_2<PostNotificationPermissionHelper> postNotificationPermissionHelperProvider) {
    return new SelbeRenBenefitBase_MembersInjector(coreProvider, configProvider, remoteConfigProvider, postNotificationPermissionHelperProvider);
  }

  @Override
  public void injectMembers(SelbeRenBenefitBase instance) {
    // Each get() result is assigned at once, in this fixed order. If one get() throws, the fields
    // set before it stay set and the later ones are left untouched.
    injectCore(instance, coreProvider.get());
    injectConfig(instance, configProvider.get());
    injectSelbeRenBenefitRemoteConfig(instance, remoteConfigProvider.get());
    injectPostNotificationPermissionHelper(instance, postNotificationPermissionHelperProvider.get());
  }

  /**
   * Static so one field can be set without building an injector. No null check is made, so a null
   * argument is stored as is.
   */
  public static void injectCore(SelbeRenBenefitBase instance, SelbeRenBenefitCore core) {
    instance.core = core;
  }

  public static void injectConfig(SelbeRenBenefitBase instance, SelbeRenBenefitBaseConfig config) {
    instance.config = config;
  }

  public static void injectSelbeRenBenefitRemoteConfig(SelbeRenBenefitBase instance,
      SelbeRenBenefitRemoteConfig selbeRenBenefitRemoteConfig) {
    instance.selbeRenBenefitRemoteConfig = selbeRenBenefitRemoteConfig;
  }

  public static void injectPostNotificationPermissionHelper(SelbeRenBenefitBase instance,
      PostNotificationPermissionHelper postNotificationPermissionHelper) {
    instance.postNotificationPermissionHelper = postNotificationPermissionHelper;
  }
}

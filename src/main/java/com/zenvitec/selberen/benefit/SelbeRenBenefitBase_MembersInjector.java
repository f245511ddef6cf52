/*
 * Copies four dependencies into a SelbeRenBenefitBase. The constructor or create stores one
 * Provider per dependency. injectMembers then asks each provider for a value, in the order core,
 * config, remote config, notification permission helper, and passes each value to a matching
 * static setter that writes one field. The static setters can also be called on their own with a
 * value already in hand, which skips the providers.
 */
package com.zenvitec.selberen.benefit;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.selberen.benefit.config.SelbeRenBenefitBaseConfig;
import com.zenvitec.selberen.benefit.config.SelbeRenBenefitRemoteConfig;
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore;
import com.zenvitec.selberen.benefit.permission.notification.PostNotificationPermissionHelper;

/**
 * Sets the four dependency fields of a SelbeRenBenefitBase from the suppliers given at construction.
 * The fields are written directly, so they must stay non-private and this class must stay in the
 * same package.
 */
public final class SelbeRenBenefitBase_MembersInjector implements MembersInjector<SelbeRenBenefitBase> {
  /**
   * Read once per injectMembers call, so whether the same core object is reused across calls
   * depends on this provider, not on this class.
   */
  private final Provider<SelbeRenBenefitCore> coreProvider;

  private final Provider<SelbeRenBenefitBaseConfig> configProvider;

  private final Provider<SelbeRenBenefitRemoteConfig> remoteConfigProvider;

  private final Provider<PostNotificationPermissionHelper> postNotificationPermissionHelperProvider;

  public SelbeRenBenefitBase_MembersInjector(Provider<SelbeRenBenefitCore> coreProvider,
      Provider<SelbeRenBenefitBaseConfig> configProvider,
      Provider<SelbeRenBenefitRemoteConfig> remoteConfigProvider,
      Provider<PostNotificationPermissionHelper> postNotificationPermissionHelperProvider) {
    this.coreProvider = coreProvider;
    this.configProvider = configProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.postNotificationPermissionHelperProvider = postNotificationPermissionHelperProvider;
  }

  /**
   * Returns a new injector on every call. It holds no state beyond the four providers, so one
   * instance can inject many targets.
   */
  public static MembersInjector<SelbeRenBenefitBase> create(
      Provider<SelbeRenBenefitCore> coreProvider,
      Provider<SelbeRenBenefitBaseConfig> configProvider,
      Provider<SelbeRenBenefitRemoteConfig> remoteConfigProvider,
      Provider<PostNotificationPermissionHelper> postNotificationPermissionHelperProvider) {
    return new SelbeRenBenefitBase_MembersInjector(coreProvider, configProvider, remoteConfigProvider, postNotificationPermissionHelperProvider);
  }

  @Override
  public void injectMembers(SelbeRenBenefitBase instance) {
    // Fields are set one after another, so if a later get() throws, the fields already written
    // stay set and the rest keep their old values.
    injectCore(instance, coreProvider.get());
    injectConfig(instance, configProvider.get());
    injectSelbeRenBenefitRemoteConfig(instance, remoteConfigProvider.get());
    injectPostNotificationPermissionHelper(instance, postNotificationPermissionHelperProvider.get());
  }

  public static void injectCore(SelbeRenBenefitBase instance, SelbeRenBenefitCore core) {
    // This is a plain assignment, so a null core is stored as null and any previous value is
    // overwritten.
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

package com.zenvitec.lib.config;

import Lb.a_2;

import com.zenvitec.lib.config.domain.ConfigUseCase;

public final class RemoteConfig_MembersInjector implements a_2 {
  private final xd.a_2 useCaseProvider;

  public RemoteConfig_MembersInjector(xd.a_2 useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static a_2 create(
      xd.a_2 useCaseProvider) {
    return new RemoteConfig_MembersInjector(useCaseProvider);
  }

  /**
   * The cast throws ClassCastException for anything that is not a RemoteConfig.
   */
  public void injectMembers(Object instance) {
    injectMembers((RemoteConfig) instance);
  }

  public void injectMembers(RemoteConfig instance) {
    injectUseCase(instance, (ConfigUseCase) useCaseProvider.get());
  }

  public static void injectUseCase(RemoteConfig instance, ConfigUseCase useCase) {
    // This writes the field directly, so useCase must stay visible within this package.
    instance.useCase = useCase;
  }
}

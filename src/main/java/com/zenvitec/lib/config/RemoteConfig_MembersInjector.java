/*
 * Fills the useCase field of an existing RemoteConfig with a ConfigUseCase taken from a Provider.
 * The Object overload casts and delegates, and injectMembers fetches from the provider on every
 * call. The static injectUseCase only assigns the field, so it can be used without any provider.
 */
package com.zenvitec.lib.config;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.lib.config.domain.ConfigUseCase;

public final class RemoteConfig_MembersInjector implements MembersInjector {
  private final Provider useCaseProvider;

  public RemoteConfig_MembersInjector(Provider useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector create(
      Provider useCaseProvider) {
    return new RemoteConfig_MembersInjector(useCaseProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((RemoteConfig) instance);
  }

  public void injectMembers(RemoteConfig instance) {
    injectUseCase(instance, (ConfigUseCase) useCaseProvider.get());
  }

  public static void injectUseCase(RemoteConfig instance, ConfigUseCase useCase) {
    instance.useCase = useCase;
  }
}

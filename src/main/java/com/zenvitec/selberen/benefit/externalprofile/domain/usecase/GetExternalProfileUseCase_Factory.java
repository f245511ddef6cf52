/*
 * Supplies GetExternalProfileUseCase objects around an ExternalProfileRepository; each get() asks
 * the provider once and wraps the result in a new use case.
 */
package com.zenvitec.selberen.benefit.externalprofile.domain.usecase;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.externalprofile.domain.repository.ExternalProfileRepository;

import javax.inject.Provider;

public final class GetExternalProfileUseCase_Factory implements Factory<GetExternalProfileUseCase> {
  private final Provider<ExternalProfileRepository> provider;

  public GetExternalProfileUseCase_Factory(Provider<ExternalProfileRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetExternalProfileUseCase get() {
    return newInstance(provider.get());
  }

  public static GetExternalProfileUseCase_Factory create(
      Provider<ExternalProfileRepository> provider) {
    return new GetExternalProfileUseCase_Factory(provider);
  }

  /**
   * Takes the repository interface, not ExternalProfileRepositoryImpl, so any implementation bound
   * to it can be passed in.
   */
  public static GetExternalProfileUseCase newInstance(ExternalProfileRepository repository) {
    return new GetExternalProfileUseCase(repository);
  }
}

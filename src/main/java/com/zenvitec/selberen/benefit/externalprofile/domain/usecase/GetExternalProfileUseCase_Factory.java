package com.zenvitec.selberen.benefit.externalprofile.domain.usecase;

import Mb.b_2;

import com.zenvitec.selberen.benefit.externalprofile.domain.repository.ExternalProfileRepository;

import xd.a_2;

/**
 * Each get() resolves the repository from the provider and builds a new GetExternalProfileUseCase.
 * Nothing is cached here.
 */
public final class GetExternalProfileUseCase_Factory implements b_2<GetExternalProfileUseCase> {
  private final a_2<ExternalProfileRepository> provider;

  public GetExternalProfileUseCase_Factory(a_2<ExternalProfileRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetExternalProfileUseCase get() {
    return newInstance(provider.get());
  }

  public static GetExternalProfileUseCase_Factory create(
      a_2<ExternalProfileRepository> provider) {
    return new GetExternalProfileUseCase_Factory(provider);
  }

  /**
   * Lets callers build the use case straight from a repository, bypassing the provider.
   */
  public static GetExternalProfileUseCase newInstance(ExternalProfileRepository repository) {
    return new GetExternalProfileUseCase(repository);
  }
}

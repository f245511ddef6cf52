/*
 * Builds a FetchBanners from a BannerRepository through Dagger's Factory interface. Each call to
 * get resolves the repository provider and hands the result to newInstance, so every call yields a
 * new FetchBanners.
 */
package com.zenvitec.booster.internal.feature.banner.domain.usecase;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository;

import javax.inject.Provider;

public final class FetchBanners_Factory implements Factory<FetchBanners> {
  private final Provider<BannerRepository> repositoryProvider;

  public FetchBanners_Factory(Provider<BannerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchBanners get() {
// The provider is asked only here, not in the constructor, so the repository is resolved lazily on
// each get.
return newInstance(repositoryProvider.get());  }

  public static FetchBanners_Factory create(
      Provider<BannerRepository> repositoryProvider) {
    return new FetchBanners_Factory(repositoryProvider);
  }

  public static FetchBanners newInstance(BannerRepository repository) {
    return new FetchBanners(repository);
  }
}

package com.zenvitec.booster.internal.feature.banner.domain.usecase;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository;

import xd.a_2;

/**
 * Each get() makes a new FetchBanners and asks the provider for the BannerRepository at that
 * moment.
 */
public final class FetchBanners_Factory implements b_2<FetchBanners> {
  private final a_2<BannerRepository> repositoryProvider;

  public FetchBanners_Factory(a_2<BannerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchBanners get() {
return newInstance(repositoryProvider.get());  }

  public static FetchBanners_Factory create(
      a_2<BannerRepository> repositoryProvider) {
    return new FetchBanners_Factory(repositoryProvider);
  }

  /**
   * Use this path when a repository is already at hand and no provider is needed.
   */
  public static FetchBanners newInstance(BannerRepository repository) {
    return new FetchBanners(repository);
  }
}

/*
 * Lets Dagger build FeedRemoteConfigRepositoryImpl from five providers: a unit id string, a
 * writable data source, two read-only data sources and a mapper. create stores the providers. Each
 * get call asks every provider for a value and passes the results to newInstance, which calls the
 * repository constructor directly.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.repository;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigReadOnlyDataSource;
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigWritableDataSource;
import com.zenvitec.selberen.benefit.presentation.feed.data.mapper.FeedRemoteConfigMapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedRemoteConfigRepositoryImpl_Factory implements Factory<FeedRemoteConfigRepositoryImpl> {
  private final Provider<String> unitIdProvider;

  private final Provider<FeedRemoteConfigWritableDataSource> writableDataSourceProvider;

  // The remote and local sources share a type, so only their argument order tells them apart.
  // Swapping them in create or newInstance would still compile.
  private final Provider<FeedRemoteConfigReadOnlyDataSource> remoteDataSourceProvider;

  private final Provider<FeedRemoteConfigReadOnlyDataSource> localDataSourceProvider;

  private final Provider<FeedRemoteConfigMapper> mapperProvider;

  public FeedRemoteConfigRepositoryImpl_Factory(Provider<String> unitIdProvider,
      Provider<FeedRemoteConfigWritableDataSource> writableDataSourceProvider,
      Provider<FeedRemoteConfigReadOnlyDataSource> remoteDataSourceProvider,
      Provider<FeedRemoteConfigReadOnlyDataSource> localDataSourceProvider,
      Provider<FeedRemoteConfigMapper> mapperProvider) {
    this.unitIdProvider = unitIdProvider;
    this.writableDataSourceProvider = writableDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FeedRemoteConfigRepositoryImpl get() {
    // Every provider is queried on each call, so whether the repository gets fresh or shared
    // dependencies depends on how each provider is bound.
    return newInstance(unitIdProvider.get(), writableDataSourceProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get(), mapperProvider.get());
  }

  // Returns a new factory on each call, unlike the shared mapper factory.
  public static FeedRemoteConfigRepositoryImpl_Factory create(
      Provider<String> unitIdProvider,
      Provider<FeedRemoteConfigWritableDataSource> writableDataSourceProvider,
      Provider<FeedRemoteConfigReadOnlyDataSource> remoteDataSourceProvider,
      Provider<FeedRemoteConfigReadOnlyDataSource> localDataSourceProvider,
      Provider<FeedRemoteConfigMapper> mapperProvider) {
    return new FeedRemoteConfigRepositoryImpl_Factory(unitIdProvider, writableDataSourceProvider, remoteDataSourceProvider, localDataSourceProvider, mapperProvider);
  }

  // Builds the repository without providers, for example from arguments prepared by hand.
  public static FeedRemoteConfigRepositoryImpl newInstance(String unitId,
      FeedRemoteConfigWritableDataSource writableDataSource,
      FeedRemoteConfigReadOnlyDataSource remoteDataSource,
      FeedRemoteConfigReadOnlyDataSource localDataSource, FeedRemoteConfigMapper mapper) {
    return new FeedRemoteConfigRepositoryImpl(unitId, writableDataSource, remoteDataSource, localDataSource, mapper);
  }
}

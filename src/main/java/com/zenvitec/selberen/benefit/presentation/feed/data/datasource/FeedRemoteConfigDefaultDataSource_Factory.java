/*
 * Dagger factory for FeedRemoteConfigDefaultDataSource, which needs no dependencies. create always
 * returns the single factory held by InstanceHolder, built when that holder class is first
 * initialized, while get and newInstance construct a new data source on every call.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.datasource;

import dagger.internal.Factory;

public final class FeedRemoteConfigDefaultDataSource_Factory implements Factory<FeedRemoteConfigDefaultDataSource> {
  @Override
  public FeedRemoteConfigDefaultDataSource get() {
    return newInstance();
  }

  public static FeedRemoteConfigDefaultDataSource_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static FeedRemoteConfigDefaultDataSource newInstance() {
    return new FeedRemoteConfigDefaultDataSource();
  }

  public static final class InstanceHolder {
    private static final FeedRemoteConfigDefaultDataSource_Factory INSTANCE = new FeedRemoteConfigDefaultDataSource_Factory();

    public static FeedRemoteConfigDefaultDataSource_Factory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Supplies FeedRemoteConfigMapper instances to Dagger. Both get and newInstance build a new mapper
 * with no arguments. create returns the shared factory held in InstanceHolder, which is enough
 * because the factory has no state.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FeedRemoteConfigMapper_Factory implements Factory<FeedRemoteConfigMapper> {
  @Override
  public FeedRemoteConfigMapper get() {
    return newInstance();
  }

  public static FeedRemoteConfigMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static FeedRemoteConfigMapper newInstance() {
    return new FeedRemoteConfigMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first used.
     */
    private static final FeedRemoteConfigMapper_Factory INSTANCE = new FeedRemoteConfigMapper_Factory();

    public static FeedRemoteConfigMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

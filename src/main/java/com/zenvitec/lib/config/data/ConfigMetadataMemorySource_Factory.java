/*
 * Creates ConfigMetadataMemorySource objects and needs no inputs. create() hands out one shared
 * factory held in InstanceHolder, which the JVM initialises on first use. Even so, get() still
 * returns a new source on each call.
 */
package com.zenvitec.lib.config.data;

import dagger.internal.Factory;

public final class ConfigMetadataMemorySource_Factory implements Factory {
  @Override
  public ConfigMetadataMemorySource get() {
    return newInstance();
  }

  public static ConfigMetadataMemorySource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigMetadataMemorySource newInstance() {
    return new ConfigMetadataMemorySource();
  }

  public static final class InstanceHolder {
    private static final ConfigMetadataMemorySource_Factory INSTANCE = new ConfigMetadataMemorySource_Factory();

    private InstanceHolder() {}
  }
}

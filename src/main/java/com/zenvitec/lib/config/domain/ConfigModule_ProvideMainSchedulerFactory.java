/*
 * Wraps ConfigModule.provideMainScheduler as a Dagger Factory of an RxJava Scheduler, delegating
 * each get to the module through the static helper.
 */
package com.zenvitec.lib.config.domain;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import dagger.internal.Preconditions;

public final class ConfigModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final ConfigModule module;

  public ConfigModule_ProvideMainSchedulerFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainScheduler(module);
  }

  public static ConfigModule_ProvideMainSchedulerFactory create(ConfigModule module) {
    return new ConfigModule_ProvideMainSchedulerFactory(module);
  }

  public static Scheduler provideMainScheduler(ConfigModule instance) {
    Scheduler scheduler = instance.provideMainScheduler();
    // Throws if the module supplies null, so a missing scheduler fails while the remote data
    // source is being assembled.
    Preconditions.checkNotNullFromProvides(scheduler);
    return scheduler;
  }
}

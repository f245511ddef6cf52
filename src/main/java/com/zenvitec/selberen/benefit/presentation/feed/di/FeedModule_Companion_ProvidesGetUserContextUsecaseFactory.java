/*
 * Supplies a GetUserContextUsecase that needs no inputs, from
 * FeedModule.Companion.providesGetUserContextUsecase. The factory has no fields, so create()
 * always returns the one instance held by InstanceHolder.
 */
package com.zenvitec.selberen.benefit.presentation.feed.di;

import factories.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.core.usercontext.domain.usecase.GetUserContextUsecase;

public final class FeedModule_Companion_ProvidesGetUserContextUsecaseFactory implements DaggerFactory<GetUserContextUsecase> {
  @Override
  public GetUserContextUsecase get() {
    return providesGetUserContextUsecase();
  }

  public static FeedModule_Companion_ProvidesGetUserContextUsecaseFactory create() {
    return InstanceHolder.instance();
  }

  public static GetUserContextUsecase providesGetUserContextUsecase() {
    GetUserContextUsecase getUserContextUsecase = FeedModule.Companion.providesGetUserContextUsecase();
    d_2.b(getUserContextUsecase);
    return getUserContextUsecase;
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, which the JVM does once, on the first
     * create() call, so the instance is made lazily without explicit locking.
     */
    private static final FeedModule_Companion_ProvidesGetUserContextUsecaseFactory INSTANCE = new FeedModule_Companion_ProvidesGetUserContextUsecaseFactory();

    public static FeedModule_Companion_ProvidesGetUserContextUsecaseFactory instance() {
      return INSTANCE;
    }
  }
}

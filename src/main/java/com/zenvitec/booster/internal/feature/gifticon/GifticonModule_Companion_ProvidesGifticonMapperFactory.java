/*
 * Supplies the GifticonMapper from GifticonModule's companion, with one shared factory instance
 * held by a nested holder class.
 */
package com.zenvitec.booster.internal.feature.gifticon;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper;

public final class GifticonModule_Companion_ProvidesGifticonMapperFactory implements Factory {
  @Override
  public GifticonMapper get() {
    return providesGifticonMapper();
  }

  public static GifticonModule_Companion_ProvidesGifticonMapperFactory create() {
    // The holder's static field is created when SingletonHolder is first accessed, so every
    // create() call returns the same factory.
    return SingletonHolder.getInstance();
  }

  public static GifticonMapper providesGifticonMapper() {
    GifticonMapper mapper = GifticonModule.Companion.providesGifticonMapper();
    // Throws NullPointerException if the module method returns null.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }

  public static final class SingletonHolder {
    private static final GifticonModule_Companion_ProvidesGifticonMapperFactory INSTANCE = new GifticonModule_Companion_ProvidesGifticonMapperFactory();

    public static GifticonModule_Companion_ProvidesGifticonMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}

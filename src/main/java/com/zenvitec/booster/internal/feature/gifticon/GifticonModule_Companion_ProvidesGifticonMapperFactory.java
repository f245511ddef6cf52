package com.zenvitec.booster.internal.feature.gifticon;

import Mb.b_2;

import com.bumptech.glide.d_2;
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper;

public final class GifticonModule_Companion_ProvidesGifticonMapperFactory implements b_2 {
  @Override
  public GifticonMapper get() {
    return providesGifticonMapper();
  }

  /**
   * create always returns the one shared instance held by SingletonHolder, since this factory
   * keeps no state.
   */
  public static GifticonModule_Companion_ProvidesGifticonMapperFactory create() {
    return SingletonHolder.getInstance();
  }

  /**
   * Each call asks the module afresh, and the mapper passes through d_2.b before it is returned.
   */
  public static GifticonMapper providesGifticonMapper() {
    GifticonMapper mapper = GifticonModule.Companion.providesGifticonMapper();
    d_2.b(mapper);
    return mapper;
  }

  public static final class SingletonHolder {
    private static final GifticonModule_Companion_ProvidesGifticonMapperFactory INSTANCE = new GifticonModule_Companion_ProvidesGifticonMapperFactory();

    public static GifticonModule_Companion_ProvidesGifticonMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}

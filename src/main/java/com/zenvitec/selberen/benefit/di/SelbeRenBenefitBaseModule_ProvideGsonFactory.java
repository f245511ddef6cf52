package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.google.gson.Gson;

/**
 * Stateless, so create() always hands out the holder's one instance.
 */
public final class SelbeRenBenefitBaseModule_ProvideGsonFactory implements DaggerFactory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static SelbeRenBenefitBaseModule_ProvideGsonFactory create() {
    return GsonFactoryHolder.getInstance();
  }

  /**
   * Asks the module for a Gson on every call. Nothing is cached here.
   */
  public static Gson provideGson() {
    Gson gson = SelbeRenBenefitBaseModule.INSTANCE.provideGson();
    d_2.b(gson);
    return gson;
  }

  public static final class GsonFactoryHolder {
    private static final SelbeRenBenefitBaseModule_ProvideGsonFactory INSTANCE = new SelbeRenBenefitBaseModule_ProvideGsonFactory();

    public static SelbeRenBenefitBaseModule_ProvideGsonFactory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Supplies the module's Gson with no inputs. create() hands back one shared factory held in a
 * nested class, and every get() asks the module and rejects a null.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class SelbeRenBenefitBaseModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static SelbeRenBenefitBaseModule_ProvideGsonFactory create() {
    return GsonFactoryHolder.getInstance();
  }

  public static Gson provideGson() {
    Gson gson = SelbeRenBenefitBaseModule.INSTANCE.provideGson();
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  public static final class GsonFactoryHolder {
    /**
     * Created on the first load of the holder class, and reused by every create() call after that.
     */
    private static final SelbeRenBenefitBaseModule_ProvideGsonFactory INSTANCE = new SelbeRenBenefitBaseModule_ProvideGsonFactory();

    public static SelbeRenBenefitBaseModule_ProvideGsonFactory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Supplies SetPointInfoUsecase from ExtauthModule with no inputs, so the factory carries no
 * fields. create returns one shared instance from the nested holder, while get and the static
 * method ask the module on every call.
 */
package com.zenvitec.selberen.benefit.extauth.di;

import injection.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;

public final class ExtauthModule_ProvideSetPointInfoUseCaseFactory implements DaggerFactory {
  @Override
  public SetPointInfoUsecase get() {
    return provideSetPointInfoUseCase();
  }

  public static ExtauthModule_ProvideSetPointInfoUseCaseFactory create() {
    return SetPointInfoUseCaseFactoryHolder.getInstance();
  }

  public static SetPointInfoUsecase provideSetPointInfoUseCase() {
    SetPointInfoUsecase usecase = ExtauthModule.INSTANCE.provideSetPointInfoUseCase();
    d_2.b(usecase);
    return usecase;
  }

  public static final class SetPointInfoUseCaseFactoryHolder {
    /**
     * Created once when the holder class is first initialized, which happens inside create.
     */
    private static final ExtauthModule_ProvideSetPointInfoUseCaseFactory instance = new ExtauthModule_ProvideSetPointInfoUseCaseFactory();

    public static ExtauthModule_ProvideSetPointInfoUseCaseFactory getInstance() {
      return instance;
    }
  }
}

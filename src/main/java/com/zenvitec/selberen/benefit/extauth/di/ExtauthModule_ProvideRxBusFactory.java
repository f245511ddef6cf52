/*
 * Supplies the RxBus from ExtauthModule. The factory holds no state, so create hands out one
 * shared instance while every get asks the module again.
 */
package com.zenvitec.selberen.benefit.extauth.di;

import injection.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.lib.rxbus.RxBus;

public final class ExtauthModule_ProvideRxBusFactory implements DaggerFactory {
  @Override
  public RxBus get() {
    return provideRxBus();
  }

  public static ExtauthModule_ProvideRxBusFactory create() {
    return RxBusFactoryHolder.getInstance();
  }

  public static RxBus provideRxBus() {
    RxBus bus = ExtauthModule.INSTANCE.provideRxBus();
    d_2.b(bus);
    return bus;
  }

  public static final class RxBusFactoryHolder {
    /**
     * Created when the holder class is first used, which happens on the first create call.
     */
    private static final ExtauthModule_ProvideRxBusFactory instance = new ExtauthModule_ProvideRxBusFactory();

    public static ExtauthModule_ProvideRxBusFactory getInstance() {
      return instance;
    }
  }
}

package com.zenvitec.dagger.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK modules' component providers by module name (e.g. "SelbeRenBenefit"): a module puts its
 * provider here at init, and screens and views built by Android look it up to inject themselves.
 */
public final class Injection {
  public static final Map<String, Object> providerMap = new ConcurrentHashMap<>();

  private Injection() {
  }

  public static Map<String, Object> getProviderMap() {
    return providerMap;
  }
}

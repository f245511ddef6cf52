package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookSdk (the Facebook SDK is not part of this build): only the
 * init callable the code calls. The SDK's init callables are Callable<Void>, so it gives null.
 */
public final class FacebookSdk {
  private FacebookSdk() {}

  public static Object a() {
    return null;
  }
}

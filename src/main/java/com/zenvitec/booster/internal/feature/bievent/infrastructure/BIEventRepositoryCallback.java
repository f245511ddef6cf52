package com.zenvitec.booster.internal.feature.bievent.infrastructure;

import Zc.a_2;
import Zc.n_2;

/**
 * Fused Action + Function; caller fixes the role using the SAM interface.
 */
public final class BIEventRepositoryCallback implements n_2, a_2 {
  public final int kind;

  public BIEventRepositoryCallback(int kind) {
    this.kind = kind;
  }

  @Override
  public void run() {
    BIEventRepositoryImpl.noop();
  }

  @Override
  public Object apply(Object o) {
    // o is cast to Throwable, so a non-Throwable input throws ClassCastException. Only kind 0 uses
    // FetchLocalEventsFallback.
    switch (kind) {
      case 0:
        return BIEventRepositoryImpl.FetchLocalEventsFallback.emptyListOnError2(
            (Throwable) o);
      default:
        return BIEventRepositoryImpl.InsertRemoteEventsFallback.emptyListOnError2(
            (Throwable) o);
    }
  }
}

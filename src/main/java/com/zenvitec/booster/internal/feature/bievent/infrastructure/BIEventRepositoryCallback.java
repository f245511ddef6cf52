package com.zenvitec.booster.internal.feature.bievent.infrastructure;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

/**
 * Fused Action + Function; caller fixes the role using the SAM interface.
 */
public final class BIEventRepositoryCallback implements Function, Action {
  public final int kind;

  public BIEventRepositoryCallback(int kind) {
    this.kind = kind;
  }

  @Override
  public void run() {
    // The flush subscription's completion lambda, which does nothing.
  }

  @Override
  public Object apply(Object o) {
    // o is the error; both kinds answer it with an empty list: kind 0 the local fetch's, any other
    // the remote insert's.
    switch (kind) {
      case 0:
        return kotlin.collections.CollectionsKt.emptyList();
      default:
        return kotlin.collections.CollectionsKt.emptyList();
    }
  }
}

package com.zenvitec.booster.internal.feature.list.infrastructure;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

// Forwards to one of the repository's mapping callbacks, chosen by selector.
public final class ListEntryPointRepositoryFunction implements Function {
  public final int selector;

  public final Function1 dataSource;

  public ListEntryPointRepositoryFunction(int selector, Function1 dataSource) {
    this.selector = selector;
    this.dataSource = dataSource;
  }

  @Override
  public final Object apply(Object arg) {
    // Selector 0 goes to the config-gated mapper. Any other value, not just 1, uses the
    // repository's own mapper.
    switch (selector) {
      case 0:
        return dataSource.invoke(arg); // ListEntryPointRepositoryImpl.ConfigGatedFetch's lambda
      default:
        return dataSource.invoke(arg); // ListEntryPointRepositoryImpl's lambda
    }
  }
}

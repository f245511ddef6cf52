package com.zenvitec.booster.internal.feature.inappmessage.infrastructure;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

// Forwards to one of the data source's mapping callbacks, chosen by type.
public final class RemoteInAppMessageDataSourceFunction implements Function {
  public final int type;

  public final Function1 dataSource;

  public RemoteInAppMessageDataSourceFunction(int type, Function1 dataSource) {
    this.type = type;
    this.dataSource = dataSource;
  }

  @Override
  public final Object apply(Object arg) {
    // Only type 0 reaches the response mapper. Every other value, including an unknown one, goes
    // to the data source's own mapper.
    switch (type) {
      case 0:
        return dataSource.invoke(arg); // RemoteInAppMessageDataSource.ResponseMapper's lambda
      default:
        return dataSource.invoke(arg); // RemoteInAppMessageDataSource's lambda
    }
  }
}

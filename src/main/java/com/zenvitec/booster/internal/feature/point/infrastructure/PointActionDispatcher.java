package com.zenvitec.booster.internal.feature.point.infrastructure;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

// Shared function and consumer; the id picks which lambda body receives the block and the value.
public final class PointActionDispatcher implements Function, Consumer {
    public final int id;
    public final Function1 block;

    public PointActionDispatcher(int id, Function1 block) {
        this.id = id;
        this.block = block;
    }

    @Override
    public void accept(Object value) {
        // Ignores the id. Every instance used as a consumer caches through
        // PointRepositoryImpl.cachePointUnit.
        block.invoke(value); // PointRepositoryImpl's lambda
    }

    @Override
    public Object apply(Object value) {
        switch (id) {
            case 0:
                return block.invoke(value); // RemotePointDataSource.ResponseMapper's lambda
            case 1:
                return block.invoke(value); // PointRepositoryImpl's lambda
            case 3:
                return block.invoke(value); // RemotePointDataSource's lambda
            // Any id other than 0, 1 and 3 maps through RemotePointDataSource.mapPointUnit.
            default:
                return block.invoke(value); // RemotePointDataSource's lambda
        }
    }
}

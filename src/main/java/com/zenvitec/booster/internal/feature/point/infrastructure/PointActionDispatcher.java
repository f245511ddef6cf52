package com.zenvitec.booster.internal.feature.point.infrastructure;

import kotlin.jvm.functions.Function1;

import Zc.f_2;
import Zc.n_2;

// Shared function and consumer; the id picks which lambda body receives the block and the value.
public final class PointActionDispatcher implements n_2, f_2 {
    public final int id;
    public final b_2 block;

    public PointActionDispatcher(int id, b_2 block) {
        this.id = id;
        this.block = block;
    }

    @Override
    public void accept(Object value) {
        // Ignores the id. Every instance used as a consumer caches through
        // PointRepositoryImpl.cachePointUnit.
        PointRepositoryImpl.cachePointUnit(block, value);
    }

    @Override
    public Object apply(Object value) {
        switch (id) {
            case 0:
                return RemotePointDataSource.ResponseMapper.mapResponse(block, value);
            case 1:
                return PointRepositoryImpl.mapPointUnit(block, value);
            case 3:
                return RemotePointDataSource.mapPoint(block, value);
            // Any id other than 0, 1 and 3 maps through RemotePointDataSource.mapPointUnit.
            default:
                return RemotePointDataSource.mapPointUnit(block, value);
        }
    }
}

package com.zenvitec.selberen.benefit.presentation.feed.data.repository;

import Zc.a_2;
import Zc.n_2;

public final class WindowHost implements a_2, n_2 {
    @Override
    public void run() {
        FeedRemoteConfigRepositoryImpl.SaveRecordToCache.logSaveSuccess();
    }

    @Override
    public Object apply(Object p1) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        return FeedRemoteConfigRepositoryImpl.delegateToErrorResponse((Throwable) p1);
    }
}

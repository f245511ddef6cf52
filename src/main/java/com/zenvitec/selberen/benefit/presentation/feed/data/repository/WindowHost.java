/*
 * Adapts two static repository helpers to RxJava. run logs a successful cache save. apply casts
 * its argument to Throwable, passes it to delegateToErrorResponse and returns that result.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.repository;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public final class WindowHost implements Action, Function {
    @Override
    public void run() {
        FeedRemoteConfigRepositoryImpl.SaveRecordToCache.logSaveSuccess();
    }

    @Override
    public Object apply(Object p1) {
        return FeedRemoteConfigRepositoryImpl.delegateToErrorResponse((Throwable) p1);
    }
}

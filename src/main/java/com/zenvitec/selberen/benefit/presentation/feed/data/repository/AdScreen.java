/*
 * Lets a Kotlin Function1 be passed where RxJava expects a Consumer or a Function. Each call is
 * routed through a static helper on FeedRemoteConfigRepositoryImpl or FeedItemRepositoryImpl,
 * chosen by the integer id fixed at construction. One instance serves both roles, and the method
 * the stream calls decides which switch runs.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.repository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

// Dispatches consumer and function callbacks to the repository helpers, selected by id
@SuppressWarnings("unchecked")
public final class AdScreen implements Consumer, Function {
    /**
     * Picks the helper in both switches, and ids that are not listed fall to the default branch.
     * For example, id 12 calls delegateToLogConsumer from accept and delegateToConfig from apply.
     */
    public final int id;

    /**
     * Passed unchanged as the first argument to every helper, followed by the stream value.
     */
    public final kotlin.jvm.functions.Function1 target;

    public AdScreen(int n, kotlin.jvm.functions.Function1 lam) {
        id = n;
        target = lam;
    }

    @Override
    public void accept(Object p1) {
        switch (id) {
            case 0: FeedRemoteConfigRepositoryImpl.SaveRecordToCache.delegateInvokeSave(target, p1);
                return;
            case 2: FeedItemRepositoryImpl.consumeItems(target, p1);
                return;
            case 4: FeedRemoteConfigRepositoryImpl.delegateToConsumer(target, p1);
                return;
            case 8: FeedRemoteConfigRepositoryImpl.delegateToConsumerVoid(target, p1);
                return;

            // Any id other than 0, 2, 4 or 8 lands here, including ids that apply handles
            // explicitly.
            default: FeedRemoteConfigRepositoryImpl.delegateToLogConsumer(target, p1);
                return;
        }
    }

    @Override
    public Object apply(Object p1) {
        switch (id) {
            case 1: return FeedItemRepositoryImpl.blendCached(target, p1);
            case 3: return FeedItemRepositoryImpl.blendFetched(target, p1);
            case 5: return FeedRemoteConfigRepositoryImpl.delegateToSingleConfig(target, p1);
            case 6: return FeedRemoteConfigRepositoryImpl.delegateToDomainConfig(target, p1);
            case 7: return FeedRemoteConfigRepositoryImpl.delegateToConfigExtractor(target, p1);
            case 9: return FeedRemoteConfigRepositoryImpl.delegateToRecordMapper(target, p1);
            case 10: return FeedRemoteConfigRepositoryImpl.delegateToSingleLog(target, p1);
            case 11: return FeedRemoteConfigRepositoryImpl.delegateToSingleFallback(target, p1);
            case 13: return FeedRemoteConfigRepositoryImpl.delegateToCacheResponse(target, p1);
            case 14: return FeedRemoteConfigRepositoryImpl.delegateToSingleMapper(target, p1);
            // Reached by id 12, by 0, 2, 4 and 8, and by any unlisted value.
            default: return FeedRemoteConfigRepositoryImpl.delegateToConfig(target, p1);
        }
    }
}

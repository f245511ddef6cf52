/*
 * Runs one of several fixed tasks chosen by an integer given at construction, so a single Callable
 * type can be handed to an executor for any of them. Selectors 0 to 7 each map to their own task,
 * and every other value, negatives included, falls to the default branch, which returns the raw
 * cached entry.
 */
package com.zenvitec.selberen.benefit.interactor;

import com.zenvitec.selberen.benefit.presentation.feed.domain.PreloaderUseCase;
import com.facebook.FacebookSdk;

import io.sentry.android.core.internal.util.CpuInfoUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.common.CommonUtils;
import cache.DiskCache;

// One callable class shared by several tasks; the selector picks which one runs.
public final class DispatchCallable implements Callable {
    /**
     * Set once in the constructor and read on every call(), so an instance runs the same branch
     * each time it is invoked.
     */
    public final int selector;

    public DispatchCallable(int variant) {
        this.selector = variant;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws UnknownHostException {
        switch (this.selector) {
            case 0:
                return BuzzRouletteInteractor.buildUnintegratedGame();
            case 1:
                return PreloaderUseCase.loadingSingle();
            case 2:
                return FacebookSdk.getApplicationContext().getCacheDir();
            case 3:
                // Can throw UnknownHostException, the only checked exception call() declares.
                return InetAddress.getLocalHost();
            case 4:
                return null;
            case 5:
                return new ArrayList();
            case 6:
                return CpuInfoUtils.getInstance().readMaxFrequencies();
            case 7:
                // Selector 7 parses the same cache key that the default branch returns unparsed.
                return CommonUtils.parseConfig(DiskCache.getStringValue("gfp_init_response"));
            default:
                return DiskCache.getValue("gfp_init_response");
        }
    }
}

/*
 * One RxJava Function class stands in for six different mapping steps. The constructor stores a
 * captured argument together with a selector. apply then passes that argument and the incoming
 * stream value to the static NativeAdServiceImpl handler that the selector picks.
 */
package com.zenvitec.selberen.benefit.nativead2.internal.data.service;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

import java.util.List;

// Function that forwards to one of several NativeAdServiceImpl handlers, chosen by functionId.
public final class NativeAdServiceMapper implements Function {
    public final int functionId;
    /**
     * Its runtime type depends on functionId: ids 0 to 4 cast it to Function1, while every other
     * id casts it to List.
     */
    public final Object argument;

    public NativeAdServiceMapper(Object obj, int functionId) {
        this.functionId = functionId;
        this.argument = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.functionId) {
            case 0:
                return NativeAdServiceImpl.AdLoader.mapLoadResult((Function1) this.argument, obj);
            case 1:
                return NativeAdServiceImpl.AdLoader.ResultHandler.mapResult((Function1) this.argument, obj);
            case 2:
                return NativeAdServiceImpl.mapResponse((Function1) this.argument, obj);
            case 3:
                return NativeAdServiceImpl.mapError((Function1) this.argument, obj);
            case 4:
                return NativeAdServiceImpl.mapApiResponse((Function1) this.argument, obj);
            default:
                // Any id outside 0 to 4 lands here, and the input must then be a Throwable. A
                // mismatched id and argument pair throws ClassCastException inside the stream
                // instead of mapping.
                return NativeAdServiceImpl.AdLoader.ResultHandler.fallbackToList((List) this.argument, (Throwable) obj);
        }
    }
}

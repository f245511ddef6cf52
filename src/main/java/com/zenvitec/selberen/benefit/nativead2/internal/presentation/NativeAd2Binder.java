/*
 * Passes its argument unchanged to the ChildBinder's bindChild, adding no logic of its own.
 */
package com.zenvitec.selberen.benefit.nativead2.internal.presentation;

public final class NativeAd2Binder {
    public static void bind(gd.b_2 windowHost) {
        NativeAd2ViewModel$bindNativeAdRecursive$1$ChildBinder.bindChild(windowHost);
    }
}

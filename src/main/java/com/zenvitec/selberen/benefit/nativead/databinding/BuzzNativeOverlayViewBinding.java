/*
 * Binds the overlay container layout, whose two ViewStubs stand for the banner-style and default
 * variants. inflate passes a freshly inflated tree to bind, which requires both stubs and throws
 * naming the first one it cannot find.
 */
package com.zenvitec.selberen.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.nativead.Resources2;

import androidx.viewbinding.ViewBindings;

public final class BuzzNativeOverlayViewBinding {

    private final ConstraintLayout rootView;
    public final ViewStub bannerStyleViewStub;
    public final ViewStub defaultViewStub;

    public View getRoot() {
        return getRootLayout();
    }

    public static BuzzNativeOverlayViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BuzzNativeOverlayViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot) {
        // Added to parent only when attachToRoot is true, and parent must then be non-null; the
        // one-argument overload leaves the view detached.
        View view = inflater.inflate(Resources2.layout.buzz_native_overlay_view, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    private BuzzNativeOverlayViewBinding(ConstraintLayout rootView, ViewStub bannerStyleViewStub2, ViewStub defaultViewStub2) {
        this.rootView = rootView;
        this.bannerStyleViewStub = bannerStyleViewStub2;
        this.defaultViewStub = defaultViewStub2;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Unlike the other bindings here, the root is cast to ConstraintLayout only inside the
     * constructor call, so a wrong root type surfaces as ClassCastException only after both stubs
     * are found.
     */
    public static BuzzNativeOverlayViewBinding bind(View rootView) {
        int i = Resources2.Ids.bannerStyleViewStub;
        View findViewById = ViewBindings.findChildViewById(rootView, i);
        if (findViewById != null) {
            i = Resources2.Ids.defaultViewStub;
            View findViewById2 = ViewBindings.findChildViewById(rootView, i);
            if (findViewById2 != null) {
                return new BuzzNativeOverlayViewBinding((ConstraintLayout) rootView, (ViewStub) findViewById, (ViewStub) findViewById2);
            }
        }
        // Because bannerStyleViewStub is checked first, i names it if both stubs are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

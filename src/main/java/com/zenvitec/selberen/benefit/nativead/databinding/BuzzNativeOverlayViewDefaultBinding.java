/*
 * Binds the default overlay layout, which has the same description text, image and Lottie children
 * as the banner-style layout plus two Space dividers. inflate passes the new tree to bind, which
 * requires all five children and throws naming the first missing one. As in the banner binding,
 * the root ConstraintLayout is also exposed as overlayContentView.
 */
package com.zenvitec.selberen.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.nativead.Resources2;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

public final class BuzzNativeOverlayViewDefaultBinding {

    private final ConstraintLayout rootView;
    public final ConstraintLayout overlayContentView;
    /**
     * Space views carry no content and are bound as fields only, but bind still treats both
     * dividers as required.
     */
    public final Space overlayDescriptionDivider;
    public final AppCompatTextView overlayDescriptionTextView;
    public final Space overlayImageDivider;
    public final ImageView overlayImageView;
    public final LottieAnimationView overlayLottieView;

    public View getRoot() {
        return getRootLayout();
    }

    public static BuzzNativeOverlayViewDefaultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BuzzNativeOverlayViewDefaultBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot) {
        // Added to parent only when attachToRoot is true, and parent must then be non-null; the
        // one-argument overload leaves the view detached.
        View view = inflater.inflate(Resources2.layout.buzz_native_overlay_view_default, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    private BuzzNativeOverlayViewDefaultBinding(ConstraintLayout rootView,
            ConstraintLayout overlayContentView2,
            Space overlayDescriptionDivider2,
            AppCompatTextView overlayDescriptionTextView2,
            Space overlayImageDivider2,
            ImageView overlayImageView2,
            LottieAnimationView overlayLottieView2) {
        this.rootView = rootView;
        this.overlayContentView = overlayContentView2;
        this.overlayDescriptionDivider = overlayDescriptionDivider2;
        this.overlayDescriptionTextView = overlayDescriptionTextView2;
        this.overlayImageDivider = overlayImageDivider2;
        this.overlayImageView = overlayImageView2;
        this.overlayLottieView = overlayLottieView2;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Casts the root before any lookup, so a root of the wrong type fails with ClassCastException
     * rather than the missing-view error. Lookups run in a fixed order: description divider,
     * description text, image divider, image, Lottie; each success updates i before the next
     * lookup.
     */
    public static BuzzNativeOverlayViewDefaultBinding bind(View rootView) {
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int i = Resources2.Ids.overlayDescriptionDivider;
        View findViewById = ViewBindings.findChildViewById(rootView, i);
        if (findViewById != null) {
            i = Resources2.Ids.overlayDescriptionTextView;
            View findViewById2 = ViewBindings.findChildViewById(rootView, i);
            if (findViewById2 != null) {
                i = Resources2.Ids.overlayImageDivider;
                View findViewById3 = ViewBindings.findChildViewById(rootView, i);
                if (findViewById3 != null) {
                    i = Resources2.Ids.overlayImageView;
                    View findViewById4 = ViewBindings.findChildViewById(rootView, i);
                    if (findViewById4 != null) {
                        i = Resources2.Ids.overlayLottieView;
                        View findViewById5 = ViewBindings.findChildViewById(rootView, i);
                        if (findViewById5 != null) {
                            // The root is passed twice, once as the root and once as
                            // overlayContentView.
                            return new BuzzNativeOverlayViewDefaultBinding(constraintLayout, constraintLayout, (Space) findViewById, (AppCompatTextView) findViewById2, (Space) findViewById3, (ImageView) findViewById4, (LottieAnimationView) findViewById5);
                        }
                    }
                }
            }
        }
        // i holds the id whose lookup failed; if both description views are found but the image
        // divider is absent, i is overlayImageDivider and that resource name goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

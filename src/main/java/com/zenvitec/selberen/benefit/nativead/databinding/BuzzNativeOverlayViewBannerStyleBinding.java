/*
 * Binds the banner-style overlay layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up three required children by id and throws if any is absent, so a
 * constructed binding never holds a null view. The root ConstraintLayout doubles as
 * overlayContentView, so both fields refer to one object.
 */
package com.zenvitec.selberen.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.nativead.Resources2;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

public final class BuzzNativeOverlayViewBannerStyleBinding {

    /**
     * Returned by both getRoot and getRootLayout; getRoot only widens the type to View.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout overlayContentView;
    public final AppCompatTextView overlayDescriptionTextView;
    public final ImageView overlayImageView;
    public final LottieAnimationView overlayLottieView;

    public View getRoot() {
        return getRootLayout();
    }

    public static BuzzNativeOverlayViewBannerStyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BuzzNativeOverlayViewBannerStyleBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot) {
        // Inflated with attachToRoot false and added by hand only on request, so parent must be
        // non-null when attachToRoot is true; the one-argument overload passes null and false,
        // leaving the view detached.
        View view = inflater.inflate(Resources2.layout.buzz_native_overlay_view_banner_style, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    private BuzzNativeOverlayViewBannerStyleBinding(ConstraintLayout rootView,
            ConstraintLayout overlayContentView,
            AppCompatTextView overlayDescriptionTextView,
            ImageView overlayImageView,
            LottieAnimationView overlayLottieView) {
        this.rootView = rootView;
        this.overlayContentView = overlayContentView;
        this.overlayDescriptionTextView = overlayDescriptionTextView;
        this.overlayImageView = overlayImageView;
        this.overlayLottieView = overlayLottieView;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * The root is cast first, so a root that is not a ConstraintLayout fails with
     * ClassCastException before any lookup. Ids are checked in order: description text, image,
     * then Lottie. i always holds the id looked up last, so the exception names the first missing
     * child; if the image view is absent, i is overlayImageView when the throw runs.
     */
    public static BuzzNativeOverlayViewBannerStyleBinding bind(View rootView) {
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int i = Resources2.Ids.overlayDescriptionTextView;
        View findViewById = ViewBindings.findChildViewById(rootView, i);
        if (findViewById != null) {
            i = Resources2.Ids.overlayImageView;
            View findViewById2 = ViewBindings.findChildViewById(rootView, i);
            if (findViewById2 != null) {
                i = Resources2.Ids.overlayLottieView;
                View findViewById3 = ViewBindings.findChildViewById(rootView, i);
                if (findViewById3 != null) {
                    // rootView is passed twice because the content view is the root itself, not a
                    // separate child.
                    return new BuzzNativeOverlayViewBannerStyleBinding(constraintLayout, constraintLayout, (AppCompatTextView) findViewById, (ImageView) findViewById2, (LottieAnimationView) findViewById3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

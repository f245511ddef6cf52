/*
 * Inflates the shopping ad layout and holds typed references to nine of its child views, with a
 * NativeAdView as the root. Both inflate overloads end in bind, which looks up each child by ID in
 * a fixed order. bind either returns an instance with every reference filled or throws a
 * NullPointerException naming the first ID it could not find. All fields are final and set only by
 * the private constructor, so every instance has all its views present.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.presentation.feed.R;
import com.zenvitec.selberen.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.selberen.benefit.presentation.media.MediaView;
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the `zenvitec_feed_view_feed_shopping_ad` layout.
 *
 * It provides direct access to the views in the layout.
 */
public final class ZenvitecFeedViewFeedShoppingAdBinding {
    /**
     * The view given to bind, cast to NativeAdView; getRoot returns it as the top of the inflated
     * hierarchy.
     */
    private final NativeAdView root;

    public final TextView comparePriceButton;

    public final ConstraintLayout cpsLayout;

    public final DefaultCtaView ctaView;

    public final TextView discountPercentageText;

    public final TextView discountedPriceText;

    public final MediaView mediaView;

    public final CardView mediaViewContainer;

    public final TextView originalPriceText;

    public final LinearLayout priceLayout;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument
     * passed here.
     */
    private ZenvitecFeedViewFeedShoppingAdBinding(NativeAdView root, TextView comparePriceButton,
            ConstraintLayout cpsLayout, DefaultCtaView ctaView,
            TextView discountPercentageText, TextView discountedPriceText,
            MediaView mediaView, CardView mediaViewContainer,
            TextView originalPriceText, LinearLayout priceLayout) {
        this.root = root;
        this.comparePriceButton = comparePriceButton;
        this.cpsLayout = cpsLayout;
        this.ctaView = ctaView;
        this.discountPercentageText = discountPercentageText;
        this.discountedPriceText = discountedPriceText;
        this.mediaView = mediaView;
        this.mediaViewContainer = mediaViewContainer;
        this.originalPriceText = originalPriceText;
        this.priceLayout = priceLayout;
    }

    public NativeAdView getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the root is not attached to anything and gets no layout
     * params from a container.
     */
    public static ZenvitecFeedViewFeedShoppingAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZenvitecFeedViewFeedShoppingAdBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching, so parent only supplies layout params
        // here. Attaching happens just below through addView. If attachToParent is true, parent
        // must not be null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_shopping_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZenvitecFeedViewFeedShoppingAdBinding bind(View rootView) {
        // Holds the ID of the view being looked up, so a missing one can be reported
        int id;
        // Labeled block: a break from any failed lookup skips the return and falls through to the
        // throw after the block.
        missingId:
        {
            // id is set before each lookup, so after a break it still holds the ID that failed.
            // For example, if ctaView is absent, comparePriceButton and cpsLayout were already
            // found, and the message names ctaView's resource.
            id = R.id.comparePriceButton;
            TextView comparePriceButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (comparePriceButton == null) {
                break missingId;
            }

            id = R.id.cpsLayout;
            ConstraintLayout cpsLayout = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id));
            if (cpsLayout == null) {
                break missingId;
            }

            id = R.id.ctaView;
            DefaultCtaView ctaView = (DefaultCtaView) ViewBindings.findChildViewById(rootView, id);
            if (ctaView == null) {
                break missingId;
            }

            id = R.id.discountPercentageText;
            TextView discountPercentageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountPercentageText == null) {
                break missingId;
            }

            id = R.id.discountedPriceText;
            TextView discountedPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountedPriceText == null) {
                break missingId;
            }

            id = R.id.mediaView;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.mediaViewContainer;
            CardView mediaViewContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (mediaViewContainer == null) {
                break missingId;
            }

            id = R.id.originalPriceText;
            TextView originalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            // rootView itself must be a NativeAdView, or this cast throws ClassCastException even
            // though every child was found.
            return new ZenvitecFeedViewFeedShoppingAdBinding((NativeAdView) rootView, comparePriceButton, cpsLayout, ctaView, discountPercentageText,
                    discountedPriceText, mediaView, mediaViewContainer, originalPriceText, priceLayout);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its readable
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}

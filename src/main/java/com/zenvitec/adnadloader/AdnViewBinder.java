/*
 * Collects the views and click listener an SdkRenderer uses to draw a network's native ad, fixed
 * once built. The Builder's constructor takes the three parts every ad needs: the root, the body
 * text and the media container. The profile icon and name, CTA container, sponsored layout and
 * click listener come through chained setters and stay null when skipped. build() copies the
 * Builder's current values into a new binder that has final fields and only getters.
 */
package com.zenvitec.adnadloader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views an SdkRenderer draws a network's native ad into: the ad's root, its body text and media
 * container, the optional profile icon and name, CTA container and sponsored label, and the
 * listener told of the ad's clicks.
 */
public final class AdnViewBinder {
    private final ViewGroup adView;
    private final TextView bodyTextView;
    private final ViewGroup mediaViewContainer;
    private final ImageView profileIconView;
    private final TextView profileNameTextView;
    private final ViewGroup ctaView;
    private final ViewGroup sponsoredLayout;
    private final SdkAdClickListener sdkAdClickListener;

    /**
     * Reads every field from the Builder in one pass, so later changes to the Builder leave this
     * binder as it was.
     */
    private AdnViewBinder(Builder builder) {
        this.adView = builder.adView;
        this.bodyTextView = builder.bodyTextView;
        this.mediaViewContainer = builder.mediaViewContainer;
        this.profileIconView = builder.profileIconView;
        this.profileNameTextView = builder.profileNameTextView;
        this.ctaView = builder.ctaView;
        this.sponsoredLayout = builder.sponsoredLayout;
        this.sdkAdClickListener = builder.sdkAdClickListener;
    }

    public ViewGroup getAdView() {
        return adView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }

    public ViewGroup getMediaViewContainer() {
        return mediaViewContainer;
    }

    public ImageView getProfileIconView() {
        return profileIconView;
    }

    public TextView getProfileNameTextView() {
        return profileNameTextView;
    }

    public ViewGroup getCtaView() {
        return ctaView;
    }

    public ViewGroup getSponsoredLayout() {
        return sponsoredLayout;
    }

    /**
     * Null unless setSdkAdClickListener was called on the Builder before build().
     */
    public SdkAdClickListener getSdkAdClickListener() {
        return sdkAdClickListener;
    }

    /**
     * The three constructor arguments are final, so they can't be swapped after creation. Each
     * optional setter overwrites any earlier value and returns this Builder for chaining.
     */
    public static final class Builder {
        private final ViewGroup adView;
        private final TextView bodyTextView;
        private final ViewGroup mediaViewContainer;
        private ImageView profileIconView;
        private TextView profileNameTextView;
        private ViewGroup ctaView;
        private ViewGroup sponsoredLayout;
        private SdkAdClickListener sdkAdClickListener;

        public Builder(ViewGroup adView, TextView bodyTextView, ViewGroup mediaViewContainer) {
            this.adView = adView;
            this.bodyTextView = bodyTextView;
            this.mediaViewContainer = mediaViewContainer;
        }

        public Builder setProfileIconView(ImageView profileIconView) {
            this.profileIconView = profileIconView;
            return this;
        }

        public Builder setProfileNameTextView(TextView profileNameTextView) {
            this.profileNameTextView = profileNameTextView;
            return this;
        }

        public Builder setCtaView(ViewGroup ctaView) {
            this.ctaView = ctaView;
            return this;
        }

        public Builder setSponsoredLayout(ViewGroup sponsoredLayout) {
            this.sponsoredLayout = sponsoredLayout;
            return this;
        }

        public Builder setSdkAdClickListener(SdkAdClickListener sdkAdClickListener) {
            this.sdkAdClickListener = sdkAdClickListener;
            return this;
        }

        /**
         * May be called more than once; each call gives a new binder holding the values set so
         * far.
         */
        public AdnViewBinder build() {
            return new AdnViewBinder(this);
        }
    }
}

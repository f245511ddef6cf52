/*
 * Holds the views and listener a banner provider's bind call works with, fixed at build time. The
 * Builder takes the two required containers in its constructor and each optional view or the
 * listener through a chained setter. build() copies whatever the Builder holds at that moment into
 * a new binder, whose fields are final and have only getters. A view or listener that was never
 * set stays null, so code that reads the binder has to allow for null from every optional getter.
 */
package com.zenvitec.adnadloader;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views a banner provider binds its ad into: the banner's container, the media container
 * inside it, the optional title, body, CTA and icon views, and the listener of its events.
 */
public final class AdnBannerViewBinder {
    private final FrameLayout containerView;
    private final ViewGroup mediaViewContainer;
    private final TextView titleTextView;
    private final TextView bodyTextView;
    private final TextView ctaView;
    private final ImageView iconView;
    private final SdkBannerProvider.BannerAdEventListener bannerAdEventListener;

    /**
     * Copies each Builder field once, so setter calls made on the Builder after build() do not
     * reach a binder already built, and each build() call yields a separate binder.
     */
    private AdnBannerViewBinder(Builder builder) {
        this.containerView = builder.containerView;
        this.mediaViewContainer = builder.mediaViewContainer;
        this.titleTextView = builder.titleTextView;
        this.bodyTextView = builder.bodyTextView;
        this.ctaView = builder.ctaView;
        this.iconView = builder.iconView;
        this.bannerAdEventListener = builder.bannerAdEventListener;
    }

    public FrameLayout getContainerView() {
        return containerView;
    }

    public ViewGroup getMediaViewContainer() {
        return mediaViewContainer;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }

    public TextView getCtaView() {
        return ctaView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public SdkBannerProvider.BannerAdEventListener getBannerAdEventListener() {
        return bannerAdEventListener;
    }

    /**
     * The two containers are final because the constructor is the only place they are set. The
     * optional fields start as null, and each setter returns the same Builder so calls can be
     * chained; a repeated call keeps the last value.
     */
    public static final class Builder {
        private final FrameLayout containerView;
        private final ViewGroup mediaViewContainer;
        private TextView titleTextView;
        private TextView bodyTextView;
        private TextView ctaView;
        private ImageView iconView;
        private SdkBannerProvider.BannerAdEventListener bannerAdEventListener;

        public Builder(FrameLayout containerView, ViewGroup mediaViewContainer) {
            this.containerView = containerView;
            this.mediaViewContainer = mediaViewContainer;
        }

        public Builder setTitleTextView(TextView titleTextView) {
            this.titleTextView = titleTextView;
            return this;
        }

        public Builder setBodyTextView(TextView bodyTextView) {
            this.bodyTextView = bodyTextView;
            return this;
        }

        public Builder setCtaView(TextView ctaView) {
            this.ctaView = ctaView;
            return this;
        }

        public Builder setIconView(ImageView iconView) {
            this.iconView = iconView;
            return this;
        }

        public Builder setBannerAdEventListener(SdkBannerProvider.BannerAdEventListener bannerAdEventListener) {
            this.bannerAdEventListener = bannerAdEventListener;
            return this;
        }

        public AdnBannerViewBinder build() {
            return new AdnBannerViewBinder(this);
        }
    }
}

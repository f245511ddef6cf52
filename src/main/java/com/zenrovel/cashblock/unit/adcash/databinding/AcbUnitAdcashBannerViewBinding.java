/*
 * Wraps an inflated banner layout whose root is a FrameLayout and exposes its one required child
 * container. inflate builds the view tree and hands it to bind, which looks the container up and
 * stops with an exception when it is absent.
 */
package com.zenrovel.cashblock.unit.adcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovel.cashblock.unit.adcash.AppResources;

import common.WindowHost;

public final class AcbUnitAdcashBannerViewBinding {
    private final @NonNull FrameLayout rootView;

    public final @NonNull FrameLayout adcashBannerContainer;

    private AcbUnitAdcashBannerViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout adcashBannerContainer) {
        this.rootView = rootView;
        this.adcashBannerContainer = adcashBannerContainer;
    }

    public @NonNull View getRoot() {
        return getRootView();
    }

    public static @NonNull AcbUnitAdcashBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull AcbUnitAdcashBannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater give the root layout
        // params from the parent, while the addView below attaches it only when asked.
        View root = inflater.inflate(AppResources.layout.acb_unit_adcash_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public @NonNull FrameLayout getRootView() {
        return rootView;
    }

    public static @NonNull AcbUnitAdcashBannerViewBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.adcash_banner_container;
        // A null result means the view tree has no view with this id, and the message then gives
        // the resource name rather than the raw number.
        FrameLayout adcashBannerContainer = (FrameLayout) WindowHost.findView(id, rootView);
        if (adcashBannerContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast needs the root itself to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new AcbUnitAdcashBannerViewBinding((FrameLayout) rootView, adcashBannerContainer);
    }
}

package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.WindowHost;

/**
 * Binding for the profile banner layout, rooted at a LinearLayout. All three fields are non-null
 * after bind.
 */
public final class ZenvitecFeedFragmentBenefitHubProfileBannerBinding {
  private final LinearLayout rootView;

  public final ImageView profileBannerCloseButton;

  public final TextView profileBannerDescription;

  public final ImageView profileBannerIcon;

  private ZenvitecFeedFragmentBenefitHubProfileBannerBinding(LinearLayout rootView,
      ImageView profileBannerCloseButton, TextView profileBannerDescription,
      ImageView profileBannerIcon) {
    this.rootView = rootView;
    this.profileBannerCloseButton = profileBannerCloseButton;
    this.profileBannerDescription = profileBannerDescription;
    this.profileBannerIcon = profileBannerIcon;
  }

  public static ZenvitecFeedFragmentBenefitHubProfileBannerBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubProfileBannerBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is attached only through addView, and only when attachToParent is true, so parent
    // may be null only when attachToParent is false.
    View view = inflater.inflate(com.zenvitec.selberen.benefit.presentation.feed.FeedResources.layout.zenvitec_feed_fragment_benefit_hub_profile_banner, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ZenvitecFeedFragmentBenefitHubProfileBannerBinding bind(View view) {
    int id;
    // The checks run close button, description, icon, and only the first missing one is reported.
    // A layout missing several of these fails again after each correction.
    missingId: {
      id = com.zenvitec.selberen.benefit.presentation.feed.FeedResources.ViewIds.profileBannerCloseButton;
      ImageView profileBannerCloseButton = (ImageView) WindowHost.findViewById(id, view);
      if (profileBannerCloseButton == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.FeedResources.ViewIds.profileBannerDescription;
      TextView profileBannerDescription = (TextView) WindowHost.findViewById(id, view);
      if (profileBannerDescription == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.FeedResources.ViewIds.profileBannerIcon;
      ImageView profileBannerIcon = (ImageView) WindowHost.findViewById(id, view);
      if (profileBannerIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ZenvitecFeedFragmentBenefitHubProfileBannerBinding((LinearLayout) view,
          profileBannerCloseButton, profileBannerDescription, profileBannerIcon);
    }
    // The message carries the resource name of the first ID that failed to resolve.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }
}

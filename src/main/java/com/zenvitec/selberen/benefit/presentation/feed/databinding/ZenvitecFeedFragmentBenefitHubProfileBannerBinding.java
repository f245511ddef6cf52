/*
 * Binds the profile banner layout, whose root is a LinearLayout holding a close button image, an
 * icon image and a description text. bind checks the three children in the order close button,
 * description, icon. The first one not found ends the lookup with a NullPointerException naming
 * its id. inflate inflates the layout and hands the root to bind.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.zenvitec.selberen.benefit.presentation.feed.R;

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
    // The parent supplies layout parameters only; the root is attached separately below, so a true
    // attachToParent needs a non-null parent.
    View view = inflater.inflate(com.zenvitec.selberen.benefit.presentation.feed.R.layout.zenvitec_feed_fragment_benefit_hub_profile_banner, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ZenvitecFeedFragmentBenefitHubProfileBannerBinding bind(View view) {
    int id;
    // The label marks the single exit for a missing child; id holds the id last searched for,
    // which is the one that came back null.
    missingId: {
      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.profileBannerCloseButton;
      ImageView profileBannerCloseButton = (ImageView) ViewBindings.findChildViewById(view, id);
      if (profileBannerCloseButton == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.profileBannerDescription;
      TextView profileBannerDescription = (TextView) ViewBindings.findChildViewById(view, id);
      if (profileBannerDescription == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.profileBannerIcon;
      ImageView profileBannerIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (profileBannerIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a different root type throws
      // ClassCastException here.
      return new ZenvitecFeedFragmentBenefitHubProfileBannerBinding((LinearLayout) view,
          profileBannerCloseButton, profileBannerDescription, profileBannerIcon);
    }
    // For example, if the description is absent the message ends with the resource name of
    // profileBannerDescription, and the icon is never searched.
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

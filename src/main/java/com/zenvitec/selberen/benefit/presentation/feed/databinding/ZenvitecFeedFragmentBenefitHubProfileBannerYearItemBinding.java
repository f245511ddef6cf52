/*
 * Wraps a layout whose root is a single TextView, so the binding holds only that root and does no
 * child lookups.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ZenvitecFeedFragmentBenefitHubProfileBannerYearItemBinding {
  private final TextView rootView;

  private ZenvitecFeedFragmentBenefitHubProfileBannerYearItemBinding(TextView rootView) {
    this.rootView = rootView;
  }

  public static ZenvitecFeedFragmentBenefitHubProfileBannerYearItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubProfileBannerYearItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; with attachToParent true it must not be null, as
    // addView is called on it.
    View view = inflater.inflate(com.zenvitec.selberen.benefit.presentation.feed.R.layout.zenvitec_feed_fragment_benefit_hub_profile_banner_year_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ZenvitecFeedFragmentBenefitHubProfileBannerYearItemBinding bind(View rootView) {
    // With no child ids to search, the only checks are this explicit null test and the TextView
    // cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZenvitecFeedFragmentBenefitHubProfileBannerYearItemBinding((TextView) rootView);
  }

  public View getRoot() {
    return getRootView();
  }

  public TextView getRootView() {
    return rootView;
  }
}

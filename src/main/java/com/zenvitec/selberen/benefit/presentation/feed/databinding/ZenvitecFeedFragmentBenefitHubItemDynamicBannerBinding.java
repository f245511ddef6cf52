/*
 * Binds a layout whose FrameLayout root is itself the banner container, so there are no child
 * lookups and no missing-view error. inflate inflates it against the parent's layout params and
 * optionally adds it to the parent. bind wraps the root.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvitec.selberen.benefit.presentation.feed.R;

public final class ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding {
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  public final FrameLayout feedDynamicBannerContainer;

  private ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding(FrameLayout rootView,
      FrameLayout feedDynamicBannerContainer) {
    this.rootView = rootView;
    this.feedDynamicBannerContainer = feedDynamicBannerContainer;
  }

  public View getRoot() {
    return getRootView();
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_item_dynamic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout feedDynamicBannerContainer = (FrameLayout) rootView;

    return new ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding(feedDynamicBannerContainer, feedDynamicBannerContainer);
  }
}

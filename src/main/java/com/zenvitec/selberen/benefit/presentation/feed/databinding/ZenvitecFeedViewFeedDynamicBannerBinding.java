/*
 * Inflates the zenvitec_feed_view_feed_dynamic_banner layout and exposes its FrameLayout root both
 * through getRoot and as feedDynamicBannerContainer, with no child lookups between the two.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.selberen.benefit.presentation.feed.R;

public final class ZenvitecFeedViewFeedDynamicBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as the root, so adding views to it changes the view that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout feedDynamicBannerContainer;

  private ZenvitecFeedViewFeedDynamicBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout feedDynamicBannerContainer) {
    this.rootView = rootView;
    this.feedDynamicBannerContainer = feedDynamicBannerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedViewFeedDynamicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedDynamicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_dynamic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedDynamicBannerBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the annotation on the parameter is not enforced at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so a cast replaces the id search. bind therefore cannot
    // fail on a missing view, only on a null root or one that is not a FrameLayout.
    FrameLayout feedDynamicBannerContainer = (FrameLayout) rootView;

    return new ZenvitecFeedViewFeedDynamicBannerBinding((FrameLayout) rootView,
        feedDynamicBannerContainer);
  }
}

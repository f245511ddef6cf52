/*
 * Binds the modal close button layout, whose only exposed view is its LinearLayout root, so no
 * child ids are looked up. inflate inflates it and optionally attaches it, and bind wraps it. The
 * lucky box interstitial also uses this bind for its closeButton child.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvitec.selberen.benefit.presentation.feed.R;

public final class ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding {
  private final LinearLayout rootView;

  private ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is added with addView.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_modal_close_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding bind(View rootView) {
    // Casting null succeeds in Java, so this check is what stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding((LinearLayout) rootView);
  }
}

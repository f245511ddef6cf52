/*
 * Binds the scroll-to-top layout, a CardView root containing one ImageView icon; bind searches for
 * the icon and either returns a binding or throws a NullPointerException naming the icon's id.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.zenvitec.selberen.benefit.presentation.feed.R;

public final class ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding {
  private final CardView rootView;

  public final ImageView scrollToTopIcon;

  private ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding(CardView rootView,
      ImageView scrollToTopIcon) {
    this.rootView = rootView;
    this.scrollToTopIcon = scrollToTopIcon;
  }

  public static ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout parameters but not attached by the inflater; the
    // explicit addView needs a non-null parent when attachToParent is true.
    View view = inflater.inflate(com.zenvitec.selberen.benefit.presentation.feed.R.layout.zenvitec_feed_fragment_benefit_hub_scroll_to_top_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding bind(View view) {
    int id;
    missingId: {
      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.scrollToTopIcon;
      // With a single lookup, id can only hold scrollToTopIcon when the break is taken.
      ImageView scrollToTopIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (scrollToTopIcon == null) {
        break missingId;
      }

      // The root is cast to CardView without a check; any other root type throws
      // ClassCastException.
      return new ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding((CardView) view,
          scrollToTopIcon);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * getRoot widens the CardView root to View for callers that need only the base type.
   */
  public View getRoot() {
    return getRootView();
  }

  public CardView getRootView() {
    return rootView;
  }
}

/*
 * Binds the toast layout, a CardView root with one TextView for the message. inflate passes the
 * new root to bind, which requires the toastText child and throws a NullPointerException naming
 * its id when it is absent.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.zenvitec.selberen.benefit.presentation.feed.R;

public final class ZenvitecFeedFragmentBenefitHubToastBinding {
  private final CardView rootView;

  public final TextView toastText;

  private ZenvitecFeedFragmentBenefitHubToastBinding(CardView rootView,
      TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  public static ZenvitecFeedFragmentBenefitHubToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubToastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only; the root is attached by hand below, so parent
    // must be non-null when attachToParent is true.
    View view = inflater.inflate(com.zenvitec.selberen.benefit.presentation.feed.R.layout.zenvitec_feed_fragment_benefit_hub_toast, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ZenvitecFeedFragmentBenefitHubToastBinding bind(View view) {
    int id;
    missingId: {
      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.toastText;
      TextView toastText = (TextView) ViewBindings.findChildViewById(view, id);
      if (toastText == null) {
        break missingId;
      }

      // The toast text is the only child looked up; the root is cast to CardView, and a different
      // root type throws ClassCastException.
      return new ZenvitecFeedFragmentBenefitHubToastBinding((CardView) view, toastText);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public View getRoot() {
    return getRootView();
  }

  /**
   * Typed accessor for the CardView root; getRoot returns the same object as a View.
   */
  public CardView getRootView() {
    return rootView;
  }
}

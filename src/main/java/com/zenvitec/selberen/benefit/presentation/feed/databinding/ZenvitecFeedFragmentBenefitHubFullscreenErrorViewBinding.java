/*
 * Holds typed references to the views of the full-screen error layout, so callers look each one up
 * only once. Either inflate overload inflates the layout and passes its root to bind. bind looks
 * up each required child by id in a fixed order and wraps two of them in their own binding
 * objects. It throws a NullPointerException naming the first id it cannot find.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Built by its own binding's bind, so that binding's inner checks also run during this class's
   * bind.
   */
  public final ZenvitecFeedFragmentBenefitHubErrorViewBinding errorView;

  /**
   * Same object as rootView: bind casts the inflated root once and passes it for both fields.
   */
  public final ConstraintLayout layout;

  /**
   * Its bind requires privacyPolicyLink and privacyPolicyNote inside this child and throws its own
   * NullPointerException if either is absent.
   */
  public final ZenvitecFeedFragmentBenefitHubItemFooterBinding privacyPolicyFooter;

  private ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding(
      ConstraintLayout rootView, ZenvitecFeedFragmentBenefitHubErrorViewBinding errorView,
      ConstraintLayout layout, ZenvitecFeedFragmentBenefitHubItemFooterBinding privacyPolicyFooter) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.layout = layout;
    this.privacyPolicyFooter = privacyPolicyFooter;
  }

  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent; parent
    // still supplies layout params, and it must be non-null when attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_fullscreen_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding bind(View rootView) {

      View view;

      int id;

      // A failed lookup breaks out of this block while id still holds the id that failed, so only
      // the first missing view is reported.
      missingId: {

          id = R.id.errorView;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          ZenvitecFeedFragmentBenefitHubErrorViewBinding errorViewBinding = ZenvitecFeedFragmentBenefitHubErrorViewBinding
                  .bind(view);

          // Throws ClassCastException if the root is not a ConstraintLayout; it runs after the
          // errorView lookup, so a missing errorView is reported first.
          ConstraintLayout layout = (ConstraintLayout) rootView;

          id = R.id.privacyPolicyFooter;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          ZenvitecFeedFragmentBenefitHubItemFooterBinding privacyPolicyFooterBinding = ZenvitecFeedFragmentBenefitHubItemFooterBinding
                  .bind(view);

          return new ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding(
                  layout, // rootView
                  errorViewBinding,  //errorViewBinding
                  layout, // layout
                  privacyPolicyFooterBinding  //privacyPolicyFooterBinding
          );
      }

      // getResourceName turns the int id into its full "package:type/entry" name for the message.
      String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}

/*
 * Binds the footer layout: a LinearLayout root holding two required TextViews, privacyPolicyLink
 * and privacyPolicyNote. bind finds them in that order and throws a NullPointerException naming
 * the first missing id. The full-screen error binding calls this bind on its nested
 * privacyPolicyFooter child, so a missing text there also aborts that outer bind.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.selberen.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubItemFooterBinding {
  private final LinearLayout rootView;

  public final TextView privacyPolicyLink;

  public final TextView privacyPolicyNote;

  private ZenvitecFeedFragmentBenefitHubItemFooterBinding(LinearLayout rootView,
      TextView privacyPolicyLink, TextView privacyPolicyNote) {
    this.rootView = rootView;
    this.privacyPolicyLink = privacyPolicyLink;
    this.privacyPolicyNote = privacyPolicyNote;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ZenvitecFeedFragmentBenefitHubItemFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubItemFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the footer root; parent gives layout params and must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedFragmentBenefitHubItemFooterBinding bind(View rootView) {

      View view;

      int id;

      // On a failed lookup the break skips the remaining lookups and leaves id set to the id that
      // was not found.
      missingId: {

          id = R.id.privacyPolicyLink;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          TextView privacyPolicyLink = (TextView) view;

          id = R.id.privacyPolicyNote;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          TextView privacyPolicyNote = (TextView) view;

          // The LinearLayout cast of the root runs only after both texts are found.
          return new ZenvitecFeedFragmentBenefitHubItemFooterBinding(
                  (LinearLayout) rootView, // rootView
                  privacyPolicyLink,  //privacyPolicyLink
                  privacyPolicyNote  //privacyPolicyNote
          );
      }

      // getResourceName produces the readable "package:type/entry" form of the id for the message.
      String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}

/*
 * Binds the more-point card, a CardView root with a description TextView and a LottieAnimationView
 * icon. inflate inflates the layout against the parent's layout params and passes the root to
 * bind. bind requires both children in that order and throws a NullPointerException naming the
 * first missing id.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenvitec.selberen.benefit.presentation.feed.R;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubMorePointViewBinding {
  private final CardView rootView;

  public final TextView morePointDescription;

  /**
   * The layout's morePointIcon must be a LottieAnimationView or a subclass; any other view type
   * fails the cast in bind.
   */
  public final LottieAnimationView morePointIcon;

  private ZenvitecFeedFragmentBenefitHubMorePointViewBinding(CardView rootView,
      TextView morePointDescription, LottieAnimationView morePointIcon) {
    this.rootView = rootView;
    this.morePointDescription = morePointDescription;
    this.morePointIcon = morePointIcon;
  }

  public View getRoot() {
    return getRootView();
  }

  public CardView getRootView() {
    return rootView;
  }

  public static ZenvitecFeedFragmentBenefitHubMorePointViewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubMorePointViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the card root; parent still gives layout params and
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_more_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedFragmentBenefitHubMorePointViewBinding bind(View rootView) {

      View view;

      int id;

      // A failed lookup breaks out with id still set to that lookup, skipping the rest.
      missingId: {

          id = R.id.morePointDescription;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          TextView morePointDescription = (TextView) view;

          id = R.id.morePointIcon;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          LottieAnimationView morePointIcon = (LottieAnimationView) view;

          // The root is cast to CardView only here, after both children were found.
          return new ZenvitecFeedFragmentBenefitHubMorePointViewBinding(
                  (CardView) rootView, // rootView
                  morePointDescription,  //morePointDescription
                  morePointIcon  //morePointIcon
          );
      }

      // getResourceName turns the failing int id into its "package:type/entry" name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}

/*
 * Binds the article feed item layout, a FrameLayout root with four required descendants:
 * description and title TextViews, an icon ImageView and a LinearLayout with id layoutTitle.
 * inflate inflates the layout and hands the root to bind. bind finds the children in a fixed order
 * and throws a NullPointerException naming the first id that is missing. Its id names
 * adDescriptionText, adIconImage and adTitleText match those in the ad item binding, but here the
 * icon may be any ImageView.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.selberen.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubItemArticleBinding {
  /**
   * Cast from the inflated root only after all four lookups succeed, so a wrong root type shows up
   * as ClassCastException only when no child is missing.
   */
  private final FrameLayout rootView;

  public final TextView adDescriptionText;

  public final ImageView adIconImage;

  public final TextView adTitleText;

  public final LinearLayout layoutTitle;

  private ZenvitecFeedFragmentBenefitHubItemArticleBinding(FrameLayout rootView,
      TextView adDescriptionText, ImageView adIconImage, TextView adTitleText,
      LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adTitleText = adTitleText;
    this.layoutTitle = layoutTitle;
  }

  public View getRoot() {
    return getRootView();
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static ZenvitecFeedFragmentBenefitHubItemArticleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubItemArticleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; parent only supplies layout
    // params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedFragmentBenefitHubItemArticleBinding bind(View rootView) {

      View view;

      int id;

      // A break leaves id holding the lookup that failed, so the first missing view in this order
      // is the one reported.
      missingId: {

          id = R.id.adDescriptionText;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          TextView adDescriptionText = (TextView) view;

          id = R.id.adIconImage;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          ImageView adIconImage = (ImageView) view;

          id = R.id.adTitleText;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          TextView adTitleText = (TextView) view;

          id = R.id.layoutTitle;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          LinearLayout layoutTitle = (LinearLayout) view;

          // The FrameLayout cast of the root happens here, after every child was found.
          return new ZenvitecFeedFragmentBenefitHubItemArticleBinding(
                  (FrameLayout) rootView, // rootView
                  adDescriptionText,  //adDescriptionText
                  adIconImage,  //adIconImage
                  adTitleText,  //adTitleText
                  layoutTitle  //layoutTitle
          );
      }

      // The int id becomes its full resource name, such as "package:id/entry", for the exception
      // text.
      String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}

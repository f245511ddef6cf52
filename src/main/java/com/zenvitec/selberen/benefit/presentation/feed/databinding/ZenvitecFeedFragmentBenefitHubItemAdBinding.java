/*
 * Binds the native-ad feed item: its NativeAdView root plus eleven required descendants. These are
 * title, description, price, original-price and discount texts, an icon, a MediaView, a clickable
 * card, two LinearLayouts and a CtaViewFrame. inflate inflates the layout against the parent's
 * layout params, optionally adds it to the parent, and hands the root to bind. bind looks up each
 * id in a fixed order and throws a NullPointerException naming the first one missing. The lucky
 * box interstitial binding reuses this bind for its nested adLayout child.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zenvitec.selberen.benefit.presentation.feed.R;
import com.zenvitec.selberen.benefit.presentation.media.CtaViewFrame;
import com.zenvitec.selberen.benefit.presentation.media.MediaView;
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubItemAdBinding {
  /**
   * getRoot returns this same object widened to View, and nativeAdView points to it too.
   */
  private final NativeAdView rootView;

  public final TextView adDescriptionText;

  public final AppCompatImageView adIconImage;

  public final MediaView adMediaView;

  public final TextView adTitleText;

  public final CardView clickableArea;

  public final LinearLayout cpsLayout;

  public final CtaViewFrame ctaViewFrame;

  public final TextView discountPercentageText;

  public final LinearLayout excpsLayout;

  /**
   * Not a child: bind casts the root itself instead of searching for an id, so this equals
   * rootView.
   */
  public final NativeAdView nativeAdView;

  public final TextView originalPriceText;

  public final TextView priceText;

  private ZenvitecFeedFragmentBenefitHubItemAdBinding(NativeAdView rootView,
      TextView adDescriptionText, AppCompatImageView adIconImage, MediaView adMediaView,
      TextView adTitleText, CardView clickableArea, LinearLayout cpsLayout,
      CtaViewFrame ctaViewFrame, TextView discountPercentageText, LinearLayout excpsLayout,
      NativeAdView nativeAdView, TextView originalPriceText, TextView priceText) {
    this.rootView = rootView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adMediaView = adMediaView;
    this.adTitleText = adTitleText;
    this.clickableArea = clickableArea;
    this.cpsLayout = cpsLayout;
    this.ctaViewFrame = ctaViewFrame;
    this.discountPercentageText = discountPercentageText;
    this.excpsLayout = excpsLayout;
    this.nativeAdView = nativeAdView;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
  }

  public View getRoot() {
    return getRootView();
  }

  public NativeAdView getRootView() {
    return rootView;
  }

  public static ZenvitecFeedFragmentBenefitHubItemAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  public static ZenvitecFeedFragmentBenefitHubItemAdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs; passing
    // parent still lets the inflater give the root the parent's layout params.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedFragmentBenefitHubItemAdBinding bind(View rootView) {

      View view;

      int id;

      // Every failed lookup breaks out of this block with id left at the id that failed, so later
      // lookups are skipped and the error names that id.
      missingId: {

          id = R.id.adDescriptionText;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          // Each cast assumes the layout declares the view with a matching class or subclass; a
          // mismatch throws ClassCastException instead of the missing-view error.
          TextView adDescriptionText = (TextView) view;

          id = R.id.adIconImage;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          // Requires an AppCompatImageView here, while the article binding accepts any ImageView
          // under the same id name.
          AppCompatImageView adIconImage = (AppCompatImageView) view;

          id = R.id.adMediaView;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          MediaView adMediaView = (MediaView) view;

          id = R.id.adTitleText;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          TextView adTitleText = (TextView) view;

          id = R.id.clickableArea;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          CardView clickableArea = (CardView) view;

          id = R.id.cpsLayout;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          LinearLayout cpsLayout = (LinearLayout) view;

          id = R.id.ctaViewFrame;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          CtaViewFrame ctaViewFrame = (CtaViewFrame) view;

          id = R.id.discountPercentageText;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          TextView discountPercentageText = (TextView) view;

          id = R.id.excpsLayout;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          LinearLayout excpsLayout = (LinearLayout) view;

          // The root cast runs only after the first nine lookups succeed, so a missing earlier
          // child is reported before a root of the wrong type.
          NativeAdView nativeAdView = (NativeAdView) rootView;

          id = R.id.originalPriceText;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          TextView originalPriceText = (TextView) view;

          id = R.id.priceText;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          TextView priceText = (TextView) view;

          // The same root object fills both rootView and nativeAdView.
          return new ZenvitecFeedFragmentBenefitHubItemAdBinding(
                  nativeAdView, // rootView
                  adDescriptionText,  //adDescriptionText
                  adIconImage,  //adIconImage
                  adMediaView,  //adMediaView
                  adTitleText,  //adTitleText
                  clickableArea,  //clickableArea
                  cpsLayout,  //cpsLayout
                  ctaViewFrame,  //ctaViewFrame
                  discountPercentageText,  //discountPercentageText
                  excpsLayout,  //excpsLayout
                  nativeAdView, // nativeAdView
                  originalPriceText,  //originalPriceText
                  priceText  //priceText
          );
      }

      // getResourceName converts the int id to its "package:type/entry" name for the message.
      String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}

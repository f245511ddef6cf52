/*
 * Wraps one inflated ad pager item layout and exposes its child views as fields, so callers reach
 * them without their own findViewById calls. The usual path is inflate, which builds the view tree
 * and hands the root to bind. bind looks up each child by resource id, requires only the media
 * view, and returns an immutable holder whose root is a NativeAdView. If the required child is
 * absent, bind throws instead of returning a holder with a null there.
 */
package com.zenvitec.selberen.benefit.presentation.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.presentation.interstitial.R;
import com.zenvitec.selberen.benefit.presentation.media.CtaViewFrame;
import com.zenvitec.selberen.benefit.presentation.media.MediaView;
import com.zenvitec.selberen.benefit.presentation.media.TickerView;
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds final references captured once in bind, so a field never changes after construction; a
 * view later removed from the tree is still referenced here.
 */
public final class BuzzInterstitialViewInterstitialAdPagerItemBinding {
  /**
   * The NativeAdView at the top of the layout, returned by getRoot; bind casts the passed view to
   * this type.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * Every view marked Nullable here is null when the bound layout has no child with that id, so
   * callers must null-check before use.
   */
  @Nullable
  public final TextView adDescriptionText;

  @Nullable
  public final ImageView adIconImage;

  /**
   * The one child view bind requires, so a holder never exists without it.
   */
  @NonNull
  public final MediaView adMediaView;

  @Nullable
  public final TickerView adTickerView;

  @Nullable
  public final TextView adTitleText;

  @Nullable
  public final TextView comparePriceButton;

  @Nullable
  public final ConstraintLayout cpsLayout;

  @Nullable
  public final CtaViewFrame ctaViewFrame;

  @Nullable
  public final TextView discountPercentageText;

  @Nullable
  public final TextView discountedPriceText;

  @Nullable
  public final AppCompatImageView interstitialAdInquiryButton;

  @Nullable
  public final LinearLayout linkViewContainer;

  @Nullable
  public final CardView mediaViewContainer;

  @Nullable
  public final TextView originalPriceText;

  @Nullable
  public final LinearLayout priceLayout;

  /**
   * Private, so instances come only from bind, which has already checked the required view.
   */
  private BuzzInterstitialViewInterstitialAdPagerItemBinding(@NonNull NativeAdView rootView,
      @Nullable TextView adDescriptionText, @Nullable ImageView adIconImage,
      @NonNull MediaView adMediaView, @Nullable TickerView adTickerView,
      @Nullable TextView adTitleText, @Nullable TextView comparePriceButton,
      @Nullable ConstraintLayout cpsLayout, @Nullable CtaViewFrame ctaViewFrame,
      @Nullable TextView discountPercentageText, @Nullable TextView discountedPriceText,
      @Nullable AppCompatImageView interstitialAdInquiryButton,
      @Nullable LinearLayout linkViewContainer, @Nullable CardView mediaViewContainer,
      @Nullable TextView originalPriceText, @Nullable LinearLayout priceLayout) {
    this.rootView = rootView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adMediaView = adMediaView;
    this.adTickerView = adTickerView;
    this.adTitleText = adTitleText;
    this.comparePriceButton = comparePriceButton;
    this.cpsLayout = cpsLayout;
    this.ctaViewFrame = ctaViewFrame;
    this.discountPercentageText = discountPercentageText;
    this.discountedPriceText = discountedPriceText;
    this.interstitialAdInquiryButton = interstitialAdInquiryButton;
    this.linkViewContainer = linkViewContainer;
    this.mediaViewContainer = mediaViewContainer;
    this.originalPriceText = originalPriceText;
    this.priceLayout = priceLayout;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BuzzInterstitialViewInterstitialAdPagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdPagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Passing parent still lets it build layout
    // params for that parent type, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.buzz_interstitial_view_interstitial_ad_pager_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdPagerItemBinding bind(@NonNull View rootView) {
    // Only the media view is required; all other views may be absent.
    int id;
    // id always holds the last id looked up. Breaking out of this block therefore leaves id set to
    // the required view that was missing, and the code after the block reports it.
    missingId: {
      id = R.id.ad_description_text;
      TextView adDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_icon_image;
      ImageView adIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_media_view;
      MediaView adMediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      // The only check in this method: if there is no media view, the lookups stop here and
      // nothing after this point runs.
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.ad_ticker_view;
      TickerView adTickerView = (TickerView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_title_text;
      TextView adTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.comparePriceButton;
      TextView comparePriceButton = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.cpsLayout;
      ConstraintLayout cpsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ctaViewFrame;
      CtaViewFrame ctaViewFrame = (CtaViewFrame) ViewBindings.findChildViewById(rootView, id);

      id = R.id.discountPercentageText;
      TextView discountPercentageText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.discountedPriceText;
      TextView discountedPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.interstitial_ad_inquiry_button;
      AppCompatImageView interstitialAdInquiryButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.linkViewContainer;
      LinearLayout linkViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.mediaViewContainer;
      CardView mediaViewContainer = (CardView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.originalPriceText;
      TextView originalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.priceLayout;
      LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      // Casts the root to NativeAdView, so binding a root of any other type fails with
      // ClassCastException rather than the missing-view error.
      return new BuzzInterstitialViewInterstitialAdPagerItemBinding((NativeAdView) rootView,
          adDescriptionText, adIconImage, adMediaView, adTickerView, adTitleText,
          comparePriceButton, cpsLayout, ctaViewFrame, discountPercentageText, discountedPriceText,
          interstitialAdInquiryButton, linkViewContainer, mediaViewContainer, originalPriceText,
          priceLayout);
    }
    // This point is reached only through the break above. getResourceName turns the numeric id
    // into a readable name of the form package:type/entry, so the message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

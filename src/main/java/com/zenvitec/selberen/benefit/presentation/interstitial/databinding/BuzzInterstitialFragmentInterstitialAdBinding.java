/*
 * Binds the interstitial ad layout buzz_interstitial_fragment_interstitial_ad to typed view
 * fields. inflate builds the view tree and passes its root to bind, which looks up each child by
 * resource ID. A missing required view stops the binding with a NullPointerException naming the
 * first one not found in lookup order, while optional views are simply stored as null. The
 * resulting object only holds references: getRoot returns the root ConstraintLayout, and the
 * public final fields give direct access to the text, media, price, CTA and inquiry views.
 */
package com.zenvitec.selberen.benefit.presentation.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenvitec.selberen.benefit.presentation.interstitial.R;
import com.zenvitec.selberen.benefit.presentation.media.CtaViewFrame;
import com.zenvitec.selberen.benefit.presentation.media.MediaView;
import com.zenvitec.selberen.benefit.presentation.media.TickerView;
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; every field is final, so a
 * binding always points at the views of the tree it was built from.
 */
public final class BuzzInterstitialFragmentInterstitialAdBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; it is also stored again as
   * background.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adDescriptionText;

  /**
   * Typed as plain View, so callers must cast before using any subtype-specific methods.
   */
  @NonNull
  public final View adIconImage;

  @NonNull
  public final MediaView adMediaView;

  @NonNull
  public final TickerView adTickerView;

  @NonNull
  public final TextView adTitleText;

  /**
   * Not a child lookup: bind assigns the root itself here, so background and getRoot() refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout background;

  /**
   * Nullable fields like this one are looked up without a check, so they are null whenever the
   * inflated layout has no view with that ID; callers must test them before use.
   */
  @Nullable
  public final Guideline bottomPadding;

  @Nullable
  public final FrameLayout cardView;

  @Nullable
  public final CardView clickableArea;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView comparePriceButton;

  @Nullable
  public final TextView cpsDescription;

  /**
   * Required LinearLayout, as is excpsLayout below; bind fails if either is absent, so code using
   * them needs no null checks.
   */
  @NonNull
  public final LinearLayout cpsLayout;

  @Nullable
  public final Space ctaLinkSpace;

  @Nullable
  public final Space ctaTopSpace;

  @NonNull
  public final CtaViewFrame ctaViewFrame;

  @NonNull
  public final TextView discountPercentageText;

  @Nullable
  public final TextView discountedPriceText;

  @NonNull
  public final LinearLayout excpsLayout;

  @Nullable
  public final Space imageTitleSpace;

  /**
   * Separate required button from inquiryButtonInExcpsLayout; bind demands both, so either can be
   * addressed without a null test.
   */
  @NonNull
  public final AppCompatImageView inquiryButtonInCpsLayout;

  @NonNull
  public final AppCompatImageView inquiryButtonInExcpsLayout;

  @Nullable
  public final Guideline inquiryTopPadding;

  @Nullable
  public final Guideline leftPadding;

  @NonNull
  public final LinearLayout linkViewContainer;

  @Nullable
  public final Guideline mediaViewBottomMargin;

  @Nullable
  public final CardView mediaViewContainer;

  @Nullable
  public final LinearLayout mediaViewContainerWrapper;

  @Nullable
  public final Guideline mediaViewLeftMargin;

  @Nullable
  public final Space mediaViewRightMargin;

  @Nullable
  public final Guideline mediaViewTopMargin;

  /**
   * Required custom view; the cast in bind needs the layout's element with this ID to be a
   * NativeAdView or a subclass of it.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView originalPriceText;

  @Nullable
  public final TextView priceText;

  @Nullable
  public final Guideline rightPadding;

  @Nullable
  public final Space titleDescriptionSpace;

  @Nullable
  public final Guideline topPadding;

  /**
   * Receives every view already resolved by bind and stores each argument unchanged; parameter
   * order must match the argument list in bind, since many neighbouring parameters share a type
   * and a swap would still compile.
   */
  private BuzzInterstitialFragmentInterstitialAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adDescriptionText, @NonNull View adIconImage,
      @NonNull MediaView adMediaView, @NonNull TickerView adTickerView,
      @NonNull TextView adTitleText, @NonNull ConstraintLayout background,
      @Nullable Guideline bottomPadding, @Nullable FrameLayout cardView,
      @Nullable CardView clickableArea, @NonNull View closeButton,
      @NonNull TextView comparePriceButton, @Nullable TextView cpsDescription,
      @NonNull LinearLayout cpsLayout, @Nullable Space ctaLinkSpace, @Nullable Space ctaTopSpace,
      @NonNull CtaViewFrame ctaViewFrame, @NonNull TextView discountPercentageText,
      @Nullable TextView discountedPriceText, @NonNull LinearLayout excpsLayout,
      @Nullable Space imageTitleSpace, @NonNull AppCompatImageView inquiryButtonInCpsLayout,
      @NonNull AppCompatImageView inquiryButtonInExcpsLayout,
      @Nullable Guideline inquiryTopPadding, @Nullable Guideline leftPadding,
      @NonNull LinearLayout linkViewContainer, @Nullable Guideline mediaViewBottomMargin,
      @Nullable CardView mediaViewContainer, @Nullable LinearLayout mediaViewContainerWrapper,
      @Nullable Guideline mediaViewLeftMargin, @Nullable Space mediaViewRightMargin,
      @Nullable Guideline mediaViewTopMargin, @NonNull NativeAdView nativeAdView,
      @NonNull TextView originalPriceText, @Nullable TextView priceText,
      @Nullable Guideline rightPadding, @Nullable Space titleDescriptionSpace,
      @Nullable Guideline topPadding) {
    this.rootView = rootView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adMediaView = adMediaView;
    this.adTickerView = adTickerView;
    this.adTitleText = adTitleText;
    this.background = background;
    this.bottomPadding = bottomPadding;
    this.cardView = cardView;
    this.clickableArea = clickableArea;
    this.closeButton = closeButton;
    this.comparePriceButton = comparePriceButton;
    this.cpsDescription = cpsDescription;
    this.cpsLayout = cpsLayout;
    this.ctaLinkSpace = ctaLinkSpace;
    this.ctaTopSpace = ctaTopSpace;
    this.ctaViewFrame = ctaViewFrame;
    this.discountPercentageText = discountPercentageText;
    this.discountedPriceText = discountedPriceText;
    this.excpsLayout = excpsLayout;
    this.imageTitleSpace = imageTitleSpace;
    this.inquiryButtonInCpsLayout = inquiryButtonInCpsLayout;
    this.inquiryButtonInExcpsLayout = inquiryButtonInExcpsLayout;
    this.inquiryTopPadding = inquiryTopPadding;
    this.leftPadding = leftPadding;
    this.linkViewContainer = linkViewContainer;
    this.mediaViewBottomMargin = mediaViewBottomMargin;
    this.mediaViewContainer = mediaViewContainer;
    this.mediaViewContainerWrapper = mediaViewContainerWrapper;
    this.mediaViewLeftMargin = mediaViewLeftMargin;
    this.mediaViewRightMargin = mediaViewRightMargin;
    this.mediaViewTopMargin = mediaViewTopMargin;
    this.nativeAdView = nativeAdView;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.rightPadding = rightPadding;
    this.titleDescriptionSpace = titleDescriptionSpace;
    this.topPadding = topPadding;
  }

  /**
   * Returns the top of the bound tree; every other field is a descendant found under it, apart
   * from background, which is this same view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root receives no layout params
   * from a parent.
   */
  @NonNull
  public static BuzzInterstitialFragmentInterstitialAdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzInterstitialFragmentInterstitialAdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot is false so inflate returns
    // the layout's own root, which bind requires, and attachment is done separately below.
    View root = inflater.inflate(R.layout.buzz_interstitial_fragment_interstitial_ad, parent, false);
    // Example: inflate(inflater, container, true) inflates with container's layout params, adds
    // the root to container, then binds; with false the root is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates and wraps a root inflated elsewhere; the root must be a ConstraintLayout, or the
   * casts throw ClassCastException.
   */
  @NonNull
  public static BuzzInterstitialFragmentInterstitialAdBinding bind(@NonNull View rootView) {
    // Views without a null check are optional in this layout.
    int id;
    // The labeled block works as a local goto: each required lookup first stores its ID in id, and
    // a null result breaks out to the error code after the block, which then knows exactly which
    // ID failed.
    missingId: {
      // Lookups run in declaration order, so when several required views are missing the exception
      // reports only the first of them; for example, lacking both closeButton and nativeAdView
      // reports closeButton.
      id = R.id.adDescriptionText;
      // findChildViewById returns a plain View, so each result is cast to its declared type; a
      // view with a matching ID but another class throws ClassCastException here rather than
      // breaking out.
      TextView adDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adDescriptionText == null) {
        break missingId;
      }

      id = R.id.adIconImage;
      View adIconImage = ViewBindings.findChildViewById(rootView, id);
      if (adIconImage == null) {
        break missingId;
      }

      id = R.id.adMediaView;
      MediaView adMediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.adTickerView;
      TickerView adTickerView = (TickerView) ViewBindings.findChildViewById(rootView, id);
      if (adTickerView == null) {
        break missingId;
      }

      id = R.id.adTitleText;
      TextView adTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTitleText == null) {
        break missingId;
      }

      // The root itself, not a found child, so it needs no check.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // Optional lookups pass the ID directly instead of going through id, so they never change
      // which ID the error message would report.
      Guideline bottomPadding = (Guideline) ViewBindings.findChildViewById(rootView, R.id.bottom_padding);

      FrameLayout cardView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.card_view);

      CardView clickableArea = (CardView) ViewBindings.findChildViewById(rootView, R.id.clickableArea);

      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.comparePriceButton;
      TextView comparePriceButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (comparePriceButton == null) {
        break missingId;
      }

      TextView cpsDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.cpsDescription);

      id = R.id.cpsLayout;
      LinearLayout cpsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cpsLayout == null) {
        break missingId;
      }

      Space ctaLinkSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.ctaLinkSpace);

      Space ctaTopSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.ctaTopSpace);

      id = R.id.ctaViewFrame;
      CtaViewFrame ctaViewFrame = (CtaViewFrame) ViewBindings.findChildViewById(rootView, id);
      if (ctaViewFrame == null) {
        break missingId;
      }

      id = R.id.discountPercentageText;
      TextView discountPercentageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountPercentageText == null) {
        break missingId;
      }

      TextView discountedPriceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.discountedPriceText);

      id = R.id.excpsLayout;
      LinearLayout excpsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (excpsLayout == null) {
        break missingId;
      }

      Space imageTitleSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.imageTitleSpace);

      id = R.id.inquiryButtonInCpsLayout;
      AppCompatImageView inquiryButtonInCpsLayout = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (inquiryButtonInCpsLayout == null) {
        break missingId;
      }

      id = R.id.inquiryButtonInExcpsLayout;
      AppCompatImageView inquiryButtonInExcpsLayout = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (inquiryButtonInExcpsLayout == null) {
        break missingId;
      }

      Guideline inquiryTopPadding = (Guideline) ViewBindings.findChildViewById(rootView, R.id.inquiryTopPadding);

      Guideline leftPadding = (Guideline) ViewBindings.findChildViewById(rootView, R.id.left_padding);

      id = R.id.linkViewContainer;
      LinearLayout linkViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkViewContainer == null) {
        break missingId;
      }

      Guideline mediaViewBottomMargin = (Guideline) ViewBindings.findChildViewById(rootView, R.id.media_view_bottom_margin);

      CardView mediaViewContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.media_view_container);

      LinearLayout mediaViewContainerWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.media_view_container_wrapper);

      Guideline mediaViewLeftMargin = (Guideline) ViewBindings.findChildViewById(rootView, R.id.media_view_left_margin);

      Space mediaViewRightMargin = (Space) ViewBindings.findChildViewById(rootView, R.id.media_view_right_margin);

      Guideline mediaViewTopMargin = (Guideline) ViewBindings.findChildViewById(rootView, R.id.media_view_top_margin);

      id = R.id.nativeAdView;
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.priceText);

      Guideline rightPadding = (Guideline) ViewBindings.findChildViewById(rootView, R.id.right_padding);

      Space titleDescriptionSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.titleDescriptionSpace);

      Guideline topPadding = (Guideline) ViewBindings.findChildViewById(rootView, R.id.top_padding);

      // Reached only when every required lookup succeeded, so every @NonNull argument here is
      // non-null; optional ones may still be null.
      return new BuzzInterstitialFragmentInterstitialAdBinding((ConstraintLayout) rootView,
          adDescriptionText, adIconImage, adMediaView, adTickerView, adTitleText, background,
          bottomPadding, cardView, clickableArea, closeButton, comparePriceButton, cpsDescription,
          cpsLayout, ctaLinkSpace, ctaTopSpace, ctaViewFrame, discountPercentageText,
          discountedPriceText, excpsLayout, imageTitleSpace, inquiryButtonInCpsLayout,
          inquiryButtonInExcpsLayout, inquiryTopPadding, leftPadding, linkViewContainer,
          mediaViewBottomMargin, mediaViewContainer, mediaViewContainerWrapper, mediaViewLeftMargin,
          mediaViewRightMargin, mediaViewTopMargin, nativeAdView, originalPriceText, priceText,
          rightPadding, titleDescriptionSpace, topPadding);
    }
    // Reached only via break: getResourceName turns the numeric ID into its package:type/name
    // form, so the message names the view, for example ending in id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a layout missing a required view fails at binding time
    // instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pager ads layout: one bottom sheet holding a list plus ad detail, price, spacing and
 * button views, with each child exposed as a field. inflate builds the tree from the layout
 * resource and passes the root to bind. bind looks up every child by id in a fixed order and
 * requires only the bottom sheet layout and the recycler view. It throws for whichever of those
 * two it meets first missing, and otherwise returns an immutable holder. Unlike the pager item
 * binding, the root here is a plain View and is not cast.
 */
package com.zenvitec.selberen.benefit.presentation.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.selberen.benefit.presentation.interstitial.R;
import com.zenvitec.selberen.benefit.presentation.media.CtaViewFrame;
import com.zenvitec.selberen.benefit.presentation.media.TickerView;

import androidx.viewbinding.ViewBindings;

/**
 * Each field is set once in bind and never reassigned. Callers read the views directly, but only
 * the three NonNull fields can be used without a null check.
 */
public final class BuzzInterstitialViewPagerAdsBinding {
  /**
   * Returned by getRoot. The same object is also stored in bottomSheetBackgroundLayout.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final TextView adDescriptionText;

  @Nullable
  public final ImageView adIconImage;

  @Nullable
  public final TickerView adTickerView;

  @Nullable
  public final TextView adTitleText;

  /**
   * The Guideline and Space fields are layout helpers. Like the other Nullable fields, each is
   * null when the layout has no child with its id.
   */
  @Nullable
  public final Guideline bottomPadding;

  /**
   * Never looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same view, and it can never be null.
   */
  @NonNull
  public final View bottomSheetBackgroundLayout;

  /**
   * Required. bind throws rather than build a holder without it.
   */
  @NonNull
  public final View bottomSheetLayout;

  @Nullable
  public final TextView comparePriceButton;

  @Nullable
  public final TextView cpsDescription;

  @Nullable
  public final LinearLayout cpsLayout;

  @Nullable
  public final Space ctaLinkSpace;

  @Nullable
  public final Space ctaTopSpace;

  @Nullable
  public final CtaViewFrame ctaViewFrame;

  @Nullable
  public final TextView discountPercentageText;

  @Nullable
  public final TextView discountedPriceText;

  @Nullable
  public final Space imageTitleSpace;

  @Nullable
  public final Guideline inquiryTopPadding;

  @Nullable
  public final AppCompatImageView interstitialAdCloseButton;

  @Nullable
  public final AppCompatImageView interstitialAdInquiryButton;

  @Nullable
  public final Guideline leftPadding;

  @Nullable
  public final LinearLayout linkViewContainer;

  @Nullable
  public final Guideline mediaViewBottomMargin;

  @Nullable
  public final LinearLayout mediaViewContainerWrapper;

  @Nullable
  public final Guideline mediaViewLeftMargin;

  @Nullable
  public final Guideline mediaViewTopMargin;

  @Nullable
  public final TextView originalPriceText;

  /**
   * Required, like bottomSheetLayout. It is checked later in bind, after all the optional lookups
   * between the two have already run.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final Guideline rightPadding;

  @Nullable
  public final Space titleDescriptionSpace;

  @Nullable
  public final Guideline topPadding;

  /**
   * Private, so every instance goes through bind and its required-view checks.
   */
  private BuzzInterstitialViewPagerAdsBinding(@NonNull View rootView,
      @Nullable TextView adDescriptionText, @Nullable ImageView adIconImage,
      @Nullable TickerView adTickerView, @Nullable TextView adTitleText,
      @Nullable Guideline bottomPadding, @NonNull View bottomSheetBackgroundLayout,
      @NonNull View bottomSheetLayout, @Nullable TextView comparePriceButton,
      @Nullable TextView cpsDescription, @Nullable LinearLayout cpsLayout,
      @Nullable Space ctaLinkSpace, @Nullable Space ctaTopSpace, @Nullable CtaViewFrame ctaViewFrame,
      @Nullable TextView discountPercentageText, @Nullable TextView discountedPriceText,
      @Nullable Space imageTitleSpace, @Nullable Guideline inquiryTopPadding,
      @Nullable AppCompatImageView interstitialAdCloseButton,
      @Nullable AppCompatImageView interstitialAdInquiryButton, @Nullable Guideline leftPadding,
      @Nullable LinearLayout linkViewContainer, @Nullable Guideline mediaViewBottomMargin,
      @Nullable LinearLayout mediaViewContainerWrapper, @Nullable Guideline mediaViewLeftMargin,
      @Nullable Guideline mediaViewTopMargin, @Nullable TextView originalPriceText,
      @NonNull RecyclerView recyclerView, @Nullable Guideline rightPadding,
      @Nullable Space titleDescriptionSpace, @Nullable Guideline topPadding) {
    this.rootView = rootView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adTickerView = adTickerView;
    this.adTitleText = adTitleText;
    this.bottomPadding = bottomPadding;
    this.bottomSheetBackgroundLayout = bottomSheetBackgroundLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.comparePriceButton = comparePriceButton;
    this.cpsDescription = cpsDescription;
    this.cpsLayout = cpsLayout;
    this.ctaLinkSpace = ctaLinkSpace;
    this.ctaTopSpace = ctaTopSpace;
    this.ctaViewFrame = ctaViewFrame;
    this.discountPercentageText = discountPercentageText;
    this.discountedPriceText = discountedPriceText;
    this.imageTitleSpace = imageTitleSpace;
    this.inquiryTopPadding = inquiryTopPadding;
    this.interstitialAdCloseButton = interstitialAdCloseButton;
    this.interstitialAdInquiryButton = interstitialAdInquiryButton;
    this.leftPadding = leftPadding;
    this.linkViewContainer = linkViewContainer;
    this.mediaViewBottomMargin = mediaViewBottomMargin;
    this.mediaViewContainerWrapper = mediaViewContainerWrapper;
    this.mediaViewLeftMargin = mediaViewLeftMargin;
    this.mediaViewTopMargin = mediaViewTopMargin;
    this.originalPriceText = originalPriceText;
    this.recyclerView = recyclerView;
    this.rightPadding = rightPadding;
    this.titleDescriptionSpace = titleDescriptionSpace;
    this.topPadding = topPadding;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no container layout params and is left unattached for
   * the caller to place.
   */
  @NonNull
  public static BuzzInterstitialViewPagerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzInterstitialViewPagerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but it still receives parent so it can build layout
    // params for that parent. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.buzz_interstitial_view_pager_ads, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzInterstitialViewPagerAdsBinding bind(@NonNull View rootView) {
    // Only the bottom sheet layout and the recycler view are required; all other views may be absent.
    int id;
    // Each lookup first stores its id in id, so a break from this block leaves id naming the
    // required view that failed. If both required views were missing, the report names only
    // bottom_sheet_layout, because that check comes first.
    missingId: {
      id = R.id.ad_description_text;
      TextView adDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_icon_image;
      ImageView adIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_ticker_view;
      TickerView adTickerView = (TickerView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_title_text;
      TextView adTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.bottom_padding;
      Guideline bottomPadding = (Guideline) ViewBindings.findChildViewById(rootView, id);

      // No lookup is done for this one, which is why it needs no id and cannot trigger the
      // missing-view error.
      View bottomSheetBackgroundLayout = rootView;

      id = R.id.bottom_sheet_layout;
      // This lookup is left as a plain View with no cast, so any view type with this id satisfies
      // it.
      View bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      // First required check. On failure, none of the later lookups, including recyclerView, run.
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.comparePriceButton;
      TextView comparePriceButton = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.cpsDescription;
      TextView cpsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.cpsLayout;
      LinearLayout cpsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ctaLinkSpace;
      Space ctaLinkSpace = (Space) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ctaTopSpace;
      Space ctaTopSpace = (Space) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ctaViewFrame;
      CtaViewFrame ctaViewFrame = (CtaViewFrame) ViewBindings.findChildViewById(rootView, id);

      id = R.id.discountPercentageText;
      TextView discountPercentageText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.discountedPriceText;
      TextView discountedPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageTitleSpace;
      Space imageTitleSpace = (Space) ViewBindings.findChildViewById(rootView, id);

      id = R.id.inquiryTopPadding;
      Guideline inquiryTopPadding = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.interstitial_ad_close_button;
      AppCompatImageView interstitialAdCloseButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.interstitial_ad_inquiry_button;
      AppCompatImageView interstitialAdInquiryButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.left_padding;
      Guideline leftPadding = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.linkViewContainer;
      LinearLayout linkViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.media_view_bottom_margin;
      Guideline mediaViewBottomMargin = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.media_view_container_wrapper;
      LinearLayout mediaViewContainerWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.media_view_left_margin;
      Guideline mediaViewLeftMargin = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.media_view_top_margin;
      Guideline mediaViewTopMargin = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.originalPriceText;
      TextView originalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      // Second required check. Reaching it means bottomSheetLayout was found, so a failure here
      // always reports recyclerView's id.
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_padding;
      Guideline rightPadding = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.titleDescriptionSpace;
      Space titleDescriptionSpace = (Space) ViewBindings.findChildViewById(rootView, id);

      id = R.id.top_padding;
      Guideline topPadding = (Guideline) ViewBindings.findChildViewById(rootView, id);

      // Reached only when both required views exist. Every optional view that was not found is
      // passed in as null.
      return new BuzzInterstitialViewPagerAdsBinding(rootView, adDescriptionText, adIconImage,
          adTickerView, adTitleText, bottomPadding, bottomSheetBackgroundLayout, bottomSheetLayout,
          comparePriceButton, cpsDescription, cpsLayout, ctaLinkSpace, ctaTopSpace, ctaViewFrame,
          discountPercentageText, discountedPriceText, imageTitleSpace, inquiryTopPadding,
          interstitialAdCloseButton, interstitialAdInquiryButton, leftPadding, linkViewContainer,
          mediaViewBottomMargin, mediaViewContainerWrapper, mediaViewLeftMargin, mediaViewTopMargin,
          originalPriceText, recyclerView, rightPadding, titleDescriptionSpace, topPadding);
    }
    // getResourceName converts the failing id into its package:type/entry name. The failure
    // surfaces as a NullPointerException carrying that name, not as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lucky box interstitial, a ConstraintLayout root with three required children: an ad
 * item, a BuzzBannerViewWrapper and a close button. bind finds them in that order. The ad item and
 * close button are wrapped by their own bindings' bind methods. The ad item's eleven inner lookups
 * therefore run inside this bind and can throw their own missing-view error first. The first id
 * missing at this level is named in a NullPointerException.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.presentation.feed.R;
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding {
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the adLayout child; that child must be a NativeAdView, since the ad
   * binding casts its root to one.
   */
  public final ZenvitecFeedFragmentBenefitHubItemAdBinding adLayout;

  /**
   * Same object as rootView: bind casts the root once and passes it for both.
   */
  public final ConstraintLayout background;

  public final BuzzBannerViewWrapper buzzBannerViewWrapper;

  /**
   * Its binding exposes only its root, which must be a LinearLayout.
   */
  public final ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding closeButton;

  private ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding(ConstraintLayout rootView,
      ZenvitecFeedFragmentBenefitHubItemAdBinding adLayout, ConstraintLayout background,
      BuzzBannerViewWrapper buzzBannerViewWrapper,
      ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding closeButton) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.background = background;
    this.buzzBannerViewWrapper = buzzBannerViewWrapper;
    this.closeButton = closeButton;
  }

  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root reaches bind; parent supplies layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_lucky_box_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding bind(View rootView) {

      View view;

      int id;

      // A break keeps id at the id whose lookup failed, so the exception below names the first
      // missing view.
      missingId: {

          id = R.id.adLayout;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          // Runs the ad binding's own lookups right away, before buzzBannerViewWrapper and
          // closeButton are checked.
          ZenvitecFeedFragmentBenefitHubItemAdBinding adLayoutBinding = ZenvitecFeedFragmentBenefitHubItemAdBinding
                  .bind(view);

          // Cast after adLayout is found, so a missing adLayout is reported before a root of the
          // wrong type.
          ConstraintLayout background = (ConstraintLayout) rootView;

          id = R.id.buzzBannerViewWrapper;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          BuzzBannerViewWrapper buzzBannerViewWrapper = (BuzzBannerViewWrapper) view;

          id = R.id.closeButton;
          view = ViewBindings.findChildViewById(rootView, id);
          if (view == null) {
             break missingId;
          }
          ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding closeButtonBinding = ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding
                  .bind(view);

          return new ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding(
                  background, // rootView
                  adLayoutBinding,  //adLayoutBinding
                  background, // background
                  buzzBannerViewWrapper,  //buzzBannerViewWrapper
                  closeButtonBinding  //closeButtonBinding
          );
      }

      // The int id becomes its "package:type/entry" resource name for the exception text.
      String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}

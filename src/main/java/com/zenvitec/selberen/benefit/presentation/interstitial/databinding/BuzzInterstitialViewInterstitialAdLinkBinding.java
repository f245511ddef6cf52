/*
 * Binds the ad link layout buzz_interstitial_view_interstitial_ad_link to typed fields: inflate
 * creates the view tree, and bind looks up its two required children, throwing when either is
 * absent.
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

import com.zenvitec.selberen.benefit.presentation.interstitial.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the root LinearLayout and its icon and title views; instances come only from bind, since
 * the constructor is private.
 */
public final class BuzzInterstitialViewInterstitialAdLinkBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView navigationTitleText;

  private BuzzInterstitialViewInterstitialAdLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navigationIcon, @NonNull TextView navigationTitleText) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.navigationTitleText = navigationTitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the optional attachment below goes through addView, and
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.buzz_interstitial_view_interstitial_ad_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdLinkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the missing view's
    // resource ID, so the message after the block can name it; when both views exist, the return
    // exits before that point.
    missingId: {
      id = R.id.navigationIcon;
      ImageView navigationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.navigationTitleText;
      TextView navigationTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navigationTitleText == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout.
      return new BuzzInterstitialViewInterstitialAdLinkBinding((LinearLayout) rootView,
          navigationIcon, navigationTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the CPC call-to-action view, a ConstraintLayout root with a card button for an extra
 * reward banner and a text showing the reward. The two inflate overloads converge on bind, which
 * needs both children to be present.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.selberen.benefit.presentation.feed.R;
import com.zenvitec.selberen.benefit.presentation.feed.R.id;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedLuckyBoxCpcCtaViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView additionalRewardAdBannerButton;

  @NonNull
  public final TextView cpcCtaRewardText;

  private ZenvitecFeedLuckyBoxCpcCtaViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView additionalRewardAdBannerButton, @NonNull TextView cpcCtaRewardText) {
    this.rootView = rootView;
    this.additionalRewardAdBannerButton = additionalRewardAdBannerButton;
    this.cpcCtaRewardText = cpcCtaRewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxCpcCtaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxCpcCtaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is detached at this point. Adding it only when asked lets list or dialog
    // code inflate with a parent for layout parameters without attaching it.
    View root = inflater.inflate(R.layout.zenvitec_feed_lucky_box_cpc_cta_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxCpcCtaViewBinding bind(@NonNull View rootView) {

    int id;
    // The card is looked up first. If both children are missing, the exception names
    // additionalRewardAdBannerButton.
    missingId: {
      id = R.id.additionalRewardAdBannerButton;
      CardView additionalRewardAdBannerButton = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (additionalRewardAdBannerButton == null) {
        break missingId;
      }

      id = R.id.cpcCtaRewardText;
      TextView cpcCtaRewardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cpcCtaRewardText == null) {
        break missingId;
      }

      // Both child references come from the same rootView passed in. The binding stays valid only
      // as long as that view tree is not rebuilt.
      return new ZenvitecFeedLuckyBoxCpcCtaViewBinding((ConstraintLayout) rootView,
          additionalRewardAdBannerButton, cpcCtaRewardText);
    }
    // Reached only after a break. id then holds either the card's ID or the reward text's ID,
    // whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

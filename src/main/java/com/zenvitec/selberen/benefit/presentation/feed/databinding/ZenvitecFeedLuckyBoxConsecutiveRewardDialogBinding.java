/*
 * Binds the consecutive-reward lucky box dialog layout. It gives typed access to two
 * ImageOrLottieView slots, a reward amount text and a title under a ConstraintLayout root.
 * Inflation and binding follow a fixed path: inflate, optionally attach, then bind. bind resolves
 * the four children in order and throws if any is missing.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.ImageOrLottieView;
import com.zenvitec.selberen.benefit.presentation.feed.R;


import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageOrLottieView coinIcon;

  @NonNull
  public final ImageOrLottieView lottieAnimationView;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final TextView title;

  private ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageOrLottieView coinIcon, @NonNull ImageOrLottieView lottieAnimationView,
      @NonNull TextView rewardAmount, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.coinIcon = coinIcon;
    this.lottieAnimationView = lottieAnimationView;
    this.rewardAmount = rewardAmount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater apply the parent's layout parameter rules to the root
    // even though the root is not attached yet. With a null parent, the root's own layout
    // attributes may not be turned into parameters.
    View root = inflater.inflate(R.layout.zenvitec_feed_lucky_box_consecutive_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding bind(@NonNull View rootView) {

    int id;
    // The four lookups share the single id variable. Its value after a break tells which view was
    // missing, so the assignment must stay ahead of each search.
    missingId: {
      id = R.id.coinIcon;
      ImageOrLottieView coinIcon = (ImageOrLottieView) ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      // coinIcon and lottieAnimationView are the same custom type. The cast succeeds for either
      // ID, so mixing them up in the layout would not be caught here.
      id = R.id.lottieAnimationView;
      ImageOrLottieView lottieAnimationView = (ImageOrLottieView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.rewardAmount;
      TextView rewardAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found. A wrong root type
      // is reported as a ClassCastException, not as a missing ID.
      return new ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding((ConstraintLayout) rootView,
          coinIcon, lottieAnimationView, rewardAmount, title);
    }
    // getResources on the root resolves the name from the same package resources that supplied the
    // IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

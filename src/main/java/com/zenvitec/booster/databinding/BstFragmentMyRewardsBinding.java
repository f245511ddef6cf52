/*
 * Binds the my rewards fragment layout, a FrameLayout root, to a single LinearLayout list
 * container. bind throws if that child is absent, and both inflate methods end in bind.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstFragmentMyRewardsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout myRewardsList;

  private BstFragmentMyRewardsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout myRewardsList) {
    this.rootView = rootView;
    this.myRewardsList = myRewardsList;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstFragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstFragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only; addView below attaches when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bst_fragment_my_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstFragmentMyRewardsBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Only one child is required, so any failure message names myRewardsList.
      id = R.id.myRewardsList;
      LinearLayout myRewardsList = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (myRewardsList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException after the child was
      // found.
      return new BstFragmentMyRewardsBinding((FrameLayout) view, myRewardsList);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the campaign reward dialog layout, a ConstraintLayout root, to its close image, confirm
 * control, description and title text. bind resolves the children by id in a fixed order and
 * returns a binding only when all of them are present. Both inflate methods route through it with
 * the freshly inflated root.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstCampaignRewardDialogBinding {
  /**
   * rootView and rewardDialogLayout reference the same view, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ConstraintLayout rewardDialogLayout;

  @NonNull
  public final TextView titleTextView;

  private BstCampaignRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView confirmButton,
      @NonNull TextView descriptionTextView, @NonNull ConstraintLayout rewardDialogLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.confirmButton = confirmButton;
    this.descriptionTextView = descriptionTextView;
    this.rewardDialogLayout = rewardDialogLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCampaignRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCampaignRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params;
    // attaching happens only through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bst_campaign_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstCampaignRewardDialogBinding bind(@NonNull View view) {
    int id;
    // Lookup order is closeImageView, confirmButton, descriptionTextView, titleTextView; the first
    // one absent is the one named in the exception.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(view, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so when the first three children are present, a
      // non-ConstraintLayout root throws ClassCastException before titleTextView is checked.
      ConstraintLayout rewardDialogLayout = (ConstraintLayout) view;

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast again here and is the same object as rewardDialogLayout.
      return new BstCampaignRewardDialogBinding((ConstraintLayout) view, closeImageView,
          confirmButton, descriptionTextView, rewardDialogLayout, titleTextView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

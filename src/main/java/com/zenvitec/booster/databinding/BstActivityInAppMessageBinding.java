/*
 * Binds the in-app message layout: an inner LinearLayout, an image RecyclerView, skip-today and
 * close texts and a close button, all found under a FrameLayout root. The public field rootView is
 * the inner LinearLayout with id rootView, while getRoot returns the outer FrameLayout held in
 * rootView_. Mixing the two up attaches or measures the wrong view.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The views of bst_activity_in_app_message.xml that the code uses. */
public final class BstActivityInAppMessageBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView skipTodayTextView;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final ImageView closeButton;

  private BstActivityInAppMessageBinding(@NonNull FrameLayout rootView_, @NonNull LinearLayout rootView, @NonNull RecyclerView imageRecyclerView, @NonNull TextView skipTodayTextView, @NonNull TextView closeTextView, @NonNull ImageView closeButton) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.imageRecyclerView = imageRecyclerView;
    this.skipTodayTextView = skipTodayTextView;
    this.closeTextView = closeTextView;
    this.closeButton = closeButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BstActivityInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityInAppMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; attaching is a
    // separate addView when requested.
    View root = inflater.inflate(R.layout.bst_activity_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityInAppMessageBinding bind(@NonNull View rootView_) {
    int id;
    // On a failed lookup, control leaves the block with id holding the view that was missing.
    missingId: {
      id = R.id.rootView;
      // Searched under rootView_, the outer view, for the child whose id is rootView.
      LinearLayout rootView = ViewBindings.findChildViewById(rootView_, id);
      if (rootView == null) {
        break missingId;
      }
      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView_, id);
      if (imageRecyclerView == null) {
        break missingId;
      }
      id = R.id.skipTodayTextView;
      TextView skipTodayTextView = ViewBindings.findChildViewById(rootView_, id);
      if (skipTodayTextView == null) {
        break missingId;
      }
      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView_, id);
      if (closeTextView == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView_, id);
      if (closeButton == null) {
        break missingId;
      }
      // The outer root must be a FrameLayout, or this cast throws.
      return new BstActivityInAppMessageBinding((FrameLayout) rootView_, rootView, imageRecyclerView, skipTodayTextView, closeTextView, closeButton);
    }
    // The message carries the resource name of the first missing view in lookup order.
    String missingId = rootView_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the horizontal feed item layout, giving typed access to its horizontal RecyclerView, a
 * loading ProgressBar and a title text under a ConstraintLayout root. Callers inflate through
 * either overload, which ends in bind. bind may also be called on an existing item view, which
 * suits reuse inside a list. All three children must exist, or bind throws naming the first
 * missing one.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.selberen.benefit.presentation.feed.R;


import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedLuckyBoxHorizontalFeedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView titleTextView;

  private ZenvitecFeedLuckyBoxHorizontalFeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView horizontalRecyclerView, @NonNull ProgressBar loadingView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.loadingView = loadingView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxHorizontalFeedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxHorizontalFeedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag is required when inflating for a RecyclerView item, because the list
    // attaches item views itself. attachToParent must then also be false.
    View root = inflater.inflate(R.layout.zenvitec_feed_lucky_box_horizontal_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxHorizontalFeedItemBinding bind(@NonNull View rootView) {

    int id;
    // The search order is fixed: list, then loading view, then title. That order decides which ID
    // appears in the message when more than one is absent.
    missingId: {
      id = R.id.horizontalRecyclerView;
      RecyclerView horizontalRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The three children and the cast root are stored without further checks. Every later access
      // through the fields reads these same view instances.
      return new ZenvitecFeedLuckyBoxHorizontalFeedItemBinding((ConstraintLayout) rootView,
          horizontalRecyclerView, loadingView, titleTextView);
    }
    // The numeric id from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

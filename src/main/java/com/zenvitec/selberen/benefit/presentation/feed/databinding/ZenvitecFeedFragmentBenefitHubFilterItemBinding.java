/*
 * Binds a filter item whose whole layout is a single TextView, so the root is the only view held.
 * It has no child lookups, and bind only checks for null and casts.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.zenvitec.selberen.benefit.presentation.feed.R;

public final class ZenvitecFeedFragmentBenefitHubFilterItemBinding {
  @NonNull
  private final TextView rootView;

  /**
   * There are no child fields, so the constructor just stores the root.
   */
  private ZenvitecFeedFragmentBenefitHubFilterItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubFilterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubFilterItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only way this bind reports a missing
    // view. It throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException, not with the missing-view
    // error.
    return new ZenvitecFeedFragmentBenefitHubFilterItemBinding((TextView) rootView);
  }
}

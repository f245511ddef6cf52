/*
 * Binds the horizontal feed fragment layout, whose only exposed view is its LinearLayout root. No
 * children are looked up, so bind just checks for null and casts.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.selberen.benefit.presentation.feed.R;

public final class ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, and the optional attach follows below. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.zenvitec_feed_lucky_box_horizontal_feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding bind(@NonNull View rootView) {
    // This explicit null check is the only validation here, since there are no child IDs to
    // verify. A null root is reported by name rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than LinearLayout fails this cast with a ClassCastException.
    return new ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding((LinearLayout) rootView);
  }
}

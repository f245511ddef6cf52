/*
 * Inflates the zenvitec_feed_view_feed_header layout and binds its RelativeLayout root, which is
 * also exposed as rewardLayout, plus the rewardText child. bind performs a single id lookup and
 * throws a NullPointerException naming rewardText if that view is absent.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.selberen.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedViewFeedHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; bind casts the root instead of searching for it among the children.
   */
  @NonNull
  public final RelativeLayout rewardLayout;

  @NonNull
  public final TextView rewardText;

  private ZenvitecFeedViewFeedHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rewardLayout, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.rewardLayout = rewardLayout;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedViewFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast happens before the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when rewardText exists.
      RelativeLayout rewardLayout = (RelativeLayout) rootView;

      id = R.id.rewardText;
      TextView rewardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      return new ZenvitecFeedViewFeedHeaderBinding((RelativeLayout) rootView, rewardLayout,
          rewardText);
    }
    // Reached only through the single break above, so id is always R.id.rewardText at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

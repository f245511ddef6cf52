/*
 * Binds the tooltip layout: a ConstraintLayout root holding the ImageViews bottomTailView and
 * topTailView and the TextView tooltipTextView. inflate builds the tree and passes its root to
 * bind. bind looks the three children up by id and exposes the root a second time as
 * constraintLayout. The first missing child ends binding with a NullPointerException naming its
 * id.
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
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstTooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bottomTailView;

  /**
   * The same object as root, since bind passes the cast rootView to both fields; it is never
   * looked up by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tooltipTextView;

  @NonNull
  public final ImageView topTailView;

  /**
   * Private; only bind constructs it, after all three lookups succeed.
   */
  private BstTooltipLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView bottomTailView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView tooltipTextView, @NonNull ImageView topTailView) {
    this.root = root;
    this.bottomTailView = bottomTailView;
    this.constraintLayout = constraintLayout;
    this.tooltipTextView = tooltipTextView;
    this.topTailView = topTailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BstTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the tooltip's own root rather than the parent.
    View root = inflater.inflate(R.layout.bst_tooltip_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstTooltipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run bottomTailView, tooltipTextView, topTailView, and the first one missing is the
      // one reported.
      id = R.id.bottomTailView;
      ImageView bottomTailView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTailView == null) {
        break missingId;
      }

      // The root is cast, not searched, so this view can never be reported as missing. The cast
      // runs after bottomTailView is found, so a wrong root type surfaces as ClassCastException
      // only once that lookup succeeds.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tooltipTextView;
      TextView tooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      id = R.id.topTailView;
      ImageView topTailView = ViewBindings.findChildViewById(rootView, id);
      if (topTailView == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as constraintLayout, so both fields refer to one
      // view.
      return new BstTooltipLayoutBinding((ConstraintLayout) rootView, bottomTailView,
          constraintLayout, tooltipTextView, topTailView);
    }
    // For example, a missing top tail gives a message ending in id/topTailView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the point screen layout, rooted at a ConstraintLayout, to a description, a point amount, a
 * unit label and a history icon. It also exposes the root itself as pointLayout. Both inflate
 * overloads delegate to bind, which returns only when the four looked-up children exist. Otherwise
 * it throws with the first missing id.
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

public final class BstPointFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView goToHistoryImageView;

  @NonNull
  public final TextView pointAmountTextView;

  /**
   * Alias of the private rootView, set from the same cast object in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout pointLayout;

  @NonNull
  public final TextView pointUnitTextView;

  private BstPointFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView goToHistoryImageView,
      @NonNull TextView pointAmountTextView, @NonNull ConstraintLayout pointLayout,
      @NonNull TextView pointUnitTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.goToHistoryImageView = goToHistoryImageView;
    this.pointAmountTextView = pointAmountTextView;
    this.pointLayout = pointLayout;
    this.pointUnitTextView = pointUnitTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstPointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstPointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView does the attaching and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bst_point_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstPointFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Example: if only pointUnitTextView is missing, the three earlier lookups and the root cast
    // all succeed before the break reports pointUnitTextView.
    missingId: {
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
      if (descriptionTextView == null) {
        id = R.id.descriptionTextView;
        break missingId;
      }

      ImageView goToHistoryImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.goToHistoryImageView);
      if (goToHistoryImageView == null) {
        id = R.id.goToHistoryImageView;
        break missingId;
      }

      TextView pointAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.pointAmountTextView);
      if (pointAmountTextView == null) {
        id = R.id.pointAmountTextView;
        break missingId;
      }

      // The root is cast instead of searched for, so it has no null check. A root of another type
      // throws ClassCastException at this point.
      ConstraintLayout pointLayout = (ConstraintLayout) rootView;

      TextView pointUnitTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.pointUnitTextView);
      if (pointUnitTextView == null) {
        id = R.id.pointUnitTextView;
        break missingId;
      }

      // pointLayout fills both the rootView and pointLayout parameters.
      return new BstPointFragmentBinding(pointLayout, descriptionTextView,
          goToHistoryImageView, pointAmountTextView, pointLayout, pointUnitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

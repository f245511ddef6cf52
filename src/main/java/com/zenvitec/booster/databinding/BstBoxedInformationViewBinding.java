/*
 * Gives typed access to bst_boxed_information_view: an image and three text views inside a
 * LinearLayout root. inflate produces the view tree and passes its root to bind. bind resolves
 * infoImageView, infoGuideTextView, infoTextView and infoDenominatorTextView in that order and
 * throws on the first id it cannot find.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The views of bst_boxed_information_view.xml that the code uses. */
public final class BstBoxedInformationViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView infoGuideTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView infoDenominatorTextView;

  /**
   * Reached only through bind, after all four lookups have returned views.
   */
  private BstBoxedInformationViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoImageView, @NonNull TextView infoGuideTextView, @NonNull TextView infoTextView, @NonNull TextView infoDenominatorTextView) {
    this.rootView = rootView;
    this.infoImageView = infoImageView;
    this.infoGuideTextView = infoGuideTextView;
    this.infoTextView = infoTextView;
    this.infoDenominatorTextView = infoDenominatorTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstBoxedInformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with a null parent and attachToParent false; the
    // result is not in any view hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstBoxedInformationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call. The view joins the parent only through the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.bst_boxed_information_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstBoxedInformationViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path knows which view failed. If
    // infoTextView is missing, id is R.id.infoTextView and infoDenominatorTextView is never
    // searched.
    missingId: {
      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }
      id = R.id.infoGuideTextView;
      TextView infoGuideTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoGuideTextView == null) {
        break missingId;
      }
      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }
      id = R.id.infoDenominatorTextView;
      TextView infoDenominatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoDenominatorTextView == null) {
        break missingId;
      }
      return new BstBoxedInformationViewBinding((LinearLayout) rootView, infoImageView, infoGuideTextView, infoTextView, infoDenominatorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

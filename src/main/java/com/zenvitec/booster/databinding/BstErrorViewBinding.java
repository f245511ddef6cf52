/*
 * Binds the error view layout, a LinearLayout root, to its image and message text. bind requires
 * both children, and both inflate methods end in it.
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

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstErrorViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView errorMessageTextView;

  private BstErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImageView,
      @NonNull TextView errorMessageTextView) {
    this.rootView = rootView;
    this.errorImageView = errorImageView;
    this.errorMessageTextView = errorMessageTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root joins parent solely through addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bst_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstErrorViewBinding bind(@NonNull View view) {
    int id;
    // errorImageView is checked first, so when both children are missing the exception names
    // errorImageView.
    missingId: {
      id = R.id.errorImageView;
      ImageView errorImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails here with ClassCastException, and only after both
      // children have been found.
      return new BstErrorViewBinding((LinearLayout) view, errorImageView, errorMessageTextView);
    }
    // Reached only through a break, with id holding the missing child's id; getResourceName turns
    // it into a readable name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

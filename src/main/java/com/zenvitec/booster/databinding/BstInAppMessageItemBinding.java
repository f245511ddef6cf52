/*
 * Wraps an inflated in-app message item, whose root is a CardView, and gives typed access to its
 * one ImageView child. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind fails at once if
 * the child is absent.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstInAppMessageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  private BstInAppMessageItemBinding(@NonNull CardView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BstInAppMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstInAppMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and addView
    // below does the attaching. This means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bst_in_app_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstInAppMessageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CardView, even after
      // the image view was found.
      return new BstInAppMessageItemBinding((CardView) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

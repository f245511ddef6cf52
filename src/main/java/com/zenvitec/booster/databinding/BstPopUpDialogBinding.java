/*
 * Binds a pop-up dialog layout, rooted at a ConstraintLayout, to a confirm button held as a
 * TextView, an image, a label and a title. Both inflate overloads end in bind. bind looks up the
 * four children below the root and either returns them all or throws naming the first one absent.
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

public final class BstPopUpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView title;

  private BstPopUpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull ImageView imageView, @NonNull TextView label,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.imageView = imageView;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstPopUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstPopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not the inflater, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bst_pop_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstPopUpDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Example: if label is missing, id becomes R.id.label, the title lookup is skipped, and the
    // message ends in :id/label.
    missingId: {
      // confirmButton is cast to TextView, so any TextView subclass at this id is accepted; a view
      // of another type throws ClassCastException.
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.confirmButton);
      if (confirmButton == null) {
        id = R.id.confirmButton;
        break missingId;
      }

      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        id = R.id.label;
        break missingId;
      }

      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BstPopUpDialogBinding((ConstraintLayout) rootView, confirmButton, imageView, label,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

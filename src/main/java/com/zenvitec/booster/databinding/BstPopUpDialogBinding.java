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

import com.zenvitec.booster.AppResources;

import common.WindowHost;

/**
 * Binding for bst_pop_up_dialog, with four required children under a ConstraintLayout root.
 * confirmButton is typed as a TextView, so only TextView members can be used through it.
 */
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
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only provides layout params while inflating. The root is added by hand
   * when attachToParent is true, and a null parent then throws a NullPointerException.
   */
  @NonNull
  public static BstPopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.bst_pop_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstPopUpDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView confirmButton = (TextView) WindowHost.findChildViewById(AppResources.ViewIds.confirmButton, rootView);
      if (confirmButton == null) {
        id = AppResources.ViewIds.confirmButton;
        break missingId;
      }

      ImageView imageView = (ImageView) WindowHost.findChildViewById(AppResources.ViewIds.imageView, rootView);
      if (imageView == null) {
        id = AppResources.ViewIds.imageView;
        break missingId;
      }

      TextView label = (TextView) WindowHost.findChildViewById(AppResources.ViewIds.label, rootView);
      if (label == null) {
        id = AppResources.ViewIds.label;
        break missingId;
      }

      TextView title = (TextView) WindowHost.findChildViewById(AppResources.ViewIds.title, rootView);
      if (title == null) {
        id = AppResources.ViewIds.title;
        break missingId;
      }

      // Reached only when all four children were found. The root must be a ConstraintLayout, or
      // the cast throws a ClassCastException.
      return new BstPopUpDialogBinding((ConstraintLayout) rootView, confirmButton, imageView, label,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

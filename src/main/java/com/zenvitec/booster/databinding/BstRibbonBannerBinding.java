package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.AppResources;

import common.WindowHost;

/**
 * Binding for the ribbon banner layout. Both button and title are TextViews, and both are
 * required.
 */
public final class BstRibbonBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView title;

  private BstRibbonBannerBinding(@NonNull ConstraintLayout root, @NonNull TextView button,
      @NonNull TextView title) {
    this.root = root;
    this.button = button;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BstRibbonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstRibbonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params. Attaching
    // happens once, below, and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.bst_ribbon_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstRibbonBannerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error after a break names the view that was
    // missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.button;
      TextView button = WindowHost.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = AppResources.ViewIds.title;
      TextView title = WindowHost.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BstRibbonBannerBinding((ConstraintLayout) rootView, button, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

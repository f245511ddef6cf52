/*
 * Binds the ribbon banner layout, whose ConstraintLayout root holds two TextViews with the ids
 * button and title. inflate builds the view tree and passes its root to bind. bind finds both
 * children by id and returns a binding, or throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstRibbonBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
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
    // The parent only supplies layout params. Attaching is done separately below, so the view
    // passed to bind is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bst_ribbon_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstRibbonBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // button is checked before title, so if both are absent, the error names button.
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after both lookups. A root of another type throws ClassCastException
      // instead of the missing-view error.
      return new BstRibbonBannerBinding((ConstraintLayout) rootView, button, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the entry name, for example id/title when only title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

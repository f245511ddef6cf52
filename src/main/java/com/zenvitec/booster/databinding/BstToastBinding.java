/*
 * Binds the toast layout: a FrameLayout root containing a CardView snackBarParent and a TextView
 * snackBarText. inflate builds the tree and passes its root to bind. bind finds both children by
 * id and returns them in a binding, or throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CardView snackBarParent;

  @NonNull
  public final TextView snackBarText;

  /**
   * Private; only bind creates instances, after both views are found.
   */
  private BstToastBinding(@NonNull FrameLayout root, @NonNull CardView snackBarParent,
      @NonNull TextView snackBarText) {
    this.root = root;
    this.snackBarParent = snackBarParent;
    this.snackBarText = snackBarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BstToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the view is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.bst_toast, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // snackBarParent is checked before snackBarText, so it is the one reported if both are
      // absent.
      id = R.id.snackBarParent;
      CardView snackBarParent = ViewBindings.findChildViewById(rootView, id);
      if (snackBarParent == null) {
        break missingId;
      }

      id = R.id.snackBarText;
      TextView snackBarText = ViewBindings.findChildViewById(rootView, id);
      if (snackBarText == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after both lookups succeed.
      return new BstToastBinding((FrameLayout) rootView, snackBarParent, snackBarText);
    }
    // For example, a missing text view yields a message ending in id/snackBarText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

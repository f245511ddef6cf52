/*
 * Binds the toolbar layout: a ConstraintLayout root holding the ImageViews sharingButton and
 * toolbarBackButton and the TextView toolbarTitleTextView. inflate builds the tree and passes its
 * root to bind. bind looks the three children up by id in that order. If one is absent, it throws
 * a NullPointerException naming the first missing id; otherwise it returns a binding that holds
 * all of them.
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

public final class BstToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as an ImageView, so the layout must give this id to a view of that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView sharingButton;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Private; instances come only from bind, after all three lookups succeed.
   */
  private BstToolbarBinding(@NonNull ConstraintLayout root, @NonNull ImageView sharingButton,
      @NonNull ImageView toolbarBackButton, @NonNull TextView toolbarTitleTextView) {
    this.root = root;
    this.sharingButton = sharingButton;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are ignored and the caller must attach the
   * view itself.
   */
  @NonNull
  public static BstToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view stays the toolbar root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bst_toolbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id still holding the failed lookup, so the message below names the
    // exact view.
    missingId: {
      id = R.id.sharingButton;
      ImageView sharingButton = ViewBindings.findChildViewById(rootView, id);
      if (sharingButton == null) {
        break missingId;
      }

      id = R.id.toolbarBackButton;
      ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BstToolbarBinding((ConstraintLayout) rootView, sharingButton, toolbarBackButton,
          toolbarTitleTextView);
    }
    // For example, a missing back button gives a message ending in id/toolbarBackButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

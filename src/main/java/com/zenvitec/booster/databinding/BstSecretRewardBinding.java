/*
 * Binds the secret reward layout, whose ConstraintLayout root holds two SecretRewardItem views
 * with the ids left and right. Either inflate method builds the view tree and passes its root to
 * bind. bind finds both items by id and returns a binding holding them, or throws a
 * NullPointerException naming the first one that is absent.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem;

import androidx.viewbinding.ViewBindings;

public final class BstSecretRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as the custom SecretRewardItem. If the view with this id has another type, the
   * assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SecretRewardItem left;

  @NonNull
  public final SecretRewardItem right;

  private BstSecretRewardBinding(@NonNull ConstraintLayout root, @NonNull SecretRewardItem left,
      @NonNull SecretRewardItem right) {
    this.root = root;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BstSecretRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstSecretRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, affects only layout params; bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.bst_secret_reward, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstSecretRewardBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks here with id still set to the failed lookup, and the code below turns that id
    // into a resource name.
    missingId: {
      id = R.id.left;
      SecretRewardItem left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      SecretRewardItem right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // Reached only when left and right were both found.
      return new BstSecretRewardBinding((ConstraintLayout) rootView, left, right);
    }
    // For example, a missing right item gives a message ending in id/right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

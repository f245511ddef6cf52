/*
 * Wraps bst_bottom_sheet_dialog: seven child views, among them two LinearLayouts, a Button and two
 * ImageViews, under a FrameLayout root. inflate creates the views and hands the root to bind. bind
 * searches the ids in field order from bottomSheetLayout to closeButton and constructs the binding
 * only once all are found. The fields are final, so a binding keeps pointing at the views found
 * when it was bound.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The views of bst_bottom_sheet_dialog.xml that the code uses. */
public final class BstBottomSheetDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final Button confirmButton;

  /**
   * closeButton is an ImageView, not a Button; only confirmButton has the Button type.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Parameter order matches both the field order and the order in which bind finds the views.
   */
  private BstBottomSheetDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomSheetLayout, @NonNull ImageView imageView, @NonNull TextView label, @NonNull TextView title, @NonNull LinearLayout itemContainer, @NonNull Button confirmButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.imageView = imageView;
    this.label = label;
    this.title = title;
    this.itemContainer = itemContainer;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root's layout params come from it. Attaching is done by addView
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bst_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // A layout lacking both title and confirmButton reports only R.id.title, since the block is
    // left at the first null and later ids are never searched.
    missingId: {
      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      return new BstBottomSheetDialogBinding((FrameLayout) rootView, bottomSheetLayout, imageView, label, title, itemContainer, confirmButton, closeButton);
    }
    // getResourceName gives the package-qualified name of the id, so the message points at the
    // exact view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

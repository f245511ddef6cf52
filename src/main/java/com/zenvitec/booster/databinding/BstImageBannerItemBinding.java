/*
 * Wraps the banner item layout, whose root is itself an ImageView with no children to look up, so
 * bind only checks for null and casts.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.booster.R;

public final class BstImageBannerItemBinding {
  @NonNull
  private final ImageView rootView;

  private BstImageBannerItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BstImageBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstImageBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the image is added through addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.bst_image_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstImageBannerItemBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view of any type other than ImageView passes the null check and fails here with
    // ClassCastException.
    return new BstImageBannerItemBinding((ImageView) view);
  }
}

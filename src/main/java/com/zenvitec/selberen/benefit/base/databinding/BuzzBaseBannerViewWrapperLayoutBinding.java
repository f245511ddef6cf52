/*
 * Wraps an inflated banner wrapper layout whose root is a LinearLayout and exposes no child views.
 * inflate creates the view tree, and bind wraps a view that already exists.
 */
package com.zenvitec.selberen.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.selberen.benefit.base.R;

public final class BuzzBaseBannerViewWrapperLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static BuzzBaseBannerViewWrapperLayoutBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzBaseBannerViewWrapperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for parent.
    // Attaching, when requested, is a separate addView call.
    View root = inflater.inflate(R.layout.buzz_base_banner_view_wrapper_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }

    return bind(root);
  }

  public static BuzzBaseBannerViewWrapperLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      NullPointerException e = new NullPointerException("rootView");
      throw e;
    }

    // The cast throws ClassCastException when rootView is not a LinearLayout.
    return new BuzzBaseBannerViewWrapperLayoutBinding((LinearLayout) rootView);
  }

  private BuzzBaseBannerViewWrapperLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}

/*
 * Binds the in-app landing layout, a FrameLayout root holding back and option buttons, a title, a
 * progress background and a container for a web view fragment. The two inflate overloads both end
 * in bind, which searches the inflated tree for all five children in a fixed order. It returns a
 * binding only when every one is found, and otherwise throws with the name of the first missing
 * ID.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.selberen.benefit.presentation.feed.R;
import com.zenvitec.selberen.benefit.presentation.feed.R.id;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentInappLandingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final View progressbarBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout webViewFragmentContainer;

  private ZenvitecFeedFragmentInappLandingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView optionButton,
      @NonNull View progressbarBackground, @NonNull TextView title,
      @NonNull FrameLayout webViewFragmentContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.optionButton = optionButton;
    this.progressbarBackground = progressbarBackground;
    this.title = title;
    this.webViewFragmentContainer = webViewFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentInappLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentInappLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps bind working on the
    // layout's own root rather than on the parent. That is the only way the cast to FrameLayout in
    // bind can hold.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_inapp_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentInappLandingBinding bind(@NonNull View rootView) {

    int id;
    // The lookups run in declaration order, so if several children are absent, only the first is
    // reported. For example, with both optionButton and title missing, the message names
    // optionButton.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.optionButton;
      ImageView optionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.progressbarBackground;
      // This child is kept as a plain View, so no cast is applied and any view type carrying this
      // ID is accepted.
      View progressbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressbarBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webViewFragmentContainer;
      FrameLayout webViewFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewFragmentContainer == null) {
        break missingId;
      }

      // The root itself is not searched for an ID, only cast. A root that is not a FrameLayout
      // fails here with a ClassCastException, not the missing-view exception.
      return new ZenvitecFeedFragmentInappLandingBinding((FrameLayout) rootView, backButton,
          optionButton, progressbarBackground, title, webViewFragmentContainer);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects bst_banner_item's card, three text views and image to public final fields under a
 * FrameLayout root. inflate builds the layout and delegates to bind. bind looks the five ids up
 * one after another, stops with an exception naming the first one absent, and otherwise wraps all
 * five in a new binding.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The views of bst_banner_item.xml that the code uses. */
public final class BstBannerItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final TextView bannerLabelText;

  @NonNull
  public final TextView bannerTitleFirstText;

  @NonNull
  public final TextView bannerTitleSecondText;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BstBannerItemBinding(@NonNull FrameLayout rootView, @NonNull CardView bannerCardView, @NonNull TextView bannerLabelText, @NonNull TextView bannerTitleFirstText, @NonNull TextView bannerTitleSecondText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bannerCardView = bannerCardView;
    this.bannerLabelText = bannerLabelText;
    this.bannerTitleFirstText = bannerTitleFirstText;
    this.bannerTitleSecondText = bannerTitleSecondText;
    this.imageView = imageView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException from addView. With
    // false, a non-null parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.bst_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a break from any of the five checks jump to the error code with id still set
    // to the missing view, for example R.id.bannerTitleSecondText when only that view is absent.
    missingId: {
      id = R.id.bannerCardView;
      CardView bannerCardView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardView == null) {
        break missingId;
      }
      id = R.id.bannerLabelText;
      TextView bannerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (bannerLabelText == null) {
        break missingId;
      }
      id = R.id.bannerTitleFirstText;
      TextView bannerTitleFirstText = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleFirstText == null) {
        break missingId;
      }
      id = R.id.bannerTitleSecondText;
      TextView bannerTitleSecondText = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleSecondText == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // Casting rootView to FrameLayout throws ClassCastException when bind receives a root of
      // another type.
      return new BstBannerItemBinding((FrameLayout) rootView, bannerCardView, bannerLabelText, bannerTitleFirstText, bannerTitleSecondText, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

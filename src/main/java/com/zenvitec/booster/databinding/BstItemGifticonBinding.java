package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.AppResources;

import common.WindowHost;

/**
 * Binding for bst_item_gifticon. The private root and the public rootView field refer to the same
 * CardView, because bind passes one object for both. getRoot() and rootView are therefore
 * interchangeable.
 */
public final class BstItemGifticonBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView iconTextView;

  @NonNull
  public final TextView limitDateTextView;

  /**
   * This is the layout root itself, not a looked-up child, so it is never missing. Passing any
   * other view here would make it disagree with getRoot().
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final CardView tagView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTextView;

  private BstItemGifticonBinding(@NonNull CardView root, @NonNull View dividerView,
      @NonNull ImageView iconImageView, @NonNull LinearLayout iconLayout,
      @NonNull TextView iconTextView, @NonNull TextView limitDateTextView,
      @NonNull CardView rootView, @NonNull TextView tagTextView, @NonNull CardView tagView,
      @NonNull LinearLayout textLayout, @NonNull TextView titleTextView) {
    this.root = root;
    this.dividerView = dividerView;
    this.iconImageView = iconImageView;
    this.iconLayout = iconLayout;
    this.iconTextView = iconTextView;
    this.limitDateTextView = limitDateTextView;
    this.rootView = rootView;
    this.tagTextView = tagTextView;
    this.tagView = tagView;
    this.textLayout = textLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static BstItemGifticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the parent only supplies layout params for the root. When
   * attachToParent is true the root is added manually, and a null parent then throws a
   * NullPointerException.
   */
  @NonNull
  public static BstItemGifticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.bst_item_gifticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstItemGifticonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // No cast is applied, so a view of any type with this id binds as the divider.
      View dividerView = WindowHost.findChildViewById(AppResources.ViewIds.dividerView, rootView);
      if (dividerView == null) {
        id = AppResources.ViewIds.dividerView;
        break missingId;
      }

      ImageView iconImageView = (ImageView) WindowHost.findChildViewById(AppResources.ViewIds.iconImageView, rootView);
      if (iconImageView == null) {
        id = AppResources.ViewIds.iconImageView;
        break missingId;
      }

      LinearLayout iconLayout = (LinearLayout) WindowHost.findChildViewById(AppResources.ViewIds.iconLayout, rootView);
      if (iconLayout == null) {
        id = AppResources.ViewIds.iconLayout;
        break missingId;
      }

      TextView iconTextView = (TextView) WindowHost.findChildViewById(AppResources.ViewIds.iconTextView, rootView);
      if (iconTextView == null) {
        id = AppResources.ViewIds.iconTextView;
        break missingId;
      }

      TextView limitDateTextView = (TextView) WindowHost.findChildViewById(AppResources.ViewIds.limitDateTextView, rootView);
      if (limitDateTextView == null) {
        id = AppResources.ViewIds.limitDateTextView;
        break missingId;
      }

      // The root takes the place of the rootView child, so it gets no null check. The cast throws
      // a ClassCastException if the root is not a CardView, but only once the five lookups above
      // have succeeded.
      CardView rootView2 = (CardView) rootView;

      TextView tagTextView = (TextView) WindowHost.findChildViewById(AppResources.ViewIds.tagTextView, rootView);
      if (tagTextView == null) {
        id = AppResources.ViewIds.tagTextView;
        break missingId;
      }

      CardView tagView = (CardView) WindowHost.findChildViewById(AppResources.ViewIds.tagView, rootView);
      if (tagView == null) {
        id = AppResources.ViewIds.tagView;
        break missingId;
      }

      LinearLayout textLayout = (LinearLayout) WindowHost.findChildViewById(AppResources.ViewIds.textLayout, rootView);
      if (textLayout == null) {
        id = AppResources.ViewIds.textLayout;
        break missingId;
      }

      TextView titleTextView = (TextView) WindowHost.findChildViewById(AppResources.ViewIds.titleTextView, rootView);
      if (titleTextView == null) {
        id = AppResources.ViewIds.titleTextView;
        break missingId;
      }

      // rootView2 appears twice: once as the root and once as the rootView field.
      return new BstItemGifticonBinding(rootView2, dividerView, iconImageView, iconLayout,
          iconTextView, limitDateTextView, rootView2, tagTextView, tagView, textLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

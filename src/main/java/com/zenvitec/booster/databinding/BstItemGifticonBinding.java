/*
 * Binds a gifticon item layout, rooted at a CardView, to nine looked-up children: a divider, an
 * icon area, a tag, a text block, and title and date labels. The root is exposed twice, privately
 * as root, which getRoot returns, and publicly as rootView, and bind passes the same cast object
 * for both. Both inflate overloads end in bind, which returns only when every looked-up child
 * exists and otherwise throws with the first missing id.
 */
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

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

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
   * A public handle to the root itself, not a looked-up child, so it can never be the view
   * reported missing.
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

  @NonNull
  public static BstItemGifticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.bst_item_gifticon, parent, false);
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
      // dividerView is kept as a plain View with no cast, so a view of any type at this id is
      // accepted. The typed lookups below would instead throw ClassCastException on a type
      // mismatch rather than report a missing view.
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
      if (dividerView == null) {
        id = R.id.dividerView;
        break missingId;
      }

      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImageView);
      if (iconImageView == null) {
        id = R.id.iconImageView;
        break missingId;
      }

      LinearLayout iconLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.iconLayout);
      if (iconLayout == null) {
        id = R.id.iconLayout;
        break missingId;
      }

      TextView iconTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.iconTextView);
      if (iconTextView == null) {
        id = R.id.iconTextView;
        break missingId;
      }

      TextView limitDateTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.limitDateTextView);
      if (limitDateTextView == null) {
        id = R.id.limitDateTextView;
        break missingId;
      }

      // The root is cast, not searched for, so it needs no null check. The cast still throws
      // ClassCastException for a non-CardView root, but only after the first five lookups succeed.
      CardView rootView2 = (CardView) rootView;

      TextView tagTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tagTextView);
      if (tagTextView == null) {
        id = R.id.tagTextView;
        break missingId;
      }

      CardView tagView = (CardView) ViewBindings.findChildViewById(rootView, R.id.tagView);
      if (tagView == null) {
        id = R.id.tagView;
        break missingId;
      }

      LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.textLayout);
      if (textLayout == null) {
        id = R.id.textLayout;
        break missingId;
      }

      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        id = R.id.titleTextView;
        break missingId;
      }

      // rootView2 fills both the root and rootView parameters, which makes the two fields the same
      // object.
      return new BstItemGifticonBinding(rootView2, dividerView, iconImageView, iconLayout,
          iconTextView, limitDateTextView, rootView2, tagTextView, tagView, textLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a page entry layout, rooted at a ConstraintLayout, to two campaign text views and two
 * image views. It also exposes the root itself as pageEntryView. Both inflate overloads end in
 * bind, which resolves the four children below the root and throws for the first one absent. The
 * root needs no lookup.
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

public final class BstPageEntryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView campaignLabelTextView;

  @NonNull
  public final TextView campaignNameTextView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * The same object as the private rootView, so any change made through pageEntryView applies to
   * the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout pageEntryView;

  @NonNull
  public final ImageView tabButtonImageView;

  private BstPageEntryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView campaignLabelTextView, @NonNull TextView campaignNameTextView,
      @NonNull ImageView iconImageView, @NonNull ConstraintLayout pageEntryView,
      @NonNull ImageView tabButtonImageView) {
    this.rootView = rootView;
    this.campaignLabelTextView = campaignLabelTextView;
    this.campaignNameTextView = campaignNameTextView;
    this.iconImageView = iconImageView;
    this.pageEntryView = pageEntryView;
    this.tabButtonImageView = tabButtonImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstPageEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstPageEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.bst_page_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstPageEntryViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Example: with iconImageView and tabButtonImageView both missing, the break at iconImageView
    // fires first. The root cast and the last lookup are then skipped.
    missingId: {
      TextView campaignLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.campaignLabelTextView);
      if (campaignLabelTextView == null) {
        id = R.id.campaignLabelTextView;
        break missingId;
      }

      TextView campaignNameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.campaignNameTextView);
      if (campaignNameTextView == null) {
        id = R.id.campaignNameTextView;
        break missingId;
      }

      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImageView);
      if (iconImageView == null) {
        id = R.id.iconImageView;
        break missingId;
      }

      // The root is cast rather than looked up, so it never becomes the reported missing id. A
      // non-ConstraintLayout root throws ClassCastException only once the first three lookups
      // succeed.
      ConstraintLayout pageEntryView = (ConstraintLayout) rootView;

      ImageView tabButtonImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tabButtonImageView);
      if (tabButtonImageView == null) {
        id = R.id.tabButtonImageView;
        break missingId;
      }

      // pageEntryView is passed both as rootView and as pageEntryView.
      return new BstPageEntryViewBinding(pageEntryView, campaignLabelTextView,
          campaignNameTextView, iconImageView, pageEntryView, tabButtonImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

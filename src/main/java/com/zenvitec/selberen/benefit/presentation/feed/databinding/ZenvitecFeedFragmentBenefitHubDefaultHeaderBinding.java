/*
 * Binds the default header layout, whose root is a LinearLayout holding an inquiry image button
 * and a total-points text view. bind resolves the two children by ID, and the root itself serves
 * as the headerLayout field. inflate creates the layout and goes through the same bind path.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.zenvitec.selberen.benefit.presentation.feed.R;


public final class ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView inquiryButton;

  @NonNull
  public final TextView totalPointsTextView;

  private ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView inquiryButton,
      @NonNull TextView totalPointsTextView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.inquiryButton = inquiryButton;
    this.totalPointsTextView = totalPointsTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. A true value with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // headerLayout is the root itself, cast rather than looked up, so headerLayout and getRoot
      // return the same object. The cast happens before any lookup, so a root of the wrong type
      // fails with ClassCastException straight away.
      LinearLayout headerLayout = (LinearLayout) rootView;

      // Lookups run inquiry button first, then total points. If both are missing, only the inquiry
      // button is named in the error.
      id = R.id.inquiryButton;
      ImageView inquiryButton = ViewBindings.findChildViewById(rootView, id);
      if (inquiryButton == null) {
        break missingId;
      }

      id = R.id.totalPointsTextView;
      TextView totalPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsTextView == null) {
        break missingId;
      }

      return new ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding((LinearLayout) rootView,
          headerLayout, inquiryButton, totalPointsTextView);
    }
    // id holds whichever lookup broke out of the block. Its resource name is appended to the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

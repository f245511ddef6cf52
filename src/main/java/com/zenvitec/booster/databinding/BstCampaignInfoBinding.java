/*
 * Gives typed access to bst_campaign_info: two title texts, a guide message, a tooltip cover
 * LinearLayout and a tooltip cover text, under a LinearLayout root. inflate builds the tree and
 * hands it to bind. bind resolves the five ids in order and builds the binding only when every
 * view exists; otherwise it throws, naming the first missing id.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The views of bst_campaign_info.xml that the code uses. */
public final class BstCampaignInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTitleTextView;

  @NonNull
  public final TextView secondTitleTextView;

  @NonNull
  public final TextView guideMessageTextView;

  /**
   * Both tooltipCoverLayout and the root are LinearLayouts, but only this field points at a child;
   * getRoot returns the root.
   */
  @NonNull
  public final LinearLayout tooltipCoverLayout;

  @NonNull
  public final TextView tooltipCoverTextView;

  /**
   * Private; bind is the only caller, so every argument here has passed a null check.
   */
  private BstCampaignInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTitleTextView, @NonNull TextView secondTitleTextView, @NonNull TextView guideMessageTextView, @NonNull LinearLayout tooltipCoverLayout, @NonNull TextView tooltipCoverTextView) {
    this.rootView = rootView;
    this.firstTitleTextView = firstTitleTextView;
    this.secondTitleTextView = secondTitleTextView;
    this.guideMessageTextView = guideMessageTextView;
    this.tooltipCoverLayout = tooltipCoverLayout;
    this.tooltipCoverTextView = tooltipCoverTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCampaignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCampaignInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params to the root. attachToParent true then adds the root
    // through addView, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.bst_campaign_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCampaignInfoBinding bind(@NonNull View rootView) {
    int id;
    // With guideMessageTextView absent, the two title lookups succeed, id becomes
    // R.id.guideMessageTextView, and neither tooltip view is searched.
    missingId: {
      id = R.id.firstTitleTextView;
      TextView firstTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleTextView == null) {
        break missingId;
      }
      id = R.id.secondTitleTextView;
      TextView secondTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTextView == null) {
        break missingId;
      }
      id = R.id.guideMessageTextView;
      TextView guideMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideMessageTextView == null) {
        break missingId;
      }
      id = R.id.tooltipCoverLayout;
      LinearLayout tooltipCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCoverLayout == null) {
        break missingId;
      }
      id = R.id.tooltipCoverTextView;
      TextView tooltipCoverTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCoverTextView == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; another root type throws ClassCastException here.
      return new BstCampaignInfoBinding((LinearLayout) rootView, firstTitleTextView, secondTitleTextView, guideMessageTextView, tooltipCoverLayout, tooltipCoverTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

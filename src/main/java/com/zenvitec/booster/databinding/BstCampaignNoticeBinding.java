/*
 * Binds the campaign notice layout, rooted in a ConstraintLayout, to typed references for its body
 * container and title text. Callers either use one of the two inflate methods or pass an already
 * inflated view to bind. Every path ends in bind, which looks up each required child by id and
 * throws if one is absent, so a returned binding holds only non-null views.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstCampaignNoticeBinding {
  /**
   * Holds the same object as campaignNotice, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout campaignNotice;

  @NonNull
  public final LinearLayout noticeBodyLayout;

  @NonNull
  public final TextView noticeTitleTextView;

  private BstCampaignNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout campaignNotice, @NonNull LinearLayout noticeBodyLayout,
      @NonNull TextView noticeTitleTextView) {
    this.rootView = rootView;
    this.campaignNotice = campaignNotice;
    this.noticeBodyLayout = noticeBodyLayout;
    this.noticeTitleTextView = noticeTitleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCampaignNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCampaignNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the root's layout params be built against it, while false leaves
    // attaching to the addView call below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.bst_campaign_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstCampaignNoticeBinding bind(@NonNull View view) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing child is reported.
    ConstraintLayout campaignNotice = (ConstraintLayout) view;

    int id;
    // id keeps the last id tried, so the exception names the first missing child; with both
    // children absent it reports noticeBodyLayout.
    missingId: {
      id = R.id.noticeBodyLayout;
      LinearLayout noticeBodyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (noticeBodyLayout == null) {
        break missingId;
      }

      id = R.id.noticeTitleTextView;
      TextView noticeTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (noticeTitleTextView == null) {
        break missingId;
      }

      return new BstCampaignNoticeBinding((ConstraintLayout) view, campaignNotice, noticeBodyLayout,
          noticeTitleTextView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bst_attendance_campaign_view layout to typed fields so callers reach its five child
 * views without looking each one up themselves. Both inflate overloads build the layout and pass
 * its root to bind. bind finds each child by id in field order and constructs the binding only
 * when every one is present. The root has to be a LinearLayout, since bind casts it.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActionView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignInfoView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignNoticeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The views of bst_attendance_campaign_view.xml that the code uses. */
public final class BstAttendanceCampaignViewBinding {
  /**
   * Private and returned only by getRoot; its LinearLayout type rests on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CampaignInfoView campaignInfoView;

  @NonNull
  public final ImageView centerImageView;

  @NonNull
  public final CampaignActionView campaignActionView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CampaignNoticeView noticeView;

  private BstAttendanceCampaignViewBinding(@NonNull LinearLayout rootView, @NonNull CampaignInfoView campaignInfoView, @NonNull ImageView centerImageView, @NonNull CampaignActionView campaignActionView, @NonNull CalendarView calendarView, @NonNull CampaignNoticeView noticeView) {
    this.rootView = rootView;
    this.campaignInfoView = campaignInfoView;
    this.centerImageView = centerImageView;
    this.campaignActionView = campaignActionView;
    this.calendarView = calendarView;
    this.noticeView = noticeView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstAttendanceCampaignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstAttendanceCampaignViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the root take layout params from that
    // parent, while the attach happens below. attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.bst_attendance_campaign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstAttendanceCampaignViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the first null breaks out with id naming that
    // view. If calendarView is absent, the three earlier finds succeed, id holds R.id.calendarView
    // and noticeView is never looked up.
    missingId: {
      id = R.id.campaignInfoView;
      CampaignInfoView campaignInfoView = ViewBindings.findChildViewById(rootView, id);
      if (campaignInfoView == null) {
        break missingId;
      }
      id = R.id.centerImageView;
      ImageView centerImageView = ViewBindings.findChildViewById(rootView, id);
      if (centerImageView == null) {
        break missingId;
      }
      id = R.id.campaignActionView;
      CampaignActionView campaignActionView = ViewBindings.findChildViewById(rootView, id);
      if (campaignActionView == null) {
        break missingId;
      }
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      id = R.id.noticeView;
      CampaignNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }
      return new BstAttendanceCampaignViewBinding((LinearLayout) rootView, campaignInfoView, centerImageView, campaignActionView, calendarView, noticeView);
    }
    // Reaching here means a required view was not found; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

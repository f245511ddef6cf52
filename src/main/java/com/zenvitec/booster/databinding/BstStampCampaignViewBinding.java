/*
 * Binds the stamp campaign layout: a ScrollView root holding a LinearLayout with the id
 * campaignDetailLayout. inflate builds the tree and passes its root to bind. bind finds that one
 * child, or throws a NullPointerException naming its id, then casts the root and wraps both views.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstStampCampaignViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final LinearLayout campaignDetailLayout;

  /**
   * Private; only bind constructs it, once the child lookup has succeeded.
   */
  private BstStampCampaignViewBinding(@NonNull ScrollView root,
      @NonNull LinearLayout campaignDetailLayout) {
    this.root = root;
    this.campaignDetailLayout = campaignDetailLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static BstStampCampaignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstStampCampaignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, so bind receives the inflated ScrollView and not the
    // parent.
    View root = inflater.inflate(R.layout.bst_stamp_campaign_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstStampCampaignViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child; if it is absent, the error below names campaignDetailLayout.
      id = R.id.campaignDetailLayout;
      LinearLayout campaignDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after the lookup, so a missing child is reported
      // before a wrong root type would be.
      return new BstStampCampaignViewBinding((ScrollView) rootView, campaignDetailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

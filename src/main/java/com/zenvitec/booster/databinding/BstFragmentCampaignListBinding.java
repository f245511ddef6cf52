/*
 * Binds the campaign list fragment layout, a ConstraintLayout root, to its RecyclerView, ErrorView
 * and progress bar. bind resolves the three children by id and either returns a binding holding
 * all of them or throws a NullPointerException naming the first missing one. Both inflate methods
 * call it with the freshly inflated root.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.ErrorView;

import androidx.viewbinding.ViewBindings;

public final class BstFragmentCampaignListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView campaignRecyclerView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  private BstFragmentCampaignListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView campaignRecyclerView, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.campaignRecyclerView = campaignRecyclerView;
    this.errorView = errorView;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstFragmentCampaignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstFragmentCampaignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent but leaves attaching to addView below, which
    // runs only on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.bst_fragment_campaign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstFragmentCampaignListBinding bind(@NonNull View view) {
    int id;
    // campaignRecyclerView is checked first, then errorView, then progressBar; id is reassigned
    // before each lookup so the failure path knows which view broke out.
    missingId: {
      id = R.id.campaignRecyclerView;
      RecyclerView campaignRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (campaignRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a non-ConstraintLayout root
      // fails here with ClassCastException.
      return new BstFragmentCampaignListBinding((ConstraintLayout) view, campaignRecyclerView,
          errorView, progressBar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the toolbar, the swipe-refresh layout and the three container frames of
 * the home layout, all looked up once at bind time. Both inflate overloads end in bind, which
 * either returns a binding with every field non-null or throws. getRoot returns the LinearLayout
 * that the layout is inflated into.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zenvitec.booster.internal.library.ui.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The views of bst_activity_home.xml that the code uses. */
public final class BstActivityHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar campaignToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout pointContainerView;

  @NonNull
  public final FrameLayout myRewardsContainerView;

  @NonNull
  public final FrameLayout campaignContainerView;

  private BstActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar campaignToolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout pointContainerView, @NonNull FrameLayout myRewardsContainerView, @NonNull FrameLayout campaignContainerView) {
    this.rootView = rootView;
    this.campaignToolbar = campaignToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.pointContainerView = pointContainerView;
    this.myRewardsContainerView = myRewardsContainerView;
    this.campaignContainerView = campaignContainerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.bst_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so when a view is absent, id still names it after the break.
    int id;
    missingId: {
      id = R.id.campaignToolbar;
      // findChildViewById searches the root's descendants. Lookups run in field order and stop at
      // the first view not found.
      Toolbar campaignToolbar = ViewBindings.findChildViewById(rootView, id);
      if (campaignToolbar == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.pointContainerView;
      FrameLayout pointContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pointContainerView == null) {
        break missingId;
      }
      id = R.id.myRewardsContainerView;
      FrameLayout myRewardsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (myRewardsContainerView == null) {
        break missingId;
      }
      id = R.id.campaignContainerView;
      FrameLayout campaignContainerView = ViewBindings.findChildViewById(rootView, id);
      if (campaignContainerView == null) {
        break missingId;
      }
      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BstActivityHomeBinding((LinearLayout) rootView, campaignToolbar, swipeRefreshLayout, pointContainerView, myRewardsContainerView, campaignContainerView);
    }
    // Turns the numeric id into its resource name, of the form package:id/name, so the error names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

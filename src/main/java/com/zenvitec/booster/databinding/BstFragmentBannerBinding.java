/*
 * Binds the banner fragment layout, a FrameLayout root, to an index card and its text, the banner
 * RecyclerView, an ErrorView and a progress bar. Either inflate method produces the root and hands
 * it to bind. bind looks up the five children in a fixed order and returns a binding only when
 * every one is found; otherwise it throws, naming the first missing id.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.ErrorView;

import androidx.viewbinding.ViewBindings;

public final class BstFragmentBannerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bannerIndexCardView;

  @NonNull
  public final TextView bannerIndexTextView;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  private BstFragmentBannerBinding(@NonNull FrameLayout rootView,
      @NonNull CardView bannerIndexCardView, @NonNull TextView bannerIndexTextView,
      @NonNull RecyclerView bannerRecyclerView, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bannerIndexCardView = bannerIndexCardView;
    this.bannerIndexTextView = bannerIndexTextView;
    this.bannerRecyclerView = bannerRecyclerView;
    this.errorView = errorView;
    this.progressBar = progressBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstFragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstFragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params from parent without attaching; addView below
    // attaches on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.bst_fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstFragmentBannerBinding bind(@NonNull View view) {
    int id;
    // Order of checks is bannerIndexCardView, bannerIndexTextView, bannerRecyclerView, errorView,
    // progressBar; if both the RecyclerView and the progress bar are missing, the message reports
    // bannerRecyclerView.
    missingId: {
      id = R.id.bannerIndexCardView;
      CardView bannerIndexCardView = (CardView) ViewBindings.findChildViewById(view, id);
      if (bannerIndexCardView == null) {
        break missingId;
      }

      id = R.id.bannerIndexTextView;
      // The lookup searches the whole subtree under view, so the index text may sit inside the
      // card rather than directly under the root.
      TextView bannerIndexTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (bannerIndexTextView == null) {
        break missingId;
      }

      id = R.id.bannerRecyclerView;
      RecyclerView bannerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (bannerRecyclerView == null) {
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

      // The FrameLayout cast comes after all lookups, so a wrong root type shows up here as
      // ClassCastException.
      return new BstFragmentBannerBinding((FrameLayout) view, bannerIndexCardView,
          bannerIndexTextView, bannerRecyclerView, errorView, progressBar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

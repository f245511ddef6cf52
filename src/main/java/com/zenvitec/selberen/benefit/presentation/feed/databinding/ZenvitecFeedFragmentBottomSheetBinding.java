/*
 * Wraps the bottom-sheet layout so callers can reach its banner wrapper and fragment container
 * through typed fields instead of repeated lookups. Callers either inflate, which builds the view
 * tree and passes it to bind, or call bind directly on a tree they already hold. Either way, each
 * required child is resolved once, and construction fails at once if any child is absent.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.selberen.benefit.presentation.feed.R;
import com.zenvitec.selberen.benefit.presentation.feed.R.id;
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final BuzzBannerViewWrapper buzzBannerViewWrapper;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ZenvitecFeedFragmentBottomSheetBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BuzzBannerViewWrapper buzzBannerViewWrapper,
      @NonNull FrameLayout fragmentContainer) {
    this.rootLayout = rootLayout;
    this.buzzBannerViewWrapper = buzzBannerViewWrapper;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ZenvitecFeedFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still derive layout
    // parameters from it, while attaching is done separately below. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBottomSheetBinding bind(@NonNull View rootView) {

    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first child that was not found.
    missingId: {
      id = R.id.buzzBannerViewWrapper;
      BuzzBannerViewWrapper buzzBannerViewWrapper = (BuzzBannerViewWrapper) ViewBindings.findChildViewById(rootView, id);
      if (buzzBannerViewWrapper == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ZenvitecFeedFragmentBottomSheetBinding((ConstraintLayout) rootView,
          buzzBannerViewWrapper, fragmentContainer);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message names
    // the missing view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

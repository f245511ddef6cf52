/*
 * Inflates or wraps the navigation bar layout and exposes its back button, title and root
 * ConstraintLayout as fields. Both inflate overloads lead into bind. bind resolves each required
 * child by id and throws one NullPointerException naming the first id it cannot find, so a caller
 * gets either a fully populated binding or none.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.zenvitec.selberen.benefit.presentation.feed.R;

public final class ZenvitecFeedFragmentBenefitHubNaviagationBarBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  /**
   * Same object as rootView: bind casts the root view itself to ConstraintLayout and passes it for
   * both parameters.
   */
  public final ConstraintLayout layout;

  public final TextView title;

  private ZenvitecFeedFragmentBenefitHubNaviagationBarBinding(ConstraintLayout rootView,
      ImageView backButton, ConstraintLayout layout, TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.layout = layout;
    this.title = title;
  }

  public static ZenvitecFeedFragmentBenefitHubNaviagationBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubNaviagationBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply, and attaching is done by addView
    // below; with attachToParent true, parent must be non-null.
    View view = inflater.inflate(com.zenvitec.selberen.benefit.presentation.feed.R.layout.zenvitec_feed_fragment_benefit_hub_naviagation_bar, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ZenvitecFeedFragmentBenefitHubNaviagationBarBinding bind(View view) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id at the first missing
    // view; e.g. backButton found but title absent leaves R.id.title for the message below.
    missingId: {
      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
      if (backButton == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) view;

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new ZenvitecFeedFragmentBenefitHubNaviagationBarBinding((ConstraintLayout) view, backButton,
              layout, title);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }
}

/*
 * Binds the settings screen layout, exposing its back button, body container, three row layouts,
 * two chevron icons and title as final typed fields. inflate builds the tree and delegates to
 * bind. bind looks up the eight children one after another and builds the binding only after all
 * are found. Callers that already hold an inflated settings view can call bind directly, but that
 * view must be a FrameLayout containing every listed ID.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.zenvitec.selberen.benefit.presentation.feed.R;


public final class ZenvitecFeedFragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView iconChevronInquiry;

  @NonNull
  public final ImageView iconChevronPointHistory;

  @NonNull
  public final LinearLayout layoutExtAuth;

  @NonNull
  public final LinearLayout layoutInquiry;

  @NonNull
  public final LinearLayout layoutPointHistory;

  @NonNull
  public final TextView title;

  private ZenvitecFeedFragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout body,
      @NonNull ImageView iconChevronInquiry, @NonNull ImageView iconChevronPointHistory,
      @NonNull LinearLayout layoutExtAuth, @NonNull LinearLayout layoutInquiry,
      @NonNull LinearLayout layoutPointHistory, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.body = body;
    this.iconChevronInquiry = iconChevronInquiry;
    this.iconChevronPointHistory = iconChevronPointHistory;
    this.layoutExtAuth = layoutExtAuth;
    this.layoutInquiry = layoutInquiry;
    this.layoutPointHistory = layoutPointHistory;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When attachToParent is true, it is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentSettingsBinding bind(@NonNull View rootView) {

    int id;
    // A labeled block stands in for eight nested null checks. Each failed lookup breaks out with
    // id pointing at the view that was not found, and the code after the block turns that into the
    // exception.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // body is looked up among the root's descendants like the others. Rows inside it can still
      // be found directly from rootView because the search covers the whole subtree.
      id = R.id.body;
      LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.iconChevronInquiry;
      ImageView iconChevronInquiry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconChevronInquiry == null) {
        break missingId;
      }

      id = R.id.iconChevronPointHistory;
      ImageView iconChevronPointHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconChevronPointHistory == null) {
        break missingId;
      }

      id = R.id.layoutExtAuth;
      LinearLayout layoutExtAuth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExtAuth == null) {
        break missingId;
      }

      id = R.id.layoutInquiry;
      LinearLayout layoutInquiry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInquiry == null) {
        break missingId;
      }

      id = R.id.layoutPointHistory;
      LinearLayout layoutPointHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPointHistory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor is private, so this call, reached only when all eight lookups succeeded,
      // is the single way to get an instance. Every public field is therefore non-null.
      return new ZenvitecFeedFragmentSettingsBinding((FrameLayout) rootView, backButton, body,
          iconChevronInquiry, iconChevronPointHistory, layoutExtAuth, layoutInquiry,
          layoutPointHistory, title);
    }
    // The exception text is the fixed prefix followed by the full resource name, such as a
    // package-qualified id/title entry, taken from the ID the last lookup set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

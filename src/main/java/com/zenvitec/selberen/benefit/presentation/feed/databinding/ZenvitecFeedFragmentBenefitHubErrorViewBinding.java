/*
 * Binds a reusable error panel: an image, title and description text, and a tappable shrink-layout
 * button that holds both a text label and an animation view. bind resolves the six child lookups
 * in sequence, and the LinearLayout root doubles as rootLayout. Either inflate overload builds the
 * layout and delegates to bind, so every way of getting an instance goes through the same
 * missing-view check.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.zenvitec.selberen.benefit.presentation.feed.R;
import com.zenvitec.buzzresource.ZenvitecShrinkLayout;
import com.airbnb.lottie.LottieAnimationView;


public final class ZenvitecFeedFragmentBenefitHubErrorViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZenvitecShrinkLayout button;

  /**
   * The button's animation view is bound alongside its label. Which of the two is visible at a
   * given time is up to the caller, since nothing here sets visibility.
   */
  @NonNull
  public final LottieAnimationView buttonLoadingView;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView title;

  private ZenvitecFeedFragmentBenefitHubErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull ZenvitecShrinkLayout button, @NonNull LottieAnimationView buttonLoadingView,
      @NonNull TextView buttonTextView, @NonNull TextView description, @NonNull ImageView image,
      @NonNull LinearLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.buttonLoadingView = buttonLoadingView;
    this.buttonTextView = buttonTextView;
    this.description = description;
    this.image = image;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubErrorViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubErrorViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, if given, only supplies layout parameters, and it must
    // be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is button, buttonLoadingView, buttonTextView, description, image, title. The
      // first null stops the scan, so at most one missing ID is reported per call.
      id = R.id.button;
      ZenvitecShrinkLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonLoadingView;
      LottieAnimationView buttonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoadingView == null) {
        break missingId;
      }

      id = R.id.buttonTextView;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast and not looked up, so it leaves id untouched and
      // cannot trigger the missing-view branch. A root that is not a LinearLayout throws
      // ClassCastException at this point, after four of the six lookups have already run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ZenvitecFeedFragmentBenefitHubErrorViewBinding((LinearLayout) rootView, button,
          buttonLoadingView, buttonTextView, description, image, rootLayout, title);
    }
    // For example, if the description view is missing, the block breaks with id equal to
    // R.id.description, and the message ends with ":id/description".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one event-zone entry: an icon that holds either an image or an animation, a description
 * label, a red-dot image, and an extra view tied to the dot. The entry's ConstraintLayout root is
 * also exposed as eventButtonLayout. The benefit hub screen binding calls bind on two separate
 * included copies of this layout, so each instance refers only to views under its own root.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.ImageOrLottieView;
import androidx.viewbinding.ViewBindings;
import com.zenvitec.selberen.benefit.presentation.feed.R;


public final class ZenvitecFeedFragmentBenefitHubEventZoneItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View with no narrower type. Only its presence is checked; nothing here reads
   * its state.
   */
  @NonNull
  public final View dummyForRedDot;

  @NonNull
  public final TextView eventButtonDescription;

  @NonNull
  public final ImageOrLottieView eventButtonIcon;

  @NonNull
  public final ConstraintLayout eventButtonLayout;

  @NonNull
  public final ImageView eventButtonRedDot;

  private ZenvitecFeedFragmentBenefitHubEventZoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dummyForRedDot, @NonNull TextView eventButtonDescription,
      @NonNull ImageOrLottieView eventButtonIcon, @NonNull ConstraintLayout eventButtonLayout,
      @NonNull ImageView eventButtonRedDot) {
    this.rootView = rootView;
    this.dummyForRedDot = dummyForRedDot;
    this.eventButtonDescription = eventButtonDescription;
    this.eventButtonIcon = eventButtonIcon;
    this.eventButtonLayout = eventButtonLayout;
    this.eventButtonRedDot = eventButtonRedDot;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubEventZoneItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubEventZoneItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by addView after inflation, not by the inflater.
    // A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_event_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubEventZoneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run dummyForRedDot, eventButtonDescription, eventButtonIcon, eventButtonRedDot.
      // When called from the hub screen binding, a failure here surfaces as that screen's bind
      // throwing an error with this inner ID.
      id = R.id.dummyForRedDot;
      View dummyForRedDot = ViewBindings.findChildViewById(rootView, id);
      if (dummyForRedDot == null) {
        break missingId;
      }

      id = R.id.eventButtonDescription;
      TextView eventButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventButtonDescription == null) {
        break missingId;
      }

      id = R.id.eventButtonIcon;
      ImageOrLottieView eventButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventButtonIcon == null) {
        break missingId;
      }

      // eventButtonLayout is the root cast directly, so it equals getRoot. The cast comes after
      // three lookups have passed, and a non-ConstraintLayout root fails here with
      // ClassCastException.
      ConstraintLayout eventButtonLayout = (ConstraintLayout) rootView;

      id = R.id.eventButtonRedDot;
      ImageView eventButtonRedDot = ViewBindings.findChildViewById(rootView, id);
      if (eventButtonRedDot == null) {
        break missingId;
      }

      return new ZenvitecFeedFragmentBenefitHubEventZoneItemBinding((ConstraintLayout) rootView,
          dummyForRedDot, eventButtonDescription, eventButtonIcon, eventButtonLayout,
          eventButtonRedDot);
    }
    // If the red dot is absent, id was last set to R.id.eventButtonRedDot, so that name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

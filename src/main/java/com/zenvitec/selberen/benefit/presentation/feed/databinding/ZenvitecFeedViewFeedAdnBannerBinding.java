/*
 * Inflates the zenvitec_feed_view_feed_adn_banner layout and collects its views into one immutable
 * holder. inflate builds the view tree and passes its root to bind. bind checks each required
 * child id in a fixed order, then either returns the filled holder or stops at the first id it
 * cannot find. The FrameLayout root is stored twice: as the private root that getRoot returns and
 * as the public containerView, so both names refer to the same object. Instances share no state,
 * and no call order is needed beyond calling bind on a tree built from this layout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.selberen.benefit.presentation.feed.R;
import com.zenvitec.buzzresource.ZenvitecCtaView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of the zenvitec_feed_view_feed_adn_banner layout. Every public
 * field is non-null once bind returns, because bind throws instead of building a partial binding.
 */
public final class ZenvitecFeedViewFeedAdnBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the root, not by searching the children.
   */
  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final ZenvitecCtaView ctaView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final CardView mediaViewContainer;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout titleLayout;

  private ZenvitecFeedViewFeedAdnBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerView, @NonNull ZenvitecCtaView ctaView,
      @NonNull ImageView imageIcon, @NonNull CardView mediaViewContainer,
      @NonNull TextView textDescription, @NonNull TextView textTitle,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.ctaView = ctaView;
    this.imageIcon = imageIcon;
    this.mediaViewContainer = mediaViewContainer;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedViewFeedAdnBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedAdnBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the root's layout params
    // while still returning the layout's own root, which bind needs to cast. Attaching is then
    // done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_adn_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedAdnBannerBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing child could be reported.
      FrameLayout containerView = (FrameLayout) rootView;

      id = R.id.ctaView;
      ZenvitecCtaView ctaView = (ZenvitecCtaView) ViewBindings.findChildViewById(rootView, id);
      if (ctaView == null) {
        // Each break skips the remaining lookups and the constructor, so the value left in id is
        // the first absent id in this order.
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.mediaViewContainer;
      CardView mediaViewContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ZenvitecFeedViewFeedAdnBannerBinding((FrameLayout) rootView, containerView, ctaView,
          imageIcon, mediaViewContainer, textDescription, textTitle, titleLayout);
    }
    // For example, if only textTitle is absent, id holds R.id.textTitle here and getResourceName
    // returns its full package:id/textTitle name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.selberen.benefit.presentation.feed.FeedResources;
import com.zenvitec.selberen.benefit.presentation.feed.FeedResources.ViewIds;
import com.zenvitec.selberen.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.selberen.benefit.presentation.media.MediaView;
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView;

import viewutils.ViewLookup;

/**
 * Binds the feed ad layout. The root NativeAdView is also exposed as nativeAdContainerView, so
 * both fields hold the same object.
 */
public final class ZenvitecFeedViewFeedAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final DefaultCtaView ctaView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ImageView mediaViewPlaceHolder;

  @NonNull
  public final NativeAdView nativeAdContainerView;

  @NonNull
  public final LinearLayout sponsoredLayout;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout titleLayout;

  private ZenvitecFeedViewFeedAdBinding(@NonNull NativeAdView rootView,
      @NonNull DefaultCtaView ctaView, @NonNull ImageView imageIcon, @NonNull MediaView mediaView,
      @NonNull ImageView mediaViewPlaceHolder, @NonNull NativeAdView nativeAdContainerView,
      @NonNull LinearLayout sponsoredLayout, @NonNull TextView textDescription,
      @NonNull TextView textTitle, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.ctaView = ctaView;
    this.imageIcon = imageIcon;
    this.mediaView = mediaView;
    this.mediaViewPlaceHolder = mediaViewPlaceHolder;
    this.nativeAdContainerView = nativeAdContainerView;
    this.sponsoredLayout = sponsoredLayout;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static ZenvitecFeedViewFeedAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; the root is added by hand when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ZenvitecFeedViewFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(FeedResources.layout.zenvitec_feed_view_feed_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child lookup is required, and the root must be a NativeAdView.
   */
  @NonNull
  public static ZenvitecFeedViewFeedAdBinding bind(@NonNull View rootView) {

    // Holds the id of the lookup in progress, so the exception names the first missing view.
    int id;
    missingId: {
      id = ViewIds.ctaView;
      DefaultCtaView ctaView = (DefaultCtaView) ViewLookup.findView(id, rootView);
      if (ctaView == null) {
        break missingId;
      }

      id = ViewIds.imageIcon;
      ImageView imageIcon = (ImageView) ViewLookup.findView(id, rootView);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.mediaView;
      MediaView mediaView = (MediaView) ViewLookup.findView(id, rootView);
      if (mediaView == null) {
        break missingId;
      }

      id = ViewIds.mediaViewPlaceHolder;
      ImageView mediaViewPlaceHolder = (ImageView) ViewLookup.findView(id, rootView);
      if (mediaViewPlaceHolder == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so id is left unchanged and this step
      // cannot take the missing-view path. A root that is not a NativeAdView throws
      // ClassCastException instead.
      NativeAdView nativeAdContainerView = (NativeAdView) rootView;

      id = ViewIds.sponsoredLayout;
      LinearLayout sponsoredLayout = (LinearLayout) ViewLookup.findView(id, rootView);
      if (sponsoredLayout == null) {
        break missingId;
      }

      id = ViewIds.textDescription;
      TextView textDescription = (TextView) ViewLookup.findView(id, rootView);
      if (textDescription == null) {
        break missingId;
      }

      id = ViewIds.textTitle;
      TextView textTitle = (TextView) ViewLookup.findView(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.titleLayout;
      LinearLayout titleLayout = (LinearLayout) ViewLookup.findView(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView and nativeAdContainerView are passed separately but are one instance. Keep
      // arguments in constructor order, since several share types (ImageView, TextView,
      // LinearLayout).
      return new ZenvitecFeedViewFeedAdBinding((NativeAdView) rootView, ctaView, imageIcon,
          mediaView, mediaViewPlaceHolder, nativeAdContainerView, sponsoredLayout, textDescription,
          textTitle, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

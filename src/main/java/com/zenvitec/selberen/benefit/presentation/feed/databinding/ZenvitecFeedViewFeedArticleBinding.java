package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.selberen.benefit.presentation.article.NativeArticleView;
import com.zenvitec.selberen.benefit.presentation.feed.FeedResources;
import com.zenvitec.selberen.benefit.presentation.media.MediaView;

import common.WindowHost;

/**
 * Binding for the article layout, whose root is a NativeArticleView. bind casts the root, so a
 * layout with another root type fails with ClassCastException.
 */
public final class ZenvitecFeedViewFeedArticleBinding implements ViewBinding {
  @NonNull
  private final NativeArticleView rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView textChannel;

  @NonNull
  public final TextView textTimestamp;

  @NonNull
  public final TextView textTitle;

  private ZenvitecFeedViewFeedArticleBinding(@NonNull NativeArticleView rootView,
      @NonNull ImageView imageIcon, @NonNull MediaView mediaView, @NonNull TextView textChannel,
      @NonNull TextView textTimestamp, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.mediaView = mediaView;
    this.textChannel = textChannel;
    this.textTimestamp = textTimestamp;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NativeArticleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedViewFeedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Passing parent with attach false lets the
   * inflater give the root layout params for it without adding it twice.
   */
  @NonNull
  public static ZenvitecFeedViewFeedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(FeedResources.layout.zenvitec_feed_view_feed_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedArticleBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks to the throw. A later missing view is
    // reported only once the earlier ones are present.
    missingId: {
      id = FeedResources.id.imageIcon;
      ImageView imageIcon = (ImageView) WindowHost.findChildViewById(id, rootView);
      if (imageIcon == null) {
        break missingId;
      }

      id = FeedResources.id.mediaView;
      MediaView mediaView = (MediaView) WindowHost.findChildViewById(id, rootView);
      if (mediaView == null) {
        break missingId;
      }

      id = FeedResources.id.textChannel;
      TextView textChannel = (TextView) WindowHost.findChildViewById(id, rootView);
      if (textChannel == null) {
        break missingId;
      }

      id = FeedResources.id.textTimestamp;
      TextView textTimestamp = (TextView) WindowHost.findChildViewById(id, rootView);
      if (textTimestamp == null) {
        break missingId;
      }

      id = FeedResources.id.textTitle;
      TextView textTitle = (TextView) WindowHost.findChildViewById(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      return new ZenvitecFeedViewFeedArticleBinding((NativeArticleView) rootView, imageIcon,
          mediaView, textChannel, textTimestamp, textTitle);
    }
    // A missing view surfaces as a NullPointerException naming the resource, never as a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

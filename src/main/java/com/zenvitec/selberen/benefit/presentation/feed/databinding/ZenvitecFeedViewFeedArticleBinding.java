/*
 * Inflates the zenvitec_feed_view_feed_article layout, whose root is a NativeArticleView, and
 * binds its icon, media and text views into final public fields. inflate creates the tree and
 * hands its root to bind. bind looks up five child ids in turn and throws a NullPointerException
 * naming the first one missing; the holder is built only when all five are found. The root cast
 * happens last, in the constructor call, so a wrong root type shows up only after every child
 * lookup has passed.
 */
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
import com.zenvitec.selberen.benefit.presentation.feed.R;
import com.zenvitec.selberen.benefit.presentation.media.MediaView;

import androidx.viewbinding.ViewBindings;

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

  @NonNull
  public static ZenvitecFeedViewFeedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching is a separate step, so the View
    // returned here is the layout root that bind casts to NativeArticleView.
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedArticleBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Any break out of this block lands at the message code below with id still set to the lookup
    // that failed; reaching the return means all five views were found.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.textChannel;
      TextView textChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textChannel == null) {
        break missingId;
      }

      id = R.id.textTimestamp;
      TextView textTimestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTimestamp == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a NativeArticleView throws ClassCastException here rather than the
      // missing-id NullPointerException.
      return new ZenvitecFeedViewFeedArticleBinding((NativeArticleView) rootView, imageIcon,
          mediaView, textChannel, textTimestamp, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the zenvitec_feed_view_feed_error layout and binds its title, description and image
 * inside a LinearLayout root. bind looks up the three child ids in the order description, image,
 * title. When several are absent, the description's id is the one named in the thrown
 * NullPointerException. The root is cast to LinearLayout only after all three children are found.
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
import androidx.viewbinding.ViewBinding;

import com.zenvitec.selberen.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedViewFeedErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedErrorDescription;

  @NonNull
  public final ImageView feedErrorImageView;

  @NonNull
  public final TextView feedErrorTitle;

  private ZenvitecFeedViewFeedErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedErrorDescription, @NonNull ImageView feedErrorImageView,
      @NonNull TextView feedErrorTitle) {
    this.rootView = rootView;
    this.feedErrorDescription = feedErrorDescription;
    this.feedErrorImageView = feedErrorImageView;
    this.feedErrorTitle = feedErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedViewFeedErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then attaching by hand keeps root pointing at the layout root
    // rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedErrorBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported by name.
    int id;
    // A break leaves id holding the first absent view's id; falling through to the return means no
    // view was absent.
    missingId: {
      id = R.id.feedErrorDescription;
      TextView feedErrorDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedErrorDescription == null) {
        break missingId;
      }

      id = R.id.feedErrorImageView;
      ImageView feedErrorImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (feedErrorImageView == null) {
        break missingId;
      }

      id = R.id.feedErrorTitle;
      TextView feedErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedErrorTitle == null) {
        break missingId;
      }

      return new ZenvitecFeedViewFeedErrorBinding((LinearLayout) rootView, feedErrorDescription,
          feedErrorImageView, feedErrorTitle);
    }
    // getResourceName turns the int id into a readable name such as package:id/feedErrorTitle for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the buzz_extauth_error_fragment layout. inflate builds it, optionally adding it under a
 * parent, and bind looks up the one required child, the retry button, and exposes it as a public
 * field beside the LinearLayout root. If the retry view is missing, bind throws a
 * NullPointerException that names its resource.
 */
package com.zenvitec.selberen.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvitec.buzzresource.ZenvitecButton;
import com.zenvitec.selberen.benefit.extauth.R;

import androidx.viewbinding.ViewBindings;

public final class BuzzExtauthErrorFragmentBinding {
  private final LinearLayout rootView;

  public final ZenvitecButton retryButton;

  private BuzzExtauthErrorFragmentBinding(LinearLayout rootView,
      ZenvitecButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthErrorFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthErrorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buzz_extauth_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthErrorFragmentBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the missing view's
    // id, so the single error path after the block can name that view.
    missingId: {
      id = R.id.retryButton;
      ZenvitecButton retryButton = (ZenvitecButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Once the retry button is found, a root that is not a LinearLayout still fails here with
      // ClassCastException.
      return new BuzzExtauthErrorFragmentBinding((LinearLayout) rootView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

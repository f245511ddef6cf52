/*
 * Binds the buzz_extauth_loading_fragment layout and exposes its throbber ImageView next to the
 * LinearLayout root. inflate builds the tree and passes the root to bind, which finds the throbber
 * or throws a NullPointerException naming the missing id.
 */
package com.zenvitec.selberen.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvitec.selberen.benefit.extauth.R;

import androidx.viewbinding.ViewBindings;

public final class BuzzExtauthLoadingFragmentBinding {
  private final LinearLayout rootView;

  public final ImageView throbber;

  private BuzzExtauthLoadingFragmentBinding(LinearLayout rootView,
      ImageView throbber) {
    this.rootView = rootView;
    this.throbber = throbber;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthLoadingFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthLoadingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added to the parent by hand only
    // when attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.buzz_extauth_loading_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthLoadingFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.throbber;
      ImageView throbber = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (throbber == null) {
        break missingId;
      }

      // The root cast runs only after the throbber lookup has succeeded, so a root of another type
      // fails with ClassCastException, not the missing-view error.
      return new BuzzExtauthLoadingFragmentBinding((LinearLayout) rootView, throbber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

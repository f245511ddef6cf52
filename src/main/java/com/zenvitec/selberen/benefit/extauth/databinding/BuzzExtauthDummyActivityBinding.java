/*
 * Wraps the FrameLayout root of the buzz_extauth_dummy_activity layout, with no child views to
 * bind. inflate builds the view tree and hands its root to bind, and getRoot returns it.
 */
package com.zenvitec.selberen.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvitec.selberen.benefit.extauth.R;

public final class BuzzExtauthDummyActivityBinding {
  private final FrameLayout rootView;

  private BuzzExtauthDummyActivityBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthDummyActivityBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthDummyActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buzz_extauth_dummy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthDummyActivityBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a FrameLayout fails here with ClassCastException.
    return new BuzzExtauthDummyActivityBinding((FrameLayout) rootView);
  }
}

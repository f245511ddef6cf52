/*
 * Wraps the FrameLayout root of the buzz_extauth_comeback_dummy_activity layout, which binds no
 * child views. Callers create it with an inflate method or wrap an existing view with bind, then
 * read the root back through getRoot.
 */
package com.zenvitec.selberen.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvitec.selberen.benefit.extauth.R;

public final class BuzzExtauthComebackDummyActivityBinding {
  private final FrameLayout rootView;

  private BuzzExtauthComebackDummyActivityBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthComebackDummyActivityBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthComebackDummyActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, so bind can
    // cast it. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.buzz_extauth_comeback_dummy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthComebackDummyActivityBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BuzzExtauthComebackDummyActivityBinding((FrameLayout) rootView);
  }
}

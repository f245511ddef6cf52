/*
 * Binds the buzz_extauth_fragment layout, whose LinearLayout root holds one required FrameLayout
 * exposed as the public container field. inflate creates the view tree and hands its root to bind,
 * which looks up the container and builds the binding, or throws if the container is absent.
 */
package com.zenvitec.selberen.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenvitec.selberen.benefit.extauth.R;

import androidx.viewbinding.ViewBindings;

public final class BuzzExtauthFragmentBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  private BuzzExtauthFragmentBinding(LinearLayout rootView,
      FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buzz_extauth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new BuzzExtauthFragmentBinding((LinearLayout) rootView, container);
    }
    // Reached only through the break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, so the message ends in id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

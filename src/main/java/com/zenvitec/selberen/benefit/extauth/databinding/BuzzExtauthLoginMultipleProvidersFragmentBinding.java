/*
 * Binds the buzz_extauth_login_multiple_providers_fragment layout. It exposes the app-install and
 * terms-of-service texts, the title and the RecyclerView of auth providers as public final fields
 * on a LinearLayout root. inflate creates the tree and passes its root to bind, which resolves
 * each view in a fixed order and builds the binding only when all four are found. Each field is
 * set once in the private constructor, and the binding holds no other state.
 */
package com.zenvitec.selberen.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.selberen.benefit.extauth.R;

import androidx.viewbinding.ViewBindings;

public final class BuzzExtauthLoginMultipleProvidersFragmentBinding {
  private final LinearLayout rootView;

  public final TextView appInstall;

  public final RecyclerView authProvidersView;

  public final TextView termsOfService;

  public final TextView title;

  private BuzzExtauthLoginMultipleProvidersFragmentBinding(LinearLayout rootView,
      TextView appInstall, RecyclerView authProvidersView,
      TextView termsOfService, TextView title) {
    this.rootView = rootView;
    this.appInstall = appInstall;
    this.authProvidersView = authProvidersView;
    this.termsOfService = termsOfService;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthLoginMultipleProvidersFragmentBinding inflate(
      LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthLoginMultipleProvidersFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buzz_extauth_login_multiple_providers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthLoginMultipleProvidersFragmentBinding bind(View rootView) {
    // id is overwritten before each lookup, so at the first null it names that view. For example,
    // if appInstall and authProvidersView are found but termsOfService is not, the break leaves id
    // equal to R.id.termsOfService, the message ends in id/termsOfService, and title is never
    // looked up.
    int id;
    missingId: {
      id = R.id.appInstall;
      TextView appInstall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appInstall == null) {
        break missingId;
      }

      id = R.id.authProvidersView;
      RecyclerView authProvidersView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (authProvidersView == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BuzzExtauthLoginMultipleProvidersFragmentBinding((LinearLayout) rootView, appInstall,
          authProvidersView, termsOfService, title);
    }
    // getResourceName resolves the id left over from the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

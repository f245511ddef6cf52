/*
 * Binds the buzz_extauth_login_single_provider_fragment layout. It exposes seven required views on
 * a LinearLayout root: the title and description texts, the auth-provider and publisher icons, the
 * login button, and the app-install and terms-of-service texts. inflate builds the view tree and
 * hands its root to bind, which looks up each view in turn and returns a binding only if none is
 * missing. The fields are final and set once, so a binding always refers to the views of the one
 * root it was made from.
 */
package com.zenvitec.selberen.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.buzzresource.ZenvitecButton;
import com.zenvitec.selberen.benefit.extauth.R;

import androidx.viewbinding.ViewBindings;

public final class BuzzExtauthLoginSingleProviderFragmentBinding {
  private final LinearLayout rootView;

  public final TextView appInstall;

  public final ImageView authProviderIcon;

  public final TextView description;

  public final ZenvitecButton loginButton;

  public final ImageView publisherIcon;

  public final TextView termsOfService;

  public final TextView title;

  /**
   * Private, so instances come only from bind after every view has been found non-null; no public
   * field of a returned binding is ever null.
   */
  private BuzzExtauthLoginSingleProviderFragmentBinding(LinearLayout rootView,
      TextView appInstall, ImageView authProviderIcon,
      TextView description, ZenvitecButton loginButton,
      ImageView publisherIcon, TextView termsOfService,
      TextView title) {
    this.rootView = rootView;
    this.appInstall = appInstall;
    this.authProviderIcon = authProviderIcon;
    this.description = description;
    this.loginButton = loginButton;
    this.publisherIcon = publisherIcon;
    this.termsOfService = termsOfService;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthLoginSingleProviderFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthLoginSingleProviderFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind needs to cast. Attaching by
    // hand afterwards keeps that return value the same whether or not attachToParent is set, but a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.buzz_extauth_login_single_provider_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthLoginSingleProviderFragmentBinding bind(View rootView) {
    // Lookups run in the order appInstall, authProviderIcon, description, loginButton,
    // publisherIcon, termsOfService, title, and stop at the first null. If only publisherIcon is
    // absent, the four views before it are found, id is left at R.id.publisherIcon, and the
    // exception names that id, while termsOfService and title are never searched for.
    int id;
    missingId: {
      id = R.id.appInstall;
      TextView appInstall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appInstall == null) {
        break missingId;
      }

      id = R.id.authProviderIcon;
      ImageView authProviderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (authProviderIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loginButton;
      // The cast fails with ClassCastException, not the missing-ID error, if a view with this id
      // exists but is not a ZenvitecButton.
      ZenvitecButton loginButton = (ZenvitecButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.publisherIcon;
      ImageView publisherIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (publisherIcon == null) {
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

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new BuzzExtauthLoginSingleProviderFragmentBinding((LinearLayout) rootView, appInstall,
          authProviderIcon, description, loginButton, publisherIcon, termsOfService, title);
    }
    // Only the first missing view is reported, even if later ones would also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the buzz_extauth_provider_item layout, one row showing an auth provider's icon and name on
 * a LinearLayout root. inflate creates the row, adding it to a parent only on request, and bind
 * finds both children and wraps them with the root, throwing a NullPointerException that names the
 * first missing one.
 */
package com.zenvitec.selberen.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.selberen.benefit.extauth.R;

import androidx.viewbinding.ViewBindings;

public final class BuzzExtauthProviderItemBinding {
  private final LinearLayout rootView;

  public final ImageView authProviderIcon;

  public final TextView authProviderName;

  private BuzzExtauthProviderItemBinding(LinearLayout rootView,
      ImageView authProviderIcon, TextView authProviderName) {
    this.rootView = rootView;
    this.authProviderIcon = authProviderIcon;
    this.authProviderName = authProviderName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthProviderItemBinding inflate(LayoutInflater inflater) {
    // Creates a row with no parent, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthProviderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buzz_extauth_provider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthProviderItemBinding bind(View rootView) {
    // The icon is looked up before the name. If both are missing, id still holds
    // R.id.authProviderIcon at the break, so only the icon's id appears in the message and the
    // name is never searched for.
    int id;
    missingId: {
      id = R.id.authProviderIcon;
      ImageView authProviderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (authProviderIcon == null) {
        break missingId;
      }

      id = R.id.authProviderName;
      TextView authProviderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authProviderName == null) {
        break missingId;
      }

      // Built only when both lookups return non-null. A root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new BuzzExtauthProviderItemBinding((LinearLayout) rootView, authProviderIcon,
          authProviderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

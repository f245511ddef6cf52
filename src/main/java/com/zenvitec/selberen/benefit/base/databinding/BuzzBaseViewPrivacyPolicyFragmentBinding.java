/*
 * Binds the privacy policy screen, whose root is a ConstraintLayout holding a check image, an exit
 * button, a grant button of a custom layout type, and link, required and title texts. bind finds
 * those six children by id in field order and fails on the first missing one with a
 * NullPointerException carrying its resource name. The seventh field, privacyPolicyUi, is not
 * looked up: it is the root itself, so it and getRootLayout() always return the same object.
 */
package com.zenvitec.selberen.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.base.R;
import com.zenvitec.buzzresource.ZenvitecShrinkLayout;

import androidx.viewbinding.ViewBindings;

public final class BuzzBaseViewPrivacyPolicyFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView privacyPolicyCheckImageView;

  @NonNull
  public final ImageView privacyPolicyExitButton;

  @NonNull
  public final ZenvitecShrinkLayout privacyPolicyGrantButton;

  @NonNull
  public final TextView privacyPolicyLinkTextView;

  @NonNull
  public final TextView privacyPolicyRequiredTextView;

  @NonNull
  public final TextView privacyPolicyTitleTextView;

  /**
   * Same object as rootView. bind sets it from the root cast rather than from a child lookup, so
   * it can never cause a missing-view error.
   */
  @NonNull
  public final ConstraintLayout privacyPolicyUi;

  @NonNull
  public static BuzzBaseViewPrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzBaseViewPrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params for
    // parent; adding the view is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.buzz_base_view_privacy_policy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static BuzzBaseViewPrivacyPolicyFragmentBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with that view's id.
    int id;
    // Lookup order decides which id is reported. For example, if privacyPolicyExitButton and
    // privacyPolicyLinkTextView are both missing, the exception names the exit button, because it
    // is checked second and the link text fourth.
    missingId: {
      id = R.id.privacyPolicyCheckImageView;
      ImageView privacyPolicyCheckImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCheckImageView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyExitButton;
      ImageView privacyPolicyExitButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyExitButton == null) {
        break missingId;
      }

      id = R.id.privacyPolicyGrantButton;
      // If the view with this id is a different class, the cast throws ClassCastException instead
      // of breaking out to the missing-id path.
      ZenvitecShrinkLayout privacyPolicyGrantButton = (ZenvitecShrinkLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyGrantButton == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLinkTextView;
      TextView privacyPolicyLinkTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLinkTextView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyRequiredTextView;
      TextView privacyPolicyRequiredTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyRequiredTextView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTitleTextView;
      TextView privacyPolicyTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTitleTextView == null) {
        break missingId;
      }

      // No lookup here, because the root fills this role. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      ConstraintLayout privacyPolicyUi = (ConstraintLayout) rootView;

      return new BuzzBaseViewPrivacyPolicyFragmentBinding((ConstraintLayout) rootView, privacyPolicyCheckImageView, privacyPolicyExitButton, privacyPolicyGrantButton, privacyPolicyLinkTextView, privacyPolicyRequiredTextView, privacyPolicyTitleTextView, privacyPolicyUi);
    }
    // getResourceName turns the id left by the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw e;
  }

  private BuzzBaseViewPrivacyPolicyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView privacyPolicyCheckImageView, @NonNull ImageView privacyPolicyExitButton,
      @NonNull ZenvitecShrinkLayout privacyPolicyGrantButton,
      @NonNull TextView privacyPolicyLinkTextView,
      @NonNull TextView privacyPolicyRequiredTextView, @NonNull TextView privacyPolicyTitleTextView,
      @NonNull ConstraintLayout privacyPolicyUi) {
    this.rootView = rootView;
    this.privacyPolicyCheckImageView = privacyPolicyCheckImageView;
    this.privacyPolicyExitButton = privacyPolicyExitButton;
    this.privacyPolicyGrantButton = privacyPolicyGrantButton;
    this.privacyPolicyLinkTextView = privacyPolicyLinkTextView;
    this.privacyPolicyRequiredTextView = privacyPolicyRequiredTextView;
    this.privacyPolicyTitleTextView = privacyPolicyTitleTextView;
    this.privacyPolicyUi = privacyPolicyUi;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}

/*
 * Binds the referral screen's toolbar, guide text, code input, verification and complete buttons
 * and progress bar from its layout. inflate always goes through bind. bind looks the six views up
 * in field order and either returns a binding with all of them set or throws a
 * NullPointerException naming the first missing one. getRoot returns the LinearLayout root.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.zenvitec.booster.internal.library.ui.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The views of bst_activity_referral.xml that the code uses. */
public final class BstActivityReferralBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView guideMessageTextView;

  @NonNull
  public final EditText referralCodeEditText;

  @NonNull
  public final Button verificationButton;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final ProgressBar progressBar;

  private BstActivityReferralBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView guideMessageTextView, @NonNull EditText referralCodeEditText, @NonNull Button verificationButton, @NonNull Button completeButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.guideMessageTextView = guideMessageTextView;
    this.referralCodeEditText = referralCodeEditText;
    this.verificationButton = verificationButton;
    this.completeButton = completeButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attachToRoot is false. When
    // attachToParent is true, the next line adds the view instead.
    View root = inflater.inflate(R.layout.bst_activity_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityReferralBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed. id then holds the failed view's id, since
    // each step assigns it before searching.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.guideMessageTextView;
      TextView guideMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideMessageTextView == null) {
        break missingId;
      }
      id = R.id.referralCodeEditText;
      // findChildViewById casts to the declared type, so a view of another class under this id
      // throws rather than returning null.
      EditText referralCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeEditText == null) {
        break missingId;
      }
      id = R.id.verificationButton;
      Button verificationButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationButton == null) {
        break missingId;
      }
      id = R.id.completeButton;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Casting the root to LinearLayout throws if the layout's root has another type.
      return new BstActivityReferralBinding((LinearLayout) rootView, toolbar, guideMessageTextView, referralCodeEditText, verificationButton, completeButton, progressBar);
    }
    // Only reached through a break; the resource name makes the error point at one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

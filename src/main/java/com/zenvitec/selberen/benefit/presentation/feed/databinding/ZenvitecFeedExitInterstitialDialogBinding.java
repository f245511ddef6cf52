/*
 * Turns the exit-interstitial dialog layout into typed view references, so callers reach its child
 * views without their own lookups. The three-argument inflate inflates the layout, attaches it by
 * hand if asked, and hands the root to bind. The one-argument form delegates to it, and bind can
 * also be called on a root inflated elsewhere. bind resolves each child by ID in a fixed sequence
 * and passes them all to the private constructor, which only stores them. Apart from these
 * references the object keeps no state.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.presentation.feed.R;
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.zenvitec_feed_exit_interstitial_dialog, all resolved once in bind.
 * Every public field is final and non-null, so callers never re-check them. A view dropped from
 * the layout makes bind throw rather than leave a null field.
 */
public final class ZenvitecFeedExitInterstitialDialogBinding {
  /**
   * The layout's top-level view, cast in bind; the container field holds this same object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final LinearLayout adProfileView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Not found by ID: bind assigns the root itself here, so container and root are one object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView ctaTextView;

  @NonNull
  public final FrameLayout ctaViewContainer;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ConstraintLayout exitContainer;

  @NonNull
  public final TextView exitDescriptionTextView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CardView interstitialCardView;

  @NonNull
  public final ImageView mediaImagePlaceHolder;

  @NonNull
  public final FrameLayout mediaViewContainer;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sponsoredLayout;

  @NonNull
  public final TextView stayButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reached only from bind, which has already null-checked every argument; nothing is checked
   * here.
   */
  private ZenvitecFeedExitInterstitialDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout adLayout, @NonNull LinearLayout adProfileView,
      @NonNull TextView closeButton, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout container, @NonNull TextView ctaTextView,
      @NonNull FrameLayout ctaViewContainer, @NonNull TextView descriptionTextView,
      @NonNull ConstraintLayout errorLayout, @NonNull ConstraintLayout exitContainer,
      @NonNull TextView exitDescriptionTextView, @NonNull ImageView iconView,
      @NonNull CardView interstitialCardView, @NonNull ImageView mediaImagePlaceHolder,
      @NonNull FrameLayout mediaViewContainer, @NonNull NativeAdView nativeAdView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout sponsoredLayout,
      @NonNull TextView stayButton, @NonNull TextView titleTextView) {
    this.root = root;
    this.adLayout = adLayout;
    this.adProfileView = adProfileView;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
    this.container = container;
    this.ctaTextView = ctaTextView;
    this.ctaViewContainer = ctaViewContainer;
    this.descriptionTextView = descriptionTextView;
    this.errorLayout = errorLayout;
    this.exitContainer = exitContainer;
    this.exitDescriptionTextView = exitDescriptionTextView;
    this.iconView = iconView;
    this.interstitialCardView = interstitialCardView;
    this.mediaImagePlaceHolder = mediaImagePlaceHolder;
    this.mediaViewContainer = mediaViewContainer;
    this.nativeAdView = nativeAdView;
    this.progressBar = progressBar;
    this.sponsoredLayout = sponsoredLayout;
    this.stayButton = stayButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns root with its ConstraintLayout type; getRoot returns the same object widened to View.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * With no parent the root gets no layout params from a container, and nothing is attached.
   */
  @NonNull
  public static ZenvitecFeedExitInterstitialDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedExitInterstitialDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build the root's layout params; attaching stays false so
    // the returned view is the layout's own root, which bind must receive, rather than the parent.
    View root = inflater.inflate(R.layout.zenvitec_feed_exit_interstitial_dialog, parent, false);
    // attachToParent with a null parent throws a NullPointerException at addView, so a parent is
    // required whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, or the cast throws ClassCastException
   * once the first four lookups pass. A view with a matching ID but a different class also throws
   * ClassCastException at its assignment, not the missing-view error.
   */
  @NonNull
  public static ZenvitecFeedExitInterstitialDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that ID; only a full
    // set of views reaches the return inside. With both iconView and titleTextView absent,
    // iconView is reported because it is checked first.
    missingId: {
      id = R.id.adLayout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adProfileView;
      LinearLayout adProfileView = ViewBindings.findChildViewById(rootView, id);
      if (adProfileView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast, and id keeps the last looked-up value.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ctaTextView;
      TextView ctaTextView = ViewBindings.findChildViewById(rootView, id);
      if (ctaTextView == null) {
        break missingId;
      }

      id = R.id.ctaViewContainer;
      FrameLayout ctaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaViewContainer == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.exitContainer;
      ConstraintLayout exitContainer = ViewBindings.findChildViewById(rootView, id);
      if (exitContainer == null) {
        break missingId;
      }

      id = R.id.exitDescriptionTextView;
      TextView exitDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (exitDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.interstitialCardView;
      CardView interstitialCardView = ViewBindings.findChildViewById(rootView, id);
      if (interstitialCardView == null) {
        break missingId;
      }

      id = R.id.mediaImagePlaceHolder;
      ImageView mediaImagePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (mediaImagePlaceHolder == null) {
        break missingId;
      }

      id = R.id.mediaViewContainer;
      FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sponsoredLayout;
      LinearLayout sponsoredLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredLayout == null) {
        break missingId;
      }

      id = R.id.stayButton;
      TextView stayButton = ViewBindings.findChildViewById(rootView, id);
      if (stayButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root goes in twice, as root and as container, matching the earlier cast.
      return new ZenvitecFeedExitInterstitialDialogBinding((ConstraintLayout) rootView, adLayout,
          adProfileView, closeButton, closeIcon, container, ctaTextView, ctaViewContainer,
          descriptionTextView, errorLayout, exitContainer, exitDescriptionTextView, iconView,
          interstitialCardView, mediaImagePlaceHolder, mediaViewContainer, nativeAdView,
          progressBar, sponsoredLayout, stayButton, titleTextView);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, so a
    // missing stayButton yields a message ending in id/stayButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though nothing was dereferenced, so code catching a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

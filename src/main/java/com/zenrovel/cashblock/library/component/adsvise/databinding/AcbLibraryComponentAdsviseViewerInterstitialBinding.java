/*
 * View binding for the interstitial viewer layout: a FrameLayout root holding a FrameLayout ad
 * container and a close view. bind looks up both ids in order inside a labelled block. At the
 * first one it cannot find, it leaves the block with id still set to that resource and throws a
 * NullPointerException naming it.
 */
package com.zenrovel.cashblock.library.component.adsvise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenrovel.cashblock.library.component.adsvise.R;

import androidx.viewbinding.ViewBindings;

public final class AcbLibraryComponentAdsviseViewerInterstitialBinding {
  private final FrameLayout rootView;

  public final FrameLayout adsviseContainer;

  /**
   * Typed as a plain View, so the layout may use any widget for the close control.
   */
  public final View adsviseContainerClose;

  private AcbLibraryComponentAdsviseViewerInterstitialBinding(FrameLayout rootView,
      FrameLayout adsviseContainer, View adsviseContainerClose) {
    this.rootView = rootView;
    this.adsviseContainer = adsviseContainer;
    this.adsviseContainerClose = adsviseContainerClose;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static AcbLibraryComponentAdsviseViewerInterstitialBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.acb_library_component_adsvise_viewer_interstitial, null, false);
    return bind(root);
  }

  public static AcbLibraryComponentAdsviseViewerInterstitialBinding bind(View rootView) {
    int id;
    // Breaking out keeps id pointing at the view that failed. For example, if only the close view
    // is missing, id holds adsviseContainerClose and the message names it.
    missingId: {
      id = R.id.adsviseContainer;
      FrameLayout adsviseContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsviseContainer == null) {
        break missingId;
      }
      id = R.id.adsviseContainerClose;
      View adsviseContainerClose = ViewBindings.findChildViewById(rootView, id);
      if (adsviseContainerClose == null) {
        break missingId;
      }
      return new AcbLibraryComponentAdsviseViewerInterstitialBinding((FrameLayout) rootView,
          adsviseContainer, adsviseContainerClose);
    }
    // Reached only through a break, so id is always the resource that was just looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the 320x480 house interstitial layout: a FrameLayout root holding one required
 * ImageView. inflate builds the layout without a parent and hands it to bind. bind looks the image
 * up by id and throws a NullPointerException naming the resource if the view is absent.
 */
package com.zenrovel.cashblock.library.component.adsvise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrovel.cashblock.library.component.adsvise.R;

import androidx.viewbinding.ViewBindings;

public final class AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding {
  private final FrameLayout rootView;

  public final ImageView interstitialHouseContent;

  private AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding(FrameLayout rootView,
      ImageView interstitialHouseContent) {
    this.rootView = rootView;
    this.interstitialHouseContent = interstitialHouseContent;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding inflate(
      LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false. The caller must therefore add getRoot()
    // to a container itself, and the root's layout_ attributes are not applied until it has a
    // parent.
    View root = inflater.inflate(
        R.layout.acb_library_component_adsvise_container_interstitial_house_320x480, null, false);
    return bind(root);
  }

  public static AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding bind(View rootView) {
    int id = R.id.interstitialHouseContent;
    ImageView interstitialHouseContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (interstitialHouseContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes rootView is the layout's FrameLayout root; any other view type throws
    // ClassCastException.
    return new AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding(
        (FrameLayout) rootView, interstitialHouseContent);
  }
}

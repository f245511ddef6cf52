/*
 * Binds the enable dialog layout: a root ConstraintLayout holding a card, a close button that is
 * itself a nested binding, a description, a title and an OK button of the shrink-layout type.
 * inflate always ends in bind. bind looks up five children in a fixed order and stops at the first
 * absent one with a NullPointerException naming that id. Only when every lookup succeeds is the
 * binding built.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzresource.ZenvitecShrinkLayout;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubPopEnableDialogBinding {
  private final ConstraintLayout rootView;

  public final CardView cardView;

  /**
   * Not a view but the binding of the included close-button layout, built in bind from the view
   * found under popEnableDialogCloseButton.
   */
  public final ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding popEnableDialogCloseButton;

  public final TextView popEnableDialogDescription;

  public final ZenvitecShrinkLayout popEnableDialogOKButton;

  public final TextView popEnableDialogTitle;

  private ZenvitecFeedFragmentBenefitHubPopEnableDialogBinding(ConstraintLayout rootView,
      CardView cardView,
      ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding popEnableDialogCloseButton,
      TextView popEnableDialogDescription,
      ZenvitecShrinkLayout popEnableDialogOKButton, TextView popEnableDialogTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.popEnableDialogCloseButton = popEnableDialogCloseButton;
    this.popEnableDialogDescription = popEnableDialogDescription;
    this.popEnableDialogOKButton = popEnableDialogOKButton;
    this.popEnableDialogTitle = popEnableDialogTitle;
  }

  public static ZenvitecFeedFragmentBenefitHubPopEnableDialogBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubPopEnableDialogBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root the parent's layout parameters while attaching
    // stays manual; with attachToParent true, parent must not be null.
    View view = inflater.inflate(com.zenvitec.selberen.benefit.presentation.feed.R.layout.zenvitec_feed_fragment_benefit_hub_pop_enable_dialog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ZenvitecFeedFragmentBenefitHubPopEnableDialogBinding bind(View view) {
    int id;
    missingId: {
      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
      if (cardView == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.popEnableDialogCloseButton;
      // Looked up as a plain View and handed to the nested binding's bind below, which wraps it as
      // the close-button binding.
      View popEnableDialogCloseButton = ViewBindings.findChildViewById(view, id);
      if (popEnableDialogCloseButton == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here before the remaining three
      // lookups run.
      ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding binding_popEnableDialogCloseButton = ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding.bind(popEnableDialogCloseButton);

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.popEnableDialogDescription;
      TextView popEnableDialogDescription = (TextView) ViewBindings.findChildViewById(view, id);
      if (popEnableDialogDescription == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.popEnableDialogOKButton;
      ZenvitecShrinkLayout popEnableDialogOKButton = (ZenvitecShrinkLayout) ViewBindings.findChildViewById(view, id);
      if (popEnableDialogOKButton == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.popEnableDialogTitle;
      TextView popEnableDialogTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (popEnableDialogTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ZenvitecFeedFragmentBenefitHubPopEnableDialogBinding((ConstraintLayout) view,
          cardView, binding_popEnableDialogCloseButton, popEnableDialogDescription,
          popEnableDialogOKButton, popEnableDialogTitle);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message;
    // reaching this line means one of the five lookups returned null.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }
}

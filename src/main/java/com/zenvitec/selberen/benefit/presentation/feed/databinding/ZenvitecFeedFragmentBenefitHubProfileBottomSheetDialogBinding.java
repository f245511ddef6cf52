/*
 * Binds the profile bottom sheet dialog layout. Its ConstraintLayout root holds a birth year row
 * with a spinner, a gender row with a radio group and two radio buttons, a close image, title and
 * description texts and a submit button. inflate hands the inflated root to bind, which looks up
 * ten children in alphabetical field order and throws a NullPointerException naming the first
 * missing id. The root is stored twice: in the private root field returned by getRootView and in
 * the public rootView field, both referring to one view.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzresource.ZenvitecShrinkLayout;

import androidx.viewbinding.ViewBindings;
import com.zenvitec.selberen.benefit.presentation.feed.R;

public final class ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding {
  /**
   * Returned by getRootView and getRoot; bind passes the same cast root view here and to rootView.
   */
  private final ConstraintLayout root;

  /**
   * Looked up separately from the spinner, so both ids must be present under the root for bind to
   * succeed.
   */
  public final LinearLayout profileBottomSheetDialogBirthYearLayout;

  public final Spinner profileBottomSheetDialogBirthYearSpinner;

  public final ImageView profileBottomSheetDialogCloseButton;

  public final TextView profileBottomSheetDialogDescription;

  /**
   * The two radio buttons and their RadioGroup are bound as separate fields; bind requires all
   * three ids, checking female button, gender layout, male button, then radio group.
   */
  public final RadioButton profileBottomSheetDialogGenderFemaleRadioButton;

  public final LinearLayout profileBottomSheetDialogGenderLayout;

  public final RadioButton profileBottomSheetDialogGenderMaleRadioButton;

  public final RadioGroup profileBottomSheetDialogGenderRadioGroup;

  public final ZenvitecShrinkLayout profileBottomSheetDialogSubmitButton;

  public final TextView profileBottomSheetDialogTitle;

  /**
   * Public alias of the root: bind passes the same ConstraintLayout as for root, so it is the view
   * getRootView returns.
   */
  public final ConstraintLayout rootView;

  private ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding(
      ConstraintLayout root,
      LinearLayout profileBottomSheetDialogBirthYearLayout,
      Spinner profileBottomSheetDialogBirthYearSpinner,
      ImageView profileBottomSheetDialogCloseButton,
      TextView profileBottomSheetDialogDescription,
      RadioButton profileBottomSheetDialogGenderFemaleRadioButton,
      LinearLayout profileBottomSheetDialogGenderLayout,
      RadioButton profileBottomSheetDialogGenderMaleRadioButton,
      RadioGroup profileBottomSheetDialogGenderRadioGroup,
      ZenvitecShrinkLayout profileBottomSheetDialogSubmitButton,
      TextView profileBottomSheetDialogTitle,
      ConstraintLayout rootView) {
    this.root = root;
    this.profileBottomSheetDialogBirthYearLayout = profileBottomSheetDialogBirthYearLayout;
    this.profileBottomSheetDialogBirthYearSpinner = profileBottomSheetDialogBirthYearSpinner;
    this.profileBottomSheetDialogCloseButton = profileBottomSheetDialogCloseButton;
    this.profileBottomSheetDialogDescription = profileBottomSheetDialogDescription;
    this.profileBottomSheetDialogGenderFemaleRadioButton = profileBottomSheetDialogGenderFemaleRadioButton;
    this.profileBottomSheetDialogGenderLayout = profileBottomSheetDialogGenderLayout;
    this.profileBottomSheetDialogGenderMaleRadioButton = profileBottomSheetDialogGenderMaleRadioButton;
    this.profileBottomSheetDialogGenderRadioGroup = profileBottomSheetDialogGenderRadioGroup;
    this.profileBottomSheetDialogSubmitButton = profileBottomSheetDialogSubmitButton;
    this.profileBottomSheetDialogTitle = profileBottomSheetDialogTitle;
    this.rootView = rootView;
  }

  public static ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at inflate time; when attachToParent is true the
    // root is added to parent afterwards, so parent must then be non-null.
    View view = inflater.inflate(com.zenvitec.selberen.benefit.presentation.feed.R.layout.zenvitec_feed_fragment_benefit_hub_profile_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding bind(View view) {
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was not
    // found; e.g. if the layout lacks the spinner, the row is found first, id then holds
    // profileBottomSheetDialogBirthYearSpinner and the remaining eight lookups are skipped.
    missingId: {
      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.profileBottomSheetDialogBirthYearLayout;
      LinearLayout profileBottomSheetDialogBirthYearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (profileBottomSheetDialogBirthYearLayout == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.profileBottomSheetDialogBirthYearSpinner;
      Spinner profileBottomSheetDialogBirthYearSpinner = (Spinner) ViewBindings.findChildViewById(view, id);
      if (profileBottomSheetDialogBirthYearSpinner == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.profileBottomSheetDialogCloseButton;
      ImageView profileBottomSheetDialogCloseButton = (ImageView) ViewBindings.findChildViewById(view, id);
      if (profileBottomSheetDialogCloseButton == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.profileBottomSheetDialogDescription;
      TextView profileBottomSheetDialogDescription = (TextView) ViewBindings.findChildViewById(view, id);
      if (profileBottomSheetDialogDescription == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.profileBottomSheetDialogGenderFemaleRadioButton;
      // Each result is cast to the field's declared type; a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      RadioButton profileBottomSheetDialogGenderFemaleRadioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
      if (profileBottomSheetDialogGenderFemaleRadioButton == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.profileBottomSheetDialogGenderLayout;
      LinearLayout profileBottomSheetDialogGenderLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (profileBottomSheetDialogGenderLayout == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.profileBottomSheetDialogGenderMaleRadioButton;
      RadioButton profileBottomSheetDialogGenderMaleRadioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
      if (profileBottomSheetDialogGenderMaleRadioButton == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.profileBottomSheetDialogGenderRadioGroup;
      RadioGroup profileBottomSheetDialogGenderRadioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
      if (profileBottomSheetDialogGenderRadioGroup == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.profileBottomSheetDialogSubmitButton;
      // Cast to the same shrink-layout type the enable dialog uses for its OK button; only
      // presence and class are checked here.
      ZenvitecShrinkLayout profileBottomSheetDialogSubmitButton = (ZenvitecShrinkLayout) ViewBindings.findChildViewById(view, id);
      if (profileBottomSheetDialogSubmitButton == null) {
        break missingId;
      }

      id = com.zenvitec.selberen.benefit.presentation.feed.R.id.profileBottomSheetDialogTitle;
      TextView profileBottomSheetDialogTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (profileBottomSheetDialogTitle == null) {
        break missingId;
      }

      // The root is cast twice and passed as both the first and the last argument, filling root
      // and rootView with the same object; a root of another type fails here with
      // ClassCastException.
      return new ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding((ConstraintLayout) view,
          profileBottomSheetDialogBirthYearLayout, profileBottomSheetDialogBirthYearSpinner,
          profileBottomSheetDialogCloseButton, profileBottomSheetDialogDescription,
          profileBottomSheetDialogGenderFemaleRadioButton, profileBottomSheetDialogGenderLayout,
          profileBottomSheetDialogGenderMaleRadioButton, profileBottomSheetDialogGenderRadioGroup,
          profileBottomSheetDialogSubmitButton, profileBottomSheetDialogTitle, (ConstraintLayout) view);
    }
    // Reached only when a lookup returned null; getResourceName expands the stored id to its
    // package:type/entry name for the exception text.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public View getRoot() {
    return getRootView();
  }

  /**
   * Returns the private root field; rootView holds the same view, so either may be used.
   */
  public ConstraintLayout getRootView() {
    return root;
  }
}

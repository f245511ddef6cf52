/*
 * Drives the profile bottom-sheet form, made of a birth-year spinner and a gender radio group.
 * showProfileBottomSheet sends a view event, wires the buttons, resets both inputs and animates
 * the sheet in. Each later selection change re-runs validation, which enables submit only when a
 * year parses as a number and a gender is checked. Submit and close both forward to the view model
 * and send tracking events built from the current selections.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.profile

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.TextView
import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.feed.benefithub.bottomsheet.BenefitHubPopUpViewHelper
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding
import androidx.core.content.ContextCompat as ColorResolver

class BenefitHubProfileBottomSheetViewHelper(
    private val activityContextForResource: Context,
    private val viewModel: BenefitHubFragmentViewModel,
    private val fragmentBinding: ZenvitecFeedFragmentBenefitHubBinding,
    private val profileBinding: ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding,
) {
    fun showProfileBottomSheet() {
        // Sent on every showing, because it sits before any of the setup.
        viewModel.getBiEventTracker().sendEvent_UserProfileSubmission_UserProfileFormView()

        // Consume clicks on the sheet background so they don't fall through
        profileBinding.rootView.setOnClickListener { }
        profileBinding.profileBottomSheetDialogSubmitButton.setOnClickListener {
            handleSubmitClick()
        }
        profileBinding.profileBottomSheetDialogCloseButton.setOnClickListener {
            handleCloseClick()
        }
        // The adapter is installed first, so the color update after it reads the new adapter's
        // selection.
        setupBirthYearSpinner()
        setupGenderRadioGroup()
        updateSpinnerColor()

        BenefitHubPopUpViewHelper.showBottomSheetWithAnimation(fragmentBinding, profileBinding.root)
    }

    private fun setupGenderRadioGroup() {
        // Drops a gender left over from an earlier showing. The listener set next revalidates on
        // every later change.
        profileBinding.profileBottomSheetDialogGenderRadioGroup.clearCheck()
        profileBinding.profileBottomSheetDialogGenderRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            handleGenderChanged(this, group, checkedId)
        }
    }

    private fun handleGenderChanged(helper: BenefitHubProfileBottomSheetViewHelper, group: RadioGroup?, checkedId: Int) {
        // Any gender change re-evaluates whether submit is enabled.
        helper.updateSubmitButton()
    }

    private fun handleCloseClick() {
        viewModel.onProfileBottomSheetCloseButtonClicked()
        // Reports only whether each field was filled when closing, not the values.
        viewModel.getBiEventTracker().sendEvent_UserProfileSubmission_UserProfileFormClose(getSelectedBirthYear() != null, getSelectedGender() != null)
    }

    private fun handleSubmitClick() {
        // Returns without notifying the view model when either field is missing, so it never
        // receives a partial profile even if the button was somehow clickable.
        val year = this.getSelectedBirthYear() ?: return
        val gender = this.getSelectedGender() ?: return
        viewModel.onProfileBottomSheetSubmitButtonClicked(year, gender)
        viewModel.getBiEventTracker().sendEvent_UserProfileSubmission_UserProfileFormSubmit(year, gender)
    }

    fun onBackPressed() {
        // Back takes the same view-model path as the close button but sends no close event.
        viewModel.onProfileBottomSheetCloseButtonClicked()
    }

    private fun getSelectedBirthYear(): Int? {
        // A null selection fails the cast and a non-numeric item fails toInt; both end in null.
        return try {
            (profileBinding.profileBottomSheetDialogBirthYearSpinner
                .selectedItem as String)
                .toInt()
        } catch (ignored: Exception) {
            null
        }
    }

    private fun getSelectedGender(): UserProfile.Gender? {
        return when {
            profileBinding.profileBottomSheetDialogGenderMaleRadioButton.isChecked -> UserProfile.Gender.MALE
            profileBinding.profileBottomSheetDialogGenderFemaleRadioButton.isChecked -> UserProfile.Gender.FEMALE
            else -> null
        }
    }

    private fun setupBirthYearSpinner() {
        val birthYearItems = getBirthYearItems()

        // Built over the header plus every year string, using the module's own item layout.
        val adapter = ArrayAdapter<String>(
            activityContextForResource,
            R.layout.zenvitec_feed_fragment_benefit_hub_profile_banner_year_item,
            birthYearItems
        )
        profileBinding.profileBottomSheetDialogBirthYearSpinner.adapter = adapter
        // Both callbacks revalidate and recolor, so the button state and the spinner color follow
        // every selection, including a cleared one.
        profileBinding.profileBottomSheetDialogBirthYearSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                updateSubmitButton()
                updateSpinnerColor()
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
                updateSubmitButton()
                updateSpinnerColor()
            }
        }
    }

    private fun getBirthYearItems(): List<String> {
        val header = activityContextForResource.getString(
            R.string.zenvitec_feed_benefit_hub_profile_bottom_sheet_birth_year_select
        )
        // Constructs the use case and calls its invoke operator in a single expression.
        val birthYears = GetBirthYearListUseCase()()

        // The header sits at index 0, so the year at spinner position i is entry i-1 of the
        // use-case list.
        return listOf(header) + birthYears
    }

    private fun isFormValid(): Boolean {
        // Both fields are required; either one missing disables submit.
        return this.getSelectedGender() != null && this.getSelectedBirthYear() != null
    }

    private fun updateSubmitButton() {
        profileBinding.profileBottomSheetDialogSubmitButton.isEnabled = isFormValid()
    }

    private fun updateSpinnerColor() {
        // Position 0, the header, uses the supportive color, and any year uses the title color.
        val color = when (profileBinding.profileBottomSheetDialogBirthYearSpinner.selectedItemPosition) {
            0 -> ColorResolver.getColor(activityContextForResource, com.zenvitec.buzzresource.R.color.zenvitec_benefit_hub_text_supportive)
            else -> ColorResolver.getColor(activityContextForResource, com.zenvitec.buzzresource.R.color.zenvitec_benefit_hub_text_title)
        }

        // BlendModeColorFilter needs API 29 or higher. Older devices use setColorFilter with the
        // PorterDuff SRC_ATOP mode, which applies the same tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            profileBinding.profileBottomSheetDialogBirthYearSpinner.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            profileBinding.profileBottomSheetDialogBirthYearSpinner.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }

        (profileBinding.profileBottomSheetDialogBirthYearSpinner.selectedView as TextView?)?.setTextColor(color)
    }
}

/*
 * Shows the consent bottom sheet and sends each tap to its view model as an intent. The view model
 * answers with observed states, which the sheet renders by dismissing itself, showing the required
 * notice, toggling the checkbox or opening the policy page. The view model is built with the
 * manager from the base component, so consent changes go through PrivacyPolicyManager.
 */
package com.zenvitec.selberen.benefit.privacy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.base.databinding.BuzzBaseViewPrivacyPolicyFragmentBinding
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyFragmentViewModel.Intent as ViewIntent
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyFragmentViewModel.ViewState

/** The consent sheet that PrivacyPolicyManager.showConsentUI opens; its view model decides. */
class PrivacyPolicyFragment : BottomSheetDialogFragment() {
    private lateinit var viewModel: PrivacyPolicyFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val privacyPolicyManager = SelbeRenBenefitBase.getInstance().benefitBaseComponent.privacyPolicyManager()
        // The factory passes the manager into the view model's constructor. ViewModelProvider
        // reuses an existing instance across configuration changes, so create runs only when none
        // exists yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PrivacyPolicyFragmentViewModel(privacyPolicyManager) as T
        }).get(PrivacyPolicyFragmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BuzzBaseViewPrivacyPolicyFragmentBinding.inflate(inflater, container, false)
        binding.privacyPolicyCheckImageView.setOnClickListener { viewModel.setIntent(ViewIntent.ToggleCheckBox) }
        binding.privacyPolicyLinkTextView.setOnClickListener { viewModel.setIntent(ViewIntent.OpenPrivacyPolicyWebView) }
        binding.privacyPolicyGrantButton.setOnClickListener { viewModel.setIntent(ViewIntent.GrantPolicyConsent) }
        binding.privacyPolicyExitButton.setOnClickListener { viewModel.setIntent(ViewIntent.RevokePolicyConsent) }
        // onCreated runs before observing, but any state it sets is still shown, because LiveData
        // gives a new observer the latest value.
        viewModel.onCreated()
        // Observing with the view's lifecycle stops updates once the view is destroyed, even if
        // the fragment lives on.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.DestroyView -> dismissAllowingStateLoss()
                is ViewState.NoticeNeedToCheckBoxChecked -> binding.privacyPolicyRequiredTextView.visibility = View.VISIBLE
                is ViewState.ToggleCheckbox -> binding.privacyPolicyCheckImageView.isSelected = state.checked
                is ViewState.OpenPrivacyPolicyWebView ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ServerUrlSettings[ServerDomain.BASE, "/privacy-policy"].url)))
                // A null state, such as before any state has been set, changes nothing.
                null -> Unit
            }
        }
        return binding.root
    }

    companion object {
        const val TAG = "PrivacyPolicyFragment"
    }
}

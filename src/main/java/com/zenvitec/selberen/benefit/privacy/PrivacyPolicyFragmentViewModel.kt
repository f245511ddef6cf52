/*
 * Runs the privacy-policy consent bottom sheet. The UI sends Intent values through setIntent into
 * a LiveData observed forever, and handleIntent sends each one to an action. Each action updates
 * the checkbox flag, grants or revokes consent through PrivacyPolicyManager, logs a tracker event
 * and publishes a ViewState. A listener registered in init on the manager's grant use case closes
 * the view when consent is accepted elsewhere. The consentHandled flag, set by agree and disagree,
 * decides whether onCleared still revokes consent.
 */
package com.zenvitec.selberen.benefit.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.zenvitec.selberen.benefit.privacy.bi.PrivacyPolicyEventTracker

class PrivacyPolicyFragmentViewModel(
    private val privacyPolicyManager: PrivacyPolicyManager,
) : ViewModel() {

    private val intentLiveData = MutableLiveData<Intent>()
    /**
     * Kept as a field so onCleared can remove the exact instance added with observeForever, which
     * has no lifecycle owner and stays attached until it is removed.
     */
    private val observer = Observer<Intent> { handleIntent(it) }
    private val stateLiveData = MutableLiveData<ViewState?>()
    /**
     * Starts unchecked, and agreePolicy grants consent only while this reads true.
     */
    private val checkedLiveData = MutableLiveData<Boolean>(false)
    private val eventTracker: PrivacyPolicyEventTracker = PrivacyPolicyEventTracker()

    /**
     * Set by an explicit agree or disagree, which lets revokeIfNotGranted skip its revoke when the
     * ViewModel is cleared.
     */
    private var consentHandled = false

    private val privacyPolicyGrantListener: PrivacyPolicyEventListener =
        object : PrivacyPolicyEventListener {
            override fun onUpdated(accepted: Boolean) {
                onPolicyUpdated(accepted)
            }
        }

    init {
        intentLiveData.observeForever(observer)
        registerGrantListener()
        // Logged once per ViewModel instance, at construction.
        eventTracker.trackEvent(
            PrivacyPolicyEventTracker.EventType.BOTTOMSHEET_SHOW,
            PrivacyPolicyEventTracker.EventName.PRIVACY_POLICY_CONSENT,
        )
    }

    val state: LiveData<ViewState?>
        get() = stateLiveData

    fun isCheckedPrivacyPolicyGrant(): LiveData<Boolean> {
        return checkedLiveData
    }

    public override fun onCleared() {
        super.onCleared()
        intentLiveData.removeObserver(observer)
        // If the user made no decision and consent is not already granted, this revokes it through
        // disagreePolicy, which also logs the disagree event and posts DestroyView.
        revokeIfNotGranted()
        unregisterGrantListener()
    }

    fun onCreated() {
        // LiveData hands its last value to each new observer, so clearing it here keeps an older
        // ViewState from being replayed.
        stateLiveData.value = null
    }

    fun setIntent(intent: Intent) {
        // setValue delivers synchronously to the forever observer, so handleIntent runs before
        // this returns, on the main thread that setValue requires.
        intentLiveData.value = intent
    }

    private fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.ToggleCheckBox -> toggleCheckBox()
            is Intent.GrantPolicyConsent -> agreePolicy()
            is Intent.RevokePolicyConsent -> disagreePolicy()
            is Intent.OpenPrivacyPolicyWebView -> openPolicyWebView()
        }
    }

    private fun agreePolicy() {
        // A null value counts as unchecked. For example, tapping agree without toggling first
        // posts NoticeNeedToCheckBoxChecked and grants nothing.
        val isChecked = checkedLiveData.value ?: false
        if (isChecked) {
            privacyPolicyManager.grantConsent()
            eventTracker.trackEvent(
                PrivacyPolicyEventTracker.EventType.BOTTOMSHEET_CLICK,
                PrivacyPolicyEventTracker.EventName.PRIVACY_POLICY_CONSENT_AGREE,
            )
            consentHandled = true
            stateLiveData.value = ViewState.DestroyView
        } else {
            stateLiveData.value = ViewState.NoticeNeedToCheckBoxChecked
        }
    }

    // Closing without any decision counts as a refusal.
    private fun revokeIfNotGranted() {
        // Both conditions must hold, so an earlier explicit decision or consent granted elsewhere
        // prevents a revoke on clear.
        if (!privacyPolicyManager.isConsentGranted() && !consentHandled) {
            disagreePolicy()
        }
    }

    private fun onPolicyUpdated(accepted: Boolean) {
        // A rejection update is ignored. On acceptance the listener removes itself, so later
        // updates cannot post more state.
        if (accepted) {
            unregisterGrantListener()
            stateLiveData.value = ViewState.DestroyView
        }
    }

    private fun openPolicyWebView() {
        stateLiveData.value = ViewState.OpenPrivacyPolicyWebView
        eventTracker.trackEvent(
            PrivacyPolicyEventTracker.EventType.BOTTOMSHEET_CLICK,
            PrivacyPolicyEventTracker.EventName.PRIVACY_POLICY_ENTER_WEBPAGE,
        )
    }

    private fun registerGrantListener() {
        privacyPolicyManager.privacyPolicyGrantUseCase.registerPrivacyPolicyUpdateListener(
            privacyPolicyGrantListener,
        )
    }

    private fun disagreePolicy() {
        privacyPolicyManager.revokeConsent()
        eventTracker.trackEvent(
            PrivacyPolicyEventTracker.EventType.BOTTOMSHEET_CLICK,
            PrivacyPolicyEventTracker.EventName.PRIVACY_POLICY_CONSENT_DISAGREE,
        )
        consentHandled = true
        stateLiveData.value = ViewState.DestroyView
    }

    private fun toggleCheckBox() {
        // Example: false becomes true and posts ToggleCheckbox(true), and a second toggle posts
        // ToggleCheckbox(false).
        val isChecked = checkedLiveData.value ?: false
        val toggledValue = !isChecked
        checkedLiveData.value = toggledValue
        stateLiveData.value = ViewState.ToggleCheckbox(toggledValue)
    }

    private fun unregisterGrantListener() {
        privacyPolicyManager.privacyPolicyGrantUseCase.unregisterPrivacyPolicyUpdateListener(
            privacyPolicyGrantListener,
        )
    }

    sealed class Intent {
        object ToggleCheckBox : Intent()
        object GrantPolicyConsent : Intent()
        object RevokePolicyConsent : Intent()
        object OpenPrivacyPolicyWebView : Intent()
    }

    /**
     * ViewState is the single output the view observes, and ToggleCheckbox carries the new
     * checkbox value.
     */
    sealed class ViewState {
        object DestroyView : ViewState()
        object NoticeNeedToCheckBoxChecked : ViewState()
        class ToggleCheckbox(val checked: Boolean) : ViewState()
        object OpenPrivacyPolicyWebView : ViewState()
    }
}

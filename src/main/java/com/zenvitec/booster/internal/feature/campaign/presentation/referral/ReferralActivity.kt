/*
 * Runs a two-step referral-code screen: the user types a code and verifies it, then authorizes it
 * and is shown a reward dialog. onCreate injects dependencies from the referral component, creates
 * the view model, wires views, subscribes to its view state and only then calls loadInitialState.
 * Each emitted state first hides the progress bar and then renders: Idle arms the verify button,
 * Verified locks the input and arms the complete button, Authorized opens the reward dialog,
 * Loading shows progress, and Error shows a toast. The click handlers read the text field and pass
 * the code to the view model; when the dialog detaches from its window the activity finishes.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider as ObjectPool
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityReferralBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignRewardMessageDialog
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModel.ViewState
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.CustomToast
import com.zenvitec.booster.internal.library.util.distinctUntilChanged
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat as ColorResolver
import javax.inject.Inject

@ReferralScope
internal class ReferralActivity : DestroyableAppCompatActivity(), CampaignRewardMessageDialog.CampaignRewardMessageDialogListener {
    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag
        = BuzzBoosterActivityTag.REFERRAL
    override fun getBuzzBoosterPage(): Page
        = Page.ReferralCode

    @Inject
    internal lateinit var viewModelFactory: ReferralViewModelFactory

    private lateinit var binding: BstActivityReferralBinding
    private lateinit var viewModel: ReferralViewModel
    private lateinit var rewardMessageDialog: CampaignRewardMessageDialog

    /**
     * Ends the screen once the reward dialog leaves the window, so the user does not land back on
     * the already-authorized form.
     */
    override fun onCampaignRewardMessageDialogDetachedFromWindow() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the referral component is null, nothing is injected and viewModelFactory stays
        // uninitialized, so the activity must finish and return before anything touches it.
        if (!injectDependencies()) {
            finish()
            return
        }

        binding = BstActivityReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewModelProvider is imported as ObjectPool; it scopes the view model to this activity,
        // so the same instance survives configuration changes.
        viewModel = ObjectPool(this, viewModelFactory).get(ReferralViewModel::class.java)

        setupViews()
        observeViewState()

        // The observer is registered first, so states produced by loading are rendered through
        // renderState.
        viewModel.loadInitialState()

        UserEventTracker.track(
            type = UserEventType.PAGE_VISIT,
            values = mapOf(UserEventValueKey.PAGE_NAME to "referral"),
        )
        UserEventTracker.trackPageSessionStart(Page.ReferralCode)
    }

    private fun setupViews() {
        binding.apply {
            toolbar.setTitle(R.string.bst_referral_title)
            toolbar.setIconOnClickListener { finish() }
            guideMessageTextView.setText(R.string.bst_referral_code_guide_message)
            referralCodeEditText.setHint(R.string.bst_referral_input_code_text)
        }
        rewardMessageDialog = CampaignRewardMessageDialog(this)
        rewardMessageDialog.listener = this
    }

    private fun injectDependencies(): Boolean {
        // The component is read twice: injection happens only when it is non-null, and the return
        // value reports that same check.
        BuzzBooster.referralComponent?.inject(this)

        return BuzzBooster.referralComponent != null
    }

    private fun observeViewState() {
        viewModel.viewState.distinctUntilChanged().observe(this) { viewState ->
            hideProgress()
            renderState(viewState)
        }
    }

    private fun renderState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Idle -> renderIdle(viewState)
            is ViewState.Verified -> renderVerified(viewState)
            is ViewState.Authorized -> renderAuthorized(viewState)
            is ViewState.Loading -> showProgress()
            is ViewState.Error -> renderError(viewState)
        }
    }

    private fun renderIdle(viewState: ViewState.Idle) {
        val primaryColor = viewState.brandColorTheme.getPrimaryColor(this)
        val primaryTextOnColor = ColorResolver.getColor(this, R.color.bst_text_overlay)
        val disabledBackgroundColor = ColorResolver.getColor(this, R.color.bst_background_moderate)
        val disabledTextColor = ColorResolver.getColor(this, R.color.bst_text_supportive)

        binding.apply {
            verificationButton.setTextColor(primaryTextOnColor)
            verificationButton.setBackgroundColor(primaryColor)
            verificationButton.setText(R.string.bst_referral_verify)
            // In Idle only verification is live; the complete button gets no listener, and its
            // disabled look comes from colors alone.
            verificationButton.setOnClickListener(::onVerifyClick)

            completeButton.setTextColor(disabledTextColor)
            completeButton.setBackgroundColor(disabledBackgroundColor)
            completeButton.setOnClickListener(null)

            // Restores normal text entry after a Verified state has locked the field.
            referralCodeEditText.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    private fun renderVerified(viewState: ViewState.Verified) {
        val primaryColor = viewState.brandColorTheme.getPrimaryColor(this)
        val secondaryVariantColor = viewState.brandColorTheme.getSecondaryVariantColor(this)
        val primaryTextOnColor = ColorResolver.getColor(this, R.color.bst_text_overlay)

        binding.apply {
            verificationButton.setTextColor(primaryColor)
            verificationButton.setBackgroundColor(secondaryVariantColor)
            verificationButton.setText(R.string.bst_referral_verify_success)
            verificationButton.setOnClickListener(null)

            completeButton.setTextColor(primaryTextOnColor)
            completeButton.setBackgroundColor(primaryColor)
            // Undoes the isClickable = false set in onAuthorizeClick, so authorization can be
            // retried.
            completeButton.isClickable = true
            completeButton.setOnClickListener(::onAuthorizeClick)

            // TYPE_NULL stops keyboard input, so the code sent to authorize matches the one that
            // was verified.
            referralCodeEditText.inputType = InputType.TYPE_NULL
        }
        // Logged on every Verified render, not on the verify click.
        UserEventTracker.track(UserEventType.REFERRAL_CODE_CONFIRMED)
    }

    private fun renderAuthorized(viewState: ViewState.Authorized) {
        rewardMessageDialog.showWithContent(
            campaignRewardMessage = viewState.campaignRewardMessage,
            color = viewState.brandColorTheme.getPrimaryColor(this),
        )

        UserEventTracker.track(UserEventType.REFERRAL_CODE_AUTHORIZED)
    }

    private fun renderError(viewState: ViewState.Error) {
        // Both a plain message and a string resource are shown when both are set; a state with
        // neither shows nothing.
        CustomToast(binding.root).apply {
            viewState.message?.let { message -> show(message) }
            viewState.messageStringRes?.let { messageRes -> show(messageRes) }
        }
        // Lets a failed authorize be retried; in an Idle state the button has no listener, so this
        // alone does not make taps do anything.
        binding.completeButton.isClickable = true
    }

    fun onVerifyClick(view: View) {
        // The raw field text is sent unchanged, so an empty field passes an empty string.
        val referralCode = binding.referralCodeEditText.text.toString()
        viewModel.verify(referralCode)
        hideKeyboard(this)
        UserEventTracker.track(UserEventType.REFERRAL_CODE_CONFIRM_BUTTON_CLICK)
    }

    fun onAuthorizeClick(view: View) {
        val referralCode = binding.referralCodeEditText.text.toString()
        // Blocks repeated taps while the request runs; a Verified or Error state sets it back.
        binding.completeButton.isClickable = false
        viewModel.authorize(referralCode)
        UserEventTracker.track(UserEventType.REFERRAL_CODE_AUTHORIZE_BUTTON_CLICK)
    }

    private fun hideKeyboard(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token; flag 0 hides the keyboard with no extra conditions.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent {
            // Carries no extras; the screen gets all its data from the view model.
            return Intent(context, ReferralActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }
    }
}

/*
 * Shows a single campaign screen. It reads a campaign id or campaign type from the launching
 * intent, loads the campaign through CampaignViewModel, and puts a view chosen by campaign type
 * into a shared container. onCreate injects dependencies from the user component; when no
 * component exists yet, it checks login on an IO thread and injects again before building the view
 * model. Once the view model exists, every resume reloads the campaign and every pause reports
 * page entry, and each view-state emission drives the loading, error and content rendering in that
 * order. The per-type views are created once per view model setup and refilled on every render.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.Observer

import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityCampaignBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToolbarComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.TransparentButton
import com.zenvitec.booster.internal.feature.component.TransparentButtonComponent
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.ui.ErrorView
import com.zenvitec.booster.internal.library.ui.toPxInt

import javax.inject.Inject

internal class CampaignActivity : DestroyableAppCompatActivity() {
    private lateinit var binding: BstActivityCampaignBinding
    private lateinit var viewModel: CampaignViewModel
    private lateinit var attendanceCampaignView: AttendanceCampaignView
    private lateinit var attendanceV2CampaignView: AttendanceV2CampaignView
    private lateinit var referralCampaignView: ReferralCampaignView
    private lateinit var stampCampaignView: StampCampaignView
    private lateinit var optInMarketingCampaignView: OptInMarketingCampaignView
    private lateinit var campaignResultView: CampaignResultView
    /**
     * Nullable because it is built only on the first modular render; it is then kept and updated
     * in place on every later render.
     */
    private var modularPageComponentView: ModularPageComponentView? = null
    /**
     * Vertical container reused for campaigns of unknown type; its children are rebuilt on each
     * render.
     */
    private lateinit var unknownCampaignView: LinearLayout

    /**
     * Set only by injectUserComponent, and it must be set before initViewModel runs.
     */
    @field:Inject
    internal lateinit var viewModelFactory: CampaignViewModelFactory

    /**
     * Holds the login-check subscription so that onDestroy can cancel it before its callback
     * reaches a destroyed activity.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * There are two ways to launch, by id or by type; loadCampaign uses the id extra first and
     * reads the type extra only when no id is present.
     */
    companion object {
        @JvmStatic
        fun makeStartActivityIntent(
            context: Context,
            campaignId: String,
        ): Intent {
            return Intent(context, CampaignActivity::class.java).apply {
                putExtra("BuzzBoosterCampaignId", campaignId)
            }
        }

        @JvmStatic
        fun startActivity(
            context: Context,
            campaignId: String,
        ) {
            context.startActivity(makeStartActivityIntent(context, campaignId))
        }

        @JvmStatic
        fun startActivity(
            context: Context,
            campaignType: CampaignType,
        ) {
            context.startActivity(makeStartActivityIntent(context, campaignType))
        }

        // The type is stored as a Serializable extra and read back by readCampaignTypeExtra under
        // the same key.
        @JvmStatic
        fun makeStartActivityIntent(
            context: Context,
            campaignType: CampaignType,
        ): Intent {
            return Intent(context, CampaignActivity::class.java).apply {
                putExtra("BuzzBoosterCampaignType", campaignType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BstActivityCampaignBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Returns true only when a user component existed to inject from.
        val userInjectSucceeded = injectUserComponent()

        // With no user component yet, the view model cannot be built, so the decision waits on the
        // asynchronous login check.
        if (!userInjectSucceeded) {
            val disposable: io.reactivex.disposables.Disposable =
                BuzzBooster.isUserLoggedIn()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        // Injects again because the user component may exist once login is
                        // confirmed.
                        injectUserComponent()
                        if (it) {
                            // This callback usually arrives after onResume, which skipped loading
                            // while viewModel was uninitialized, so the campaign is loaded here
                            // directly.
                            initViewModel()
                            loadCampaign()
                        } else {
                            // If the user is not logged in, no view model is created, so the
                            // resume, pause and getter paths stay inert and only the error is
                            // shown.
                            showErrorState(true)
                        }
                    }, {
                        BuzzLog.e("CampaignActivity", "isUserLoggedIn error", it)
                        showErrorState(true)
                    })
            compositeDisposable.add(disposable)
        } else {
            // Loading is left to onResume, which follows onCreate.
            initViewModel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Guards against a view model that is created later, or never created, on the login-check
        // path.
        if (this::viewModel.isInitialized) {
            loadCampaign()
        }
    }

    override fun onPause() {
        super.onPause()
        if (this::viewModel.isInitialized) {
            // Records page entry on each pause; the view model later reports this as
            // wasEnteredPage, which is passed to the result view.
            viewModel.userEnteredPage()
        }
    }

    override fun onDestroy() {
        // Disposed before super so the pending login callback cannot run against a destroyed
        // activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun initViewModel() {
        // Scoped to this activity and built through the injected factory.
        viewModel = androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(CampaignViewModel::class.java)

        // The views are created before observing so that the first state delivered finds every
        // lateinit view initialized.
        createCampaignViews()
        observeViewState()
    }

    private fun handleCampaignConfig(
        campaignConfigPair: Pair<Campaign, BuzzBoosterConfig>?,
        wasEnteredPage: Boolean,
    ) {
        // A null pair means no campaign has arrived yet; the loading and error states are already
        // applied by the observer.
        campaignConfigPair?.let {
            // The broadcast is sent every time a campaign is delivered, before rendering, which
            // includes reloads after each resume.
            sendFinishBroadcast()
            renderCampaign(it, wasEnteredPage)
        }
    }

    private fun renderCampaign(
        campaignConfigPair: Pair<Campaign, BuzzBoosterConfig>,
        wasEnteredPage: Boolean,
    ) {
        val campaign = campaignConfigPair.first
        val campaignDetails = campaign.details
        val type = campaignDetails.type
        val buzzBoosterConfig = campaignConfigPair.second
        val brandColorTheme = buzzBoosterConfig.brandColorTheme
        // The visit is tracked on every render, so reloads after resume or after the reward dialog
        // each count again.
        viewModel.trackVisitEvent(campaign)
        renderToolbar(campaignDetails.toolbar)
        // Each branch refills its cached view and then makes it the only child of the container.
        // The exceptions are the modular view, which is only re-added when it is detached, and
        // Deprecated, which shows the error state.
        when (type) {
            is com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType.Attendance -> {
                attendanceCampaignView.renderView(
                    type.component,
                    brandColorTheme,
                    {
                        // The action URL comes from the component's own action and not from a view
                        // callback.
                        viewModel.actionCampaign(type.component.action.actionUrl)
                    },
                )

                binding.containerView.removeAllViews()
                binding.containerView.addView(attendanceCampaignView)
            }
            is com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType.AttendanceV2 -> {
                attendanceV2CampaignView.renderView(
                    type.component,
                    onActionListener =
                        object : ComponentView.ActionListener {
                            override fun onAction(action: ComponentView.Action) {
                                // Only FetchUrl actions reach the view model; any other action is
                                // ignored.
                                if (action is ComponentView.Action.FetchUrl) {
                                    viewModel.actionCampaign(action.url)
                                }
                            }
                        },
                    brandColorTheme,
                )

                binding.containerView.removeAllViews()
                binding.containerView.addView(attendanceV2CampaignView)
            }
            is com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType.Referral -> {
                referralCampaignView.renderView(
                    type.component,
                    brandColorTheme,
                )

                binding.containerView.removeAllViews()
                binding.containerView.addView(referralCampaignView)
            }
            is com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType.Stamp -> {
                stampCampaignView.renderView(
                    type.component,
                    
                        object : ComponentView.ActionListener {
                            override fun onAction(action: ComponentView.Action) {
                                if (action is ComponentView.Action.FetchUrl) {
                                    viewModel.actionCampaign(action.url)
                                }
                            }
                        },
                    brandColorTheme,
                )

                binding.containerView.removeAllViews()
                binding.containerView.addView(stampCampaignView)
            }
            is com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType.OptInMarketing -> {
                optInMarketingCampaignView.renderView(
                    type.component,
                    brandColorTheme,
                )
                binding.containerView.removeAllViews()
                binding.containerView.addView(optInMarketingCampaignView)
            }
            is com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType.Result -> {
                // Passes through the pause-derived flag so the result view can tell whether the
                // user has already entered the page.
                campaignResultView.renderView(
                    type.component,
                    wasEnteredPage,
                )
                binding.containerView.removeAllViews()
                binding.containerView.addView(campaignResultView)
            }
            is com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType.Modular -> {
                val actionListener =
                    object : ComponentView.ActionListener {
                        override fun onAction(action: ComponentView.Action) {
                            if (action is ComponentView.Action.FetchUrl) {
                                viewModel.actionCampaign(action.url)
                            }
                        }
                    }
                // When the reward dialog leaves the window, the campaign is reloaded so the page
                // shows the updated state.
                val rewardMessageDialogListener =
                    object :
                        CampaignRewardMessageDialog.CampaignRewardMessageDialogListener {
                        override fun onCampaignRewardMessageDialogDetachedFromWindow() {
                            loadCampaign()
                        }
                    }

                // The modular view is created once, then only updated; it is attached whenever it
                // is not in the container (the first render, or after an error render removed it).
                modularPageComponentView?.updateView(
                    type.component,
                    actionListener,
                    brandColorTheme,
                ) ?: ModularPageComponentView(this).apply {
                    // Stored before createView so every later render takes the updateView path.
                    modularPageComponentView = this
                    this.rewardMessageDialogListener = rewardMessageDialogListener
                    createView(
                        type.component,
                        actionListener,
                        brandColorTheme,
                    )
                }
                // addView throws for a view that already has a parent, so the view is attached
                // only when detached. That happens on the first render or after showErrorState
                // emptied the container.
                modularPageComponentView?.takeIf { it.parent == null }?.let {
                    binding.containerView.addView(it)
                }
            }
            is com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType.Unknown -> {
                // Children are built fresh on each render and replace those of the reused
                // unknownCampaignView.
                val errorView =
                    ErrorView(this).apply {
                        setMessage(R.string.bst_suggest_update_message)
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                            )
                    }

                unknownCampaignView.removeAllViews()
                unknownCampaignView.addView(errorView)

                val linkButton = TransparentButton(this)
                // Clicks are not resolved through this URL; the listener passed below sends them
                // to openAppStore.
                val component =
                    TransparentButtonComponent(
                        actionUrl = "",
                        text = getString(R.string.bst_go_update_message),
                    )
                linkButton.renderView(
                    component,
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            // Sets a top margin of 16 converted to pixels with toPxInt for the
                            // button's display density.
                            topMargin = 16.toPxInt(linkButton.context)
                            gravity = Gravity.CENTER
                        },
                    brandColorTheme,
                    
                        object : ComponentView.ActionListener {
                            override fun onAction(action: ComponentView.Action) {
                                openAppStore()
                            }
                        },
                )

                unknownCampaignView.addView(linkButton)

                binding.containerView.removeAllViews()
                binding.containerView.addView(
                    unknownCampaignView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        gravity = Gravity.CENTER
                    },
                )
            }
            is com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType.Deprecated -> {
                // Deprecated campaigns get the load-error state plus a short fixed toast, and no
                // campaign view is shown.
                showErrorState(true)
                Toast.makeText(this, "현재 지원되지 않는 캠페인입니다.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun renderToolbar(toolbarComponent: ToolbarComponent) {
        binding.campaignToolbar.setToolbarComponent(toolbarComponent)
    }

    private fun showErrorState(error: Boolean) {
        if (error) {
            // Clearing the container also detaches the reusable views. This is why the modular
            // branch checks for a missing parent before adding its view.
            binding.containerView.removeAllViews()
            binding.errorView.setMessage(R.string.bst_load_campaign_error)
            binding.errorView.visibility = View.VISIBLE
        } else {
            // Only hides the error view; the container keeps whatever content it had.
            binding.errorView.visibility = View.GONE
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            // Hides the container instead of emptying it, so the rendered views survive a reload
            // and reappear when loading ends.
            binding.containerView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.containerView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun sendFinishBroadcast() {
        val finishBroadcastIntent =
            Intent("BUZZ_BOOSTER_FINISH_ACTIVITY").apply {
                // The id comes from the view model, so it is null before the view model exists.
                putExtra("BUZZ_BOOSTER_CAMPAIGN_ID", getBuzzBoosterCampaignId())
                putExtra("BUZZ_BOOSTER_BROADCASTING_ACTIVITY_HASH", hashCode())
            }
        sendBroadcast(finishBroadcastIntent)
    }

    private fun readCampaignIdExtra(): String? {
        // This is null when the activity was launched by type.
        return intent.getStringExtra("BuzzBoosterCampaignId")
    }

    private fun readCampaignTypeExtra(): CampaignType? {
        // API 33 offers a type-safe getSerializableExtra.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed overload is used on API 33 and above; on older versions the as? cast
            // yields null for a missing or mismatched extra.
            intent.getSerializableExtra("BuzzBoosterCampaignType", CampaignType::class.java)
        } else {
            intent.getSerializableExtra("BuzzBoosterCampaignType") as? CampaignType
        }
    }

    private fun observeViewState() {
        viewModel.viewState.observe(
            this,
            Observer {
                // The order matters: if error is true the container is emptied, and a non-null
                // pair in the same state is then rendered back into it.
                setLoadingState(it.loading)
                showErrorState(it.error)
                handleCampaignConfig(it.campaignConfigPair, it.wasEnteredPage)
            },
        )
    }

    private fun createCampaignViews() {
        attendanceCampaignView = AttendanceCampaignView(this)
        attendanceV2CampaignView = AttendanceV2CampaignView(this)
        referralCampaignView = ReferralCampaignView(this)
        stampCampaignView = StampCampaignView(this)
        optInMarketingCampaignView = OptInMarketingCampaignView(this)
        campaignResultView = CampaignResultView(this)
        unknownCampaignView =
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
            }
        // Set here rather than in onCreate, so the back icon closes the screen only once the view
        // model path has run.
        binding.campaignToolbar.setIconOnClickListener {
            finish()
        }
    }

    private fun injectUserComponent(): Boolean {
        // The safe call makes this a no-op when there is no user component, leaving
        // viewModelFactory unset.
        BuzzBooster.userComponent?.inject(this)
        return BuzzBooster.userComponent != null
    }

    private fun loadCampaign() {
        // Uses the id when present and falls back to the type; with neither extra, nothing is
        // requested.
        readCampaignIdExtra()?.let {
            viewModel.loadCampaign(it)
        } ?: readCampaignTypeExtra()?.let {
            viewModel.loadCampaign(it)
        }
    }

    private fun openAppStore() {
        try {
            // Tries the market: scheme first and falls back to the web store page when no activity
            // handles it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
                ),
            )
        }
    }

    /**
     * Identifies this screen as a CAMPAIGN page to the base activity.
     */
    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag {
        return BuzzBoosterActivityTag.CAMPAIGN
    }

    /**
     * Returns null until the view model exists, which on the login-check path may be never.
     */
    fun getBuzzBoosterCampaignId(): String? {
        return if (this::viewModel.isInitialized) {
            viewModel.campaignId
        } else null
    }

    /**
     * Returns Page.Unknown until the view model exists, and the view model's page afterwards.
     */
    override fun getBuzzBoosterPage(): Page {
        return if (this::viewModel.isInitialized) {
            viewModel.getBuzzBoosterPage()
        } else Page.Unknown
    }
}

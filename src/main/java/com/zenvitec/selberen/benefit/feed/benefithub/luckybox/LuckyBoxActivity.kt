/*
 * Runs the lucky box attendance screen. It reads a unit, a feed config and an entry point from the
 * launching intent, injects its dependencies, and then draws whatever view state
 * LuckyBoxActivityViewModel publishes. renderLoaded draws the full layout,
 * animateToAfterAttendLayout runs after attending, and renderRevivalTutorial and
 * renderConsecutiveReward show their tooltips and dialog; many branches then report the state back
 * to the view model. Tooltips are three non-touchable popups over one full-size overlay view,
 * which is re-added on top of the root and whose click listener is swapped to step through each
 * tutorial. Banner views and interstitial loaders follow the activity's pause, resume and destroy
 * calls, and a package-local broadcast is sent on creation for other running instances to receive.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxDetail
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxState
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxUnit
import com.zenvitec.selberen.benefit.feed.benefithub.list.adapter.DefaultBenefitHubAdViewAdapter
import com.zenvitec.selberen.benefit.presentation.feed.SelbeRenFeedTheme
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedThemeManager
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedActivityLuckyBoxBinding
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding
import com.zenvitec.selberen.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult
import com.zenvitec.selberen.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.selberen.benefit.presentation.video.VideoEventListener
import com.zenvitec.selberen.benefit.util.InquiryManager
import com.zenvitec.selberen.browser.SelbeRenBrowser
import com.zenvitec.buzzsdkmediator.buzzbanner.AdError
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerConfig
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper
import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdLoaderWrapper
import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdTypeWrapper
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class LuckyBoxActivity : AppCompatActivity() {
    /**
     * Full-size view (-1 is MATCH_PARENT in both directions) that goes on top of the root while a
     * tooltip or toast is up, so taps land on its swappable click listener instead of the screen
     * below.
     */
    private val _overlayView: View by lazy { View(this).apply { layoutParams = ConstraintLayout.LayoutParams(
            -1,
            -1
        ) } }
    /**
     * Tooltip for the first step of the revival tutorial. It has no background drawable and
     * ignores touches, so taps pass through to the overlay underneath; its content is built each
     * time the tutorial is shown.
     */
    private val firstRevivalPopup: PopupWindow by lazy { PopupWindow(this).apply { setBackgroundDrawable(null); isTouchable = false } }
    /**
     * Tooltip for the second revival step, anchored below the revival status card.
     */
    private val secondRevivalPopup: PopupWindow by lazy { PopupWindow(this).apply { setBackgroundDrawable(null); isTouchable = false } }
    /**
     * Tooltip shown when the consecutive-days icon is tapped and dismissed after 3 s.
     */
    private val consecutivePopup: PopupWindow by lazy { PopupWindow(this).apply { setBackgroundDrawable(null); isTouchable = false } }
    /**
     * Reports click, impression and participation on the additional reward (CPC) banner ad, using
     * "unknown" when the ad has no revenue type. Reward callbacks are ignored here.
     * renderCpcAdBannerContainer attaches it.
     */
    private val nativeAdEventListenerForCpcAdBannerBiEvent = object : NativeAdEventListener {
        override fun onClicked(nativeAd: NativeAd) {
            viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxClick_AdditionalBanner(
                nativeAd.id.toString(),
                nativeAd.revenueType ?: "unknown"
            )
        }

        override fun onImpressed(nativeAd: NativeAd) {
            viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxImpression_AdditionalBanner(
                nativeAd.id.toString(),
                nativeAd.revenueType ?: "unknown"
            )
        }

        override fun onRewarded(nativeAd: NativeAd, result: RewardResult?) {}
        override fun onParticipated(nativeAd: NativeAd) {
            viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxParticipated_AdditionalBanner(
                nativeAd.id.toString(),
                nativeAd.revenueType ?: "unknown"
            )
        }

        override fun onRewardRequested(nativeAd: NativeAd) {}
    }

    /**
     * Loaded on first use; its end callback in showToast starts the hide animation.
     */
    private val toastShowAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this, com.zenvitec.buzzresource.R.anim.zenvitec_anim_toast_show)
    }
    private val toastHideAnimation: Animation by lazy {
        // The 2000 ms start offset is how long the toast stays fully visible between the show and
        // hide animations.
        AnimationUtils.loadAnimation(this, com.zenvitec.buzzresource.R.anim.zenvitec_anim_toast_hide).apply {
            startOffset = 2000L
        }
    }
    /**
     * Set in injectFeedComponent from the incoming feed config's unit id; read for the full-screen
     * error texts.
     */
    private lateinit var benefitHubTheme: SelbeRenFeedTheme
    /**
     * Built from the lucky box unit id rather than the incoming config, and passed to the
     * horizontal feed fragment and the view model factory.
     */
    private lateinit var luckyBoxFeedConfig: FeedConfig
    private lateinit var entryPoint: EntryPoint
    /**
     * Null before setContentView and after onDestroy; delayed callbacks check it before touching
     * views through binding.
     */
    private var _binding: ZenvitecFeedActivityLuckyBoxBinding? = null
    /**
     * Ensures the revival-show event is sent at most once per activity instance; see
     * setRevivalShown.
     */
    private var revivalShown: Boolean = false
    private var retryCount: Int = 0

    /**
     * Created and registered in onCreate, then unregistered and cleared in onDestroy.
     */
    private var finishDuplicateReceiver: FinishDuplicateActivityBroadcastReceiver? =
        null

    /**
     * These getters only alias the lazy fields above; reading one creates its object on first
     * access.
     */
    private val overlayView get() = _overlayView
    private val binding get() = _binding!!
    private val consecutiveIconPopup get() = consecutivePopup
    private val firstRevivalTooltipPopup get() = firstRevivalPopup
    private val secondRevivalTooltipPopup get() = secondRevivalPopup

    /**
     * Same reporting as the CPC listener, but for the bonus native ad placed by renderNativeAd.
     */
    private val nativeAdEventListenerForBonusAdBiEvent = object : NativeAdEventListener {
        override fun onClicked(nativeAd: NativeAd) {
            viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxClick_BonusAd(
                nativeAd.id.toString(),
                nativeAd.revenueType ?: "unknown"
            )
        }

        override fun onImpressed(nativeAd: NativeAd) {
            viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxImpression_BonusAd(
                nativeAd.id.toString(),
                nativeAd.revenueType ?: "unknown"
            )
        }

        override fun onRewarded(nativeAd: NativeAd, result: RewardResult?) {}

        override fun onParticipated(nativeAd: NativeAd) {
            viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxParticipated_BonusAd(
                nativeAd.id.toString(),
                nativeAd.revenueType ?: "unknown"
            )
        }

        override fun onRewardRequested(nativeAd: NativeAd) {}
    }

    /**
     * Filled once, on the first renderLoaded, with one loader per prioritized placement id. Each
     * loader receives the activity's pause, resume and destroy calls.
     */
    private val bannerInterstitialLoaders = mutableListOf<BuzzBannerInterstitialAdLoaderWrapper>()

    // Asks any other running instance of this screen to finish.
    private fun sendFinishDuplicateBroadcast() {
        // The action string must match the filter in registerFinishReceiver. The broadcast is sent
        // before this instance registers, and it carries the sender's hash code.
        Intent("FINISH_DUPLICATE_ACTIVITY_ACTION").run {
            putExtra("BROADCASTING_ACTIVITY_HASH_KEY", hashCode())
            // Limiting the broadcast to this package keeps it from reaching other apps.
            setPackage(packageName)
            sendBroadcast(this)
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerFinishReceiver() {
        // The receiver holds this activity, so it must be unregistered in onDestroy to release it.
        finishDuplicateReceiver = FinishDuplicateActivityBroadcastReceiver(this@LuckyBoxActivity)
        IntentFilter().apply {
            addAction("FINISH_DUPLICATE_ACTIVITY_ACTION")
        }.let { intentFilter ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(finishDuplicateReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(finishDuplicateReceiver, intentFilter)
            }
        }
    }

    /**
     * Does nothing if registration never happened or has already been undone, so repeated calls
     * are harmless.
     */
    private fun unregisterFinishReceiver() {
        finishDuplicateReceiver?.let {
            unregisterReceiver(it)
            finishDuplicateReceiver = null
        }
    }

    /**
     * Order matters here: dependencies must be injected and the factory's unit id set before the
     * view model is created, and the binding must exist before any observer renders.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The broadcast is sent before this instance's own receiver exists.
        sendFinishDuplicateBroadcast()
        registerFinishReceiver()

        // A missing or wrong unit extra is logged and not fatal; the screen continues with unit id
        // 0. A null LuckyBoxUnit passed to startActivity ends up here as well.
        val unit = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras!!.getSerializable(EXTRA_LUCKY_BOX_UNIT, LuckyBoxUnit::class.java)!!
            } else {
                intent.getSerializableExtra(EXTRA_LUCKY_BOX_UNIT) as LuckyBoxUnit
            }
        } catch (e: Exception) {
            BuzzLog.e(TAG, "Failed to get LuckyBoxUnit extra", e)
            LuckyBoxUnit(0L)
        }
        // Any failure in this block finishes the screen: a missing feed config or entry point (the
        // !! throws), a failed cast, or no injection provider.
        try {
            val feedConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras!!.getSerializable(EXTRA_BENEFIT_HUB_FEED_CONFIG, FeedConfig::class.java)!!
            } else {
                intent.getSerializableExtra(EXTRA_BENEFIT_HUB_FEED_CONFIG) as FeedConfig
            }

            // Injection uses the caller's feed config, but the screen's own config holds only the
            // lucky box unit id, e.g. unit 0 gives a config with unit id "0".
            if (injectFeedComponent(feedConfig)) {
                luckyBoxFeedConfig = FeedConfig.Builder(
                    unit.unitId.toString(),
                ).build()
            } else {
                throw IllegalStateException("Failed to inject dependency")
            }

            entryPoint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras!!.getParcelable(EXTRA_ENTRY_POINT, EntryPoint::class.java)!!
            } else {
                intent.extras!!.getParcelable<EntryPoint>(EXTRA_ENTRY_POINT)!!
            }
        } catch (e: Exception) {
            BuzzLog.e(TAG, "Failed to get extra", e)
            finish()
            return
        }

        _binding = ZenvitecFeedActivityLuckyBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar back button finishes the activity, as the hub banner buttons do.
        binding.toolbarBackButton.setOnClickListener(::onBackClick)

        // The factory reads this when the view model is first created, so it has to be set before
        // ViewModelProvider.get. After a configuration change, the existing view model is returned
        // and the factory is not used.
        viewModelFactory.luckyBoxUnitId = luckyBoxFeedConfig.unitId

        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(LuckyBoxActivityViewModel::class.java)

        // Sent on every onCreate that gets this far, including recreations.
        viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxShow_LuckyBox(entryPoint)

        // Each state is one UI event. Branches that call onViewStateLoaded or
        // onReceivedToastMessage report to the view model that the event was handled.
        viewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                is LuckyBoxActivityViewModel.ViewState.Retry -> {
                    // Retry only asks for the detail again; the next state draws the result.
                    viewModel.loadDetail()
                }

                is LuckyBoxActivityViewModel.ViewState.Loaded -> {
                    // Renders the full layout, then acknowledges so the same state is not handled
                    // again.
                    renderLoaded(viewState.luckyBoxDetail, viewState.videoAd, viewState.cpcAd)
                    viewModel.onViewStateLoaded()
                }

                is LuckyBoxActivityViewModel.ViewState.AttendSuccess -> {
                    // The attend flow shows a short reward animation and then calls renderLoaded
                    // itself after 1 s.
                    animateToAfterAttendLayout(viewState.luckyBoxDetail, viewState.videoAd, viewState.cpcAd)
                }

                is LuckyBoxActivityViewModel.ViewState.RevivalSuccess -> {
                    // Starts the two-step revival tooltip tutorial over a refreshed layout.
                    renderRevivalTutorial(viewState.luckyBoxDetail, viewState.videoAd)
                }

                is LuckyBoxActivityViewModel.ViewState.ConsecutiveRewardSuccess -> {
                    // The dialog acknowledges this state itself once it closes after 1.5 s.
                    renderConsecutiveReward(viewState.luckyBoxDetail)
                }

                is LuckyBoxActivityViewModel.ViewState.ShowInterstitialVideoAd -> {
                    // The interstitial itself is started from onResume; here the state is only
                    // acknowledged.
                    viewModel.onViewStateLoaded()
                }

                is LuckyBoxActivityViewModel.ViewState.ShowRewardedInterstitialVideoAd -> {
                    viewModel.onViewStateLoaded()
                }

                is LuckyBoxActivityViewModel.ViewState.ShowRewardedVideoAd -> {
                    viewModel.onViewStateLoaded()
                }

                is LuckyBoxActivityViewModel.ViewState.BeforeRequestingRewardedVideoAd -> {
                    // Unlike the other error branches, this one acknowledges only after the toast
                    // has finished hiding, through the onToastHidden callback.
                    binding.loadingView.visibility = View.GONE

                    val message = if (viewState.errorType is LuckyBoxActivityViewModel.ViewState.ErrorType.NetworkError) {
                        getString(R.string.zenvitec_feed_lucky_box_error_message_network)
                    } else {
                        getString(R.string.zenvitec_feed_lucky_box_error_message_try_again)
                    }

                    showToast(message) {
                        viewModel.onReceivedToastMessage()
                    }
                }

                is LuckyBoxActivityViewModel.ViewState.DetailLoadFailedBeforeChecked -> {
                    // A failure before the detail was ever shown replaces the content with the
                    // full-screen error; a failure after it was shown only shows a toast (next
                    // branch).
                    binding.loadingView.visibility = View.GONE

                    showFullscreenErrorLayout(viewState.errorType)
                }

                is LuckyBoxActivityViewModel.ViewState.DetailLoadFailedAfterChecked -> {
                    showErrorToast(viewState.errorType)
                    viewModel.onReceivedToastMessage()
                }

                is LuckyBoxActivityViewModel.ViewState.RequestAttendFailed -> {
                    // Restores the attend button so the user can try again. The gift box view
                    // disabled in onAttendClick is not re-enabled here.
                    showErrorToast(viewState.errorType)
                    binding.attendButtonLoadingView.visibility = View.GONE
                    binding.attendButtonText.visibility = View.VISIBLE
                    binding.attendButton.isEnabled = true
                    viewModel.onReceivedToastMessage()
                }

                is LuckyBoxActivityViewModel.ViewState.RequestRevivalFailed -> {
                    showErrorToast(viewState.errorType)
                    // Stops the spinner started on the skipped day in the SkippedDayClickListener.
                    binding.luckyBoxProgressView.luckyBoxProgressView.stopLoadingAnimation()
                    viewModel.onReceivedToastMessage()
                }

                is LuckyBoxActivityViewModel.ViewState.None -> {
                    viewModel.onViewStateLoaded()
                }
            }
        }

        // Null means no pending message. An empty string means a success with no server text, so
        // the default revival toast is used. onShowToast marks the message as consumed.
        viewModel.revivalToastMessage.observe(this) { message ->
            if (message != null){
                val msg = if (message.isEmpty()) {
                    getString(R.string.zenvitec_feed_lucky_box_revival_success_toast)
                } else {
                    message
                }
                showToast(msg)
                viewModel.onShowToast()
            }

        }

        viewModel.totalReward.observe(this) {
            // The total reward is passed as a format argument to the banner text.
            binding.toBenefitHubBannerText.text = getString(R.string.zenvitec_feed_lucky_box_total_reward, it)
        }

        // This check runs after the whole setup, so the screen is built and then closed straight
        // away when BuzzBanner is missing.
        if (BuzzBannerWrapper.isIntegrated() == false) {
            BuzzLog.w(TAG, "Finish LuckyBox: BuzzBanner is NOT integrated.")
            finish()
        }
    }

    /**
     * Safe after an early finish in onCreate: the receiver unregister and the binding access both
     * tolerate null.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterFinishReceiver()
        // Dismissing forces the lazy popups to be created if they were never used; dismissing a
        // popup that is not showing has no effect.
        firstRevivalTooltipPopup.dismiss()
        secondRevivalTooltipPopup.dismiss()
        consecutiveIconPopup.dismiss()
        // The binding is missing when onCreate finished early.
        _binding?.buzzBannerViewWrapper?.onDestroy()
        _binding?.buzzBannerH100ViewWrapper?.onDestroy()
        bannerInterstitialLoaders.forEach {
            it.onDestroy()
        }
        // From here on, pending posts and animation callbacks see a null binding and return early.
        _binding = null
    }

    /**
     * Forwards the pause to both banner views and every interstitial loader.
     */
    override fun onPause() {
        super.onPause()
        binding.buzzBannerViewWrapper.onPause()
        binding.buzzBannerH100ViewWrapper.onPause()
        bannerInterstitialLoaders.forEach {
            it.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // When the view model is waiting to show an interstitial, the call is deferred with
        // whenResumed. The call runs only while the lifecycle is at least RESUMED, so the ad is
        // not shown from a half-resumed activity.
        if (viewModel.viewState.value is LuckyBoxActivityViewModel.ViewState.ShowInterstitialVideoAd) {
            lifecycleScope.launch {
                whenResumed {
                    viewModel.showInterstitialVideoAd()
                }
            }
        }
        bannerInterstitialLoaders.forEach {
            it.onResume()
        }
        binding.buzzBannerViewWrapper.onResume()
        binding.buzzBannerH100ViewWrapper.onResume()
    }

    /**
     * Returns true when injection succeeded. On success, viewModelFactory has been injected and
     * benefitHubTheme is set.
     */
    private fun injectFeedComponent(feedConfig: FeedConfig): Boolean {
        // With no provider registered under "SelbeRenBenefit" this returns false and onCreate
        // finishes.
        val componentProvider = Injection.providerMap["SelbeRenBenefit"] as FeedComponentProvider?
        return if (componentProvider != null) {
            val component = componentProvider.getFeedComponent(feedConfig)
            component.inject(this)
            // The theme is looked up by the caller's unit id, not by the lucky box unit id.
            benefitHubTheme = FeedThemeManager.get(feedConfig.unitId)
            true
        } else {
            false
        }
    }

    private fun onInquiryClick(view: View) {
        viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxInquiryClick_InquiryClick()
        // The inquiry page is opened for the view model's lucky box unit id.
        InquiryManager.showInquiryPage(this, viewModel.luckyBoxUnitId)
    }

    private fun onPrivacyPolicyClick(view: View) {
        // The URL comes from a string resource in the shared base module and opens in the in-app
        // browser.
        val url = getString(com.zenvitec.selberen.benefit.base.R.string.buzz_base_privacy_policy_bottom_sheet_url)
        SelbeRenBrowser.getInstance(this).open(url)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * The button and the gift box both call this; disabling both before the request prevents a
     * second attend while one is running.
     */
    private fun onAttendClick(view: View) {
        binding.giftBoxLottieView.isEnabled = false
        binding.attendButton.isEnabled = false
        // Scrolls to the top so the reward animation near the top of the content can be seen.
        binding.contentView.smoothScrollTo(0, 0)
        viewModel.requestAttend()
        // The spinner replaces the button text. INVISIBLE keeps the button's size while the text
        // is hidden.
        binding.attendButtonLoadingView.visibility = View.VISIBLE
        binding.attendButtonText.visibility = View.INVISIBLE
    }

    /**
     * Retry button of the full-screen error. It becomes unclickable until
     * showFullscreenErrorLayout sets a listener again, because setOnClickListener makes a view
     * clickable again.
     */
    private fun onFinishClick(view: View) {
        viewModel.loadDetail()
        binding.benefitHubErrorView.button.isClickable = false
    }

    /**
     * Shows a tooltip about the consecutive reward next to the progress icon for 3 s, with a no-op
     * overlay that swallows taps meanwhile.
     */
    private fun onConsecutiveIconClick(luckyBoxDetail: LuckyBoxDetail, view: View) {
        overlayView.setOnClickListener(::onNoopTap)
        // Removing first means the overlay is never added twice, and adding it last puts it on top
        // of the root's other children.
        binding.root.removeView(overlayView)
        binding.root.addView(overlayView)

        consecutiveIconPopup.apply {
            contentView = LinearLayout(this@LuckyBoxActivity).apply {
                addView(
                    CardView(
                        this@LuckyBoxActivity,
                        null,
                    ).apply {
                        radius = 8.toPxFloat(this@LuckyBoxActivity)
                        cardElevation = 4.toPxFloat(this@LuckyBoxActivity)
                        setCardBackgroundColor(
                            ContextCompat.getColor(
                                this@LuckyBoxActivity,
                                R.color.zenvitec_benefit_hub_background_default
                            )
                        )
                        addView(
                            TextView(context).apply {
                                // The tooltip text is formatted with the number of days in the
                                // states list, e.g. a list of 7 states gives 7.
                                text = getString(
                                    R.string.zenvitec_feed_lucky_box_consecutive_tutorial_tooltip,
                                    luckyBoxDetail.states.size
                                )
                                setTextColor(
                                    ContextCompat.getColor(
                                        this@LuckyBoxActivity,
                                        R.color.zenvitec_benefit_hub_text_default
                                    )
                                )
                                textSize = 14f
                                setTypeface(Typeface.DEFAULT_BOLD)
                                elevation = 16.toPxFloat(this@LuckyBoxActivity)
                                setPadding(
                                    8.toPxInt(this@LuckyBoxActivity),
                                    8.toPxInt(this@LuckyBoxActivity),
                                    8.toPxInt(this@LuckyBoxActivity),
                                    8.toPxInt(this@LuckyBoxActivity)
                                )
                            }
                        )
                    },
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        val margin = 4.toPxInt(this@LuckyBoxActivity)
                        setMargins(margin, margin, margin, margin)
                    }
                )
            }
        }
        // Showing is posted so the anchor has been laid out. If the window token is not usable,
        // the popup and overlay are removed and the view model is told of the error. The binding
        // check guards the case where the activity was destroyed before the catch.
        binding.luckyBoxProgressView.post {
            try {
                showConsecutiveTooltip()
            } catch (e: WindowManager.BadTokenException) {
                if (_binding == null) return@post
                consecutiveIconPopup.dismiss()
                binding.root.removeView(overlayView)
                viewModel.onViewStateError()
            }
        }
        // Hides the tooltip after 3000 ms; hideConsecutiveTooltip checks the binding first.
        binding.luckyBoxProgressView.postDelayed({ hideConsecutiveTooltip() }, 3000L)
    }

    /**
     * Replaces the content with the themed server error texts and a retry button. The errorType
     * argument does not change the texts.
     */
    private fun showFullscreenErrorLayout(errorType: LuckyBoxActivityViewModel.ViewState.ErrorType) {
        binding.benefitHubErrorView.root.visibility = View.VISIBLE
        binding.benefitHubErrorView.buttonLoadingView.visibility = View.GONE
        binding.benefitHubErrorView.buttonTextView.visibility = View.VISIBLE
        // Resets the button state that onFinishClick changed on the previous retry.
        binding.benefitHubErrorView.button.isEnabled = true
        binding.loadingView.visibility = View.GONE
        binding.benefitHubErrorView.image.visibility = View.GONE

        binding.benefitHubErrorView.title.text = getString(benefitHubTheme.serverErrorTitle)
        binding.benefitHubErrorView.description.text = getString(benefitHubTheme.serverErrorDescription)
        binding.benefitHubErrorView.buttonTextView.text = getString(R.string.zenvitec_feed_benefit_hub_network_error_button)
        binding.benefitHubErrorView.button.setOnClickListener(::onFinishClick)
    }

    /**
     * Maps the error type to a message: NetworkError gives the network text, ServerError gives the
     * try-again text. The when must cover every subtype of ErrorType.
     */
    private fun showErrorToast(errorType: LuckyBoxActivityViewModel.ViewState.ErrorType) {
        binding.loadingView.visibility = View.GONE
        val message = when (errorType) {
            is LuckyBoxActivityViewModel.ViewState.ErrorType.NetworkError ->
                getString(R.string.zenvitec_feed_lucky_box_error_message_network)
            is LuckyBoxActivityViewModel.ViewState.ErrorType.ServerError ->
                getString(R.string.zenvitec_feed_lucky_box_error_message_try_again)
        }
        showToast(message = message)
    }

    /**
     * Shows the toast layout with the message: the show animation runs, then the hide animation
     * runs after its 2 s offset, then the layout is hidden and onToastHidden runs. Listeners are
     * set again on each call, so only the latest callback is used.
     */
    private fun showToast(message: String, onToastHidden: (() -> Unit)? = null){
        binding.toastLayout.toastText.text = message
        overlayView.setOnClickListener(::onToastDismissClick)

        // The listener checks the binding because the hide animation can end after onDestroy.
        toastHideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                if (_binding == null) return
                binding.toastLayout.root.visibility = View.GONE
                onToastHidden?.invoke()
            }
        })

        toastShowAnimation.setAnimationListener(object : Animation.AnimationListener {
            // The layout is set INVISIBLE below before the animation starts, and only becomes
            // visible once the animation starts.
            override fun onAnimationStart(animation: Animation) {
                binding.toastLayout.root.apply {
                    visibility = View.VISIBLE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                if (_binding == null) return
                // The show animation hands over to the hide animation, which waits 2 s before
                // fading.
                binding.toastLayout.root.startAnimation(toastHideAnimation)
            }
        })

        binding.toastLayout.root.visibility = View.INVISIBLE
        binding.toastLayout.root.startAnimation(toastShowAnimation)
    }

    /**
     * When the overlay is on screen, a tap cancels the pending hide animation and makes the
     * overlay swallow later taps.
     */
    private fun onToastDismissClick(view: View) {
        toastHideAnimation.cancel()
        overlayView.setOnClickListener(::onNoopTap)
    }

    private fun onNoopTap(view: View) {}

    /**
     * Draws the whole screen from one detail. It is called again after attending and during the
     * revival tutorial, so each part guards against doing its work twice: the fragment by tag, the
     * native ad by child count, and the interstitial loaders by list size.
     */
    internal fun renderLoaded(
        luckyBoxDetail: LuckyBoxDetail,
        videoAd: NativeAd?,
        cpcAd: NativeAd?,
    ) {
        // The tag check prevents adding the fragment again on repeated renders, and after
        // recreation when the fragment manager has restored it.
        if (supportFragmentManager.findFragmentByTag("horizontalFeedFragment") == null) {
            val fragment = LuckyBoxHorizontalFeedFragment.getInstance(
                luckyBoxFeedConfig,
                luckyBoxDetail.horizontalFeeds
            )
            supportFragmentManager.commit {
                add(R.id.horizontalFeedFragmentContainer, fragment, "horizontalFeedFragment")
            }
        }
        binding.benefitHubErrorView.root.visibility = View.GONE
        binding.benefitHubErrorView.buttonLoadingView.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.contentView.visibility = View.VISIBLE

        // Clears any revival spinner before new states are applied.
        binding.luckyBoxProgressView.luckyBoxProgressView.stopLoadingAnimation()
        binding.luckyBoxProgressView.setConsecutiveUrl(luckyBoxDetail.progressConsecutiveRewardIconUrl)
        binding.luckyBoxProgressView.setPreParticipateUrl(luckyBoxDetail.progressPreParticipatedIconUrl)
        binding.luckyBoxProgressView.setParticipateUrl(luckyBoxDetail.progressParticipatedIconUrl)
        binding.luckyBoxProgressView.setRevivalUrl(luckyBoxDetail.progressRevivalIconUrl)
        binding.luckyBoxProgressView.setStates(luckyBoxDetail.states)
        binding.luckyBoxTitle.text = luckyBoxDetail.title
        renderNotice(luckyBoxDetail.notice)
        renderNativeAd(videoAd)
        renderHubEntryBanner(luckyBoxDetail)

        // today is 1-based, e.g. today = 3 checks states[2]. If today is already rewarded, the
        // after-attend layout and the CPC banner are shown; otherwise the attend button is shown.
        if (luckyBoxDetail.states[luckyBoxDetail.today - 1] == LuckyBoxState.REWARDED) {
            renderCpcAdBanner(cpcAd, luckyBoxDetail)
        } else {
            renderBeforeAttend(luckyBoxDetail)
        }

        // The revival status card is only shown once the tutorial has been seen;
        // renderRevivalTutorial shows it on its own.
        if (luckyBoxDetail.hasShownTutorial) {
            binding.revivalStatusCardView.visibility = View.VISIBLE
        }

        binding.revivalStatus.text = getString(R.string.zenvitec_feed_lucky_box_revival_status, luckyBoxDetail.revivableCount)
        // Tapping a skipped day reports the click, asks the view model to revive that day, and
        // starts the spinner on that day. A failure stops the spinner in the RequestRevivalFailed
        // branch.
        binding.luckyBoxProgressView.luckyBoxProgressView.setSkippedDayClickListener(object : LuckyBoxProgressView.SkippedDayClickListener {
            override fun onClickSkippedDay(day: Int) {
                viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxRevivalClick_RevivalClick()
                viewModel.requestRevival(day)
                binding.luckyBoxProgressView.luckyBoxProgressView.startLoadingAnimation(day)
                binding.luckyBoxProgressView.updateState()
            }

            // The progress view reports that a revival icon is visible; setRevivalShown sends the
            // show event only the first time.
            override fun onShownRevivalIcon() {
                setRevivalShown(true)
            }
        })
        // The listener captures this detail, so the tooltip shows the day count from the latest
        // render.
        binding.luckyBoxProgressView.setConsecutiveIconClickListener {
            onConsecutiveIconClick(luckyBoxDetail, it)
        }

        // Both banner sizes are configured only when the detail enables monetization banners;
        // otherwise the banner views get no config.
        if (luckyBoxDetail.monetizationBannerEnable) {
            val bannerW320XH50PlacementId = luckyBoxDetail.bannerW320XH50PlacementId
            setBannerView(bannerW320XH50PlacementId, binding.buzzBannerViewWrapper, BuzzBannerWrapper.BannerSize.W320XH50)
            val bannerW320XH100PlacementId = luckyBoxDetail.bannerW320XH100PlacementId
            setBannerView(bannerW320XH100PlacementId, binding.buzzBannerH100ViewWrapper, BuzzBannerWrapper.BannerSize.W320XH100)
        }

        // Loaders are created on the first render only; later renders keep the existing ones even
        // if the placement list has changed.
        if (bannerInterstitialLoaders.isEmpty()) {
            luckyBoxDetail.prioritizedInterstitialAdPlacementIds.forEach {
                bannerInterstitialLoaders.add(
                    BuzzBannerInterstitialAdLoaderWrapper(
                        this,
                        it,
                        object : BuzzBannerInterstitialAdLoaderWrapper.BuzzBannerInterstitialListener {
                            override fun onLoaded(executor: BuzzBannerInterstitialAdLoaderWrapper.BuzzBannerInterstitialExecutorWrapper, adType: BuzzBannerInterstitialAdTypeWrapper) {
                                // Callbacks are moved into lifecycleScope so the view model calls
                                // are cancelled when the activity is destroyed.
                                lifecycleScope.launch {
                                    viewModel.onInterstitialAdLoaded(executor)
                                }
                            }

                            override fun onOpened() {
                                // An interstitial covering the screen removes any tap overlay left
                                // from a tooltip.
                                binding.root.removeView(overlayView)
                            }

                            override fun onClicked() {
                            }

                            override fun onClosed(completed: Boolean) {
                                lifecycleScope.launch {
                                    viewModel.onInterstitialAdClosedAndRewarded(completed)
                                }
                            }

                            override fun onFailed(error: AdError) {
                                lifecycleScope.launch {
                                    viewModel.onInterstitialAdRewardedError(error)
                                }
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * Configures one banner view with a placement and size. It resumes the view right away, and
     * again when an ad loads, so a newly loaded banner starts active.
     */
    private fun setBannerView(
        placementId: String,
        buzzBannerViewWrapper: BuzzBannerViewWrapper,
        bannerSize: BuzzBannerWrapper.BannerSize
    ) {
        val buzzBannerConfig = BuzzBannerConfig.Builder()
            .bannerSize(bannerSize)
            .placementId(placementId)
            .build()

        buzzBannerViewWrapper.setBuzzBannerViewListener(object : BuzzBannerViewWrapper.BuzzBannerViewListener {
            override fun onAdLoaded(buzzBannerViewWrapper: BuzzBannerViewWrapper?) {
                buzzBannerViewWrapper?.onResume()
            }
        })

        buzzBannerViewWrapper.setBuzzBannerConfig(buzzBannerConfig)
        buzzBannerViewWrapper.onResume()
    }

    private fun showCoviAd(videoAd: NativeAd) {
        binding.coviView.visibility = View.VISIBLE
        binding.coviView.setAutoPlayEnabled(true)
        binding.coviView.setVideoEventListener(object : VideoEventListener {
            override fun onError(videoErrorStatus: VideoErrorStatus, errorMessage: String?) {
                BuzzLog.e(TAG, "Covi video ad error: $videoErrorStatus, $errorMessage")
                binding.upperVideoAdView.visibility = View.GONE
                TransitionManager.beginDelayedTransition(binding.contentView, AutoTransition())
            }

            override fun onLanding() {}

            override fun onPause() {}

            override fun onReplay() {}

            override fun onResume() {}

            override fun onVideoEnded() {
                binding.upperVideoAdView.visibility = View.GONE
                TransitionManager.beginDelayedTransition(binding.contentView, AutoTransition())
            }

            override fun onVideoStarted() {}
        })
        binding.upperVideoAdView.invalidate()
        NativeAdViewBinder.Builder(binding.upperVideoAdView, binding.coviView)
            .build()
            .bind(videoAd)
    }

    /**
     * Adds the bonus native ad at most once. A null ad, or a container that already has a child,
     * leaves the view as it is.
     */
    private fun renderNativeAd(videoAd: NativeAd?) {
        if (binding.nativeAdView.childCount > 0 || videoAd == null) return

        val adapter = DefaultBenefitHubAdViewAdapter()
        val adView = adapter.onCreateView(this, binding.nativeAdView)

        // Removing before adding keeps the BI listener registered only once when the same ad is
        // rendered again.
        videoAd.removeNativeAdEventListener(nativeAdEventListenerForBonusAdBiEvent)
        videoAd.addNativeAdEventListener(nativeAdEventListenerForBonusAdBiEvent)
        adapter.onBindView(videoAd)

        binding.nativeAdView.addView(adView)
        binding.nativeAdContainerView.visibility = View.VISIBLE
    }

    /**
     * Example: ["ab", "cde"] gives the text "ab\ncde" with bullet spans over [0, 2) and [3, 6).
     * The +1 skips the newline joinToString put between the lines.
     */
    private fun renderNotice(notice: List<String>) {
        val rawText = notice.joinToString("\n")
        // One bullet per notice line; lines are separated by a single newline.
        binding.luckyBoxNoticeContent.text = SpannableStringBuilder(rawText).apply {
            var start = 0
            notice.forEach { noticeText ->
                setSpan(BulletSpan(10.toPxInt(this@LuckyBoxActivity)), start, start + noticeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start += noticeText.length + 1
            }
        }

        // The inquiry and privacy links are set here because they are part of the notice area.
        binding.inquiryButton.setOnClickListener(::onInquiryClick)
        binding.privacyPolicyLink.setOnClickListener(::onPrivacyPolicyClick)
    }

    /**
     * Shows the after-attend layout with the opened gift image. The CPC banner is shown only when
     * an ad is present; a null ad hides it, as in the revival tutorial render.
     */
    private fun renderCpcAdBanner(
        cpcAd: NativeAd?,
        luckyBoxDetail: LuckyBoxDetail,
    ) {
        binding.afterAttendLayout.visibility = View.VISIBLE

        binding.openedGiftBox.setUrl(luckyBoxDetail.postBannerImageUrl, R.drawable.zenvitec_ic_open_present)
        if (cpcAd != null) {
            renderCpcAdBannerContainer(cpcAd, luckyBoxDetail)
        } else {
            binding.cpcAdView.visibility = View.GONE
        }
        // An empty server text falls back to the default "rewarded today" string; the same ifEmpty
        // fallback is used for the other server texts below.
        binding.todayRewardedPointDescription.text = luckyBoxDetail.postCtaText.ifEmpty { getString(R.string.zenvitec_feed_lucky_box_today_rewarded) }
    }

    private fun renderCpcAdBannerContainer(cpcAd: NativeAd, luckyBoxDetail: LuckyBoxDetail) {
        binding.additionalRewardAdBannerDescription.text = luckyBoxDetail.bonusRewardBannerText.ifEmpty { getString(R.string.zenvitec_feed_lucky_box_additional_reward_description) }
        binding.additionalRewardAdBannerIcon.setUrl(luckyBoxDetail.bonusRewardBannerIconUrl, R.drawable.zenvitec_icon_base_reward_coin)

        // Same remove-then-add pattern as renderNativeAd, to avoid duplicate BI events on
        // re-render.
        cpcAd.removeNativeAdEventListener(nativeAdEventListenerForCpcAdBannerBiEvent)
        cpcAd.addNativeAdEventListener(nativeAdEventListenerForCpcAdBannerBiEvent)

        // The whole banner row and the CTA both count as clicks on the CPC ad.
        NativeAdViewBinder.Builder(binding.cpcAdView, binding.cpcMediaView)
            .addClickableView(binding.cpcAdBannerView)
            .ctaView(binding.cpcAdCtaView)
            .build()
            .bind(cpcAd)
    }

    private fun renderHubEntryBanner(luckyBoxDetail: LuckyBoxDetail) {
        binding.toBenefitHubBannerDescription.text = luckyBoxDetail.hubEntryBannerText
            .ifEmpty { getString(R.string.zenvitec_feed_lucky_box_navigate_to_benefit_hub_description) }
        binding.toBenefitHubBannerIcon.setUrl(
            luckyBoxDetail.hubEntryBannerIconUrl,
            R.drawable.zenvitec_icon_base_reward_coin
        )
        // Both the banner and its button finish this screen to go back to the benefit hub.
        binding.toBenefitHubBanner.setOnClickListener(::onBackClick)
        binding.toBenefitHubBannerButton.setOnClickListener(::onBackClick)
    }

    /**
     * Shows the unopened gift box and attend button. The gift box view and the button both call
     * onAttendClick and are enabled again here.
     */
    private fun renderBeforeAttend(
        luckyBoxDetail: LuckyBoxDetail,
    ) {
        binding.beforeAttendLayout.visibility = View.VISIBLE

        binding.giftBoxLottieView.setUrl(
            luckyBoxDetail.preBannerImageUrl,
            R.raw.zenvitec_feed_lucky_box_gift_box
        )
        binding.giftBoxLottieView.isEnabled = true
        binding.attendButton.isEnabled = true
        binding.attendButton.setOnClickListener(::onAttendClick)
        binding.giftBoxLottieView.setOnClickListener(::onAttendClick)

        // No CPC ad is shown before attending.
        binding.cpcAdView.visibility = View.GONE

        binding.attendButtonText.text = luckyBoxDetail.preCtaText.ifEmpty { getString(R.string.zenvitec_feed_lucky_box_attend_button) }
        binding.attendButtonText.visibility = View.VISIBLE
        binding.attendButtonLoadingView.visibility = View.GONE
    }

    /**
     * First revival tutorial step: the overlay goes on top with onRetryDismissClick, the layout is
     * redrawn without a CPC ad, and the first tooltip is shown at the first skipped day. Tapping
     * the overlay goes to showRevivalTutorial, and a second tap goes to onRevivalTooltipDismiss.
     */
    private fun renderRevivalTutorial(luckyBoxDetail: LuckyBoxDetail, videoAd: NativeAd?) {
        overlayView.setOnClickListener(::onRetryDismissClick)
        binding.root.removeView(overlayView)
        binding.root.addView(overlayView)

        // renderLoaded runs before the tooltip is built, so the progress view has the new states
        // when firstSkippedDayXOffset is read.
        renderLoaded(luckyBoxDetail, videoAd, null)

        binding.revivalStatusCardView.visibility = View.VISIBLE
        binding.revivalStatus.text = getString(R.string.zenvitec_feed_lucky_box_revival_status, luckyBoxDetail.revivableCount)
        firstRevivalTooltipPopup.apply {
            contentView = LinearLayout(this@LuckyBoxActivity).apply {
                addView(
                    CardView(
                        this@LuckyBoxActivity,
                        null,
                    ).apply {
                        radius = 8.toPxFloat(this@LuckyBoxActivity)
                        cardElevation = 4.toPxFloat(this@LuckyBoxActivity)
                        setCardBackgroundColor(
                            ContextCompat.getColor(
                                this@LuckyBoxActivity,
                                R.color.zenvitec_benefit_hub_background_default
                            )
                        )
                        addView(
                            TextView(context).apply {
                                text = getString(R.string.zenvitec_feed_lucky_box_revival_tooltip_1)
                                elevation = 16.toPxFloat(this@LuckyBoxActivity)
                                setPadding(
                                    8.toPxInt(this@LuckyBoxActivity),
                                    8.toPxInt(this@LuckyBoxActivity),
                                    8.toPxInt(this@LuckyBoxActivity),
                                    8.toPxInt(this@LuckyBoxActivity)
                                )
                            }
                        )
                    },
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        val margin = 4.toPxInt(this@LuckyBoxActivity)
                        setMargins(margin, margin, margin, margin)
                    }
                )
            }
        }

        // Posted so the progress view is laid out; a window token failure undoes the overlay and
        // reports the error.
        binding.luckyBoxProgressView.post {
            try {
                showFirstRevivalTooltip()
            } catch (e: WindowManager.BadTokenException) {
                firstRevivalTooltipPopup.dismiss()
                binding.root.removeView(overlayView)
                viewModel.onViewStateError()
            }
        }
    }

    /**
     * The overlay's first tap closes tooltip 1 and moves on to tooltip 2.
     */
    private fun onRetryDismissClick(view: View) {
        firstRevivalTooltipPopup.dismiss()
        showRevivalTutorial()
    }

    /**
     * The overlay's second tap ends the tutorial: the overlay and tooltip 2 are removed and the
     * view model is told the tutorial is complete.
     */
    private fun onRevivalTooltipDismiss(view: View) {
        binding.root.removeView(overlayView)
        secondRevivalTooltipPopup.dismiss()
        viewModel.onRevivalTutorialComplete()
    }

    /**
     * Updates the progress icons, slides the reward text up 10 dp over 100 ms, and after 1 s
     * redraws the screen with renderLoaded.
     */
    private fun animateToAfterAttendLayout(
        luckyBoxDetail: LuckyBoxDetail,
        videoAd: NativeAd?,
        cpcAd: NativeAd?,
    ) {
        binding.loadingView.visibility = View.GONE

        binding.luckyBoxProgressView.setConsecutiveUrl(luckyBoxDetail.progressConsecutiveRewardIconUrl)
        binding.luckyBoxProgressView.setPreParticipateUrl(luckyBoxDetail.progressPreParticipatedIconUrl)
        binding.luckyBoxProgressView.setParticipateUrl(luckyBoxDetail.progressParticipatedIconUrl)
        binding.luckyBoxProgressView.setRevivalUrl(luckyBoxDetail.progressRevivalIconUrl)
        binding.luckyBoxProgressView.setStates(luckyBoxDetail.states)
        val animation = TranslateAnimation(
            0f,
            0f,
            10.toPxFloat(this),
            0f
        ).apply {
            duration = 100
            // fillAfter keeps the layout at its final position after the animation ends.
            fillAfter = true
        }
        // A non-empty server text is used as is; otherwise the amount is formatted, e.g. an amount
        // of 10 fills the default string's placeholder with 10.
        binding.rewardedPointDescription.text = if (luckyBoxDetail.dailyRewardText.isNullOrEmpty().not()) {
            luckyBoxDetail.dailyRewardText
        } else {
            getString(R.string.zenvitec_feed_lucky_box_rewarded_point_description, luckyBoxDetail.dailyRewardAmount)
        }
        binding.animatingRewardLayout.visibility = View.VISIBLE
        binding.animatingRewardLayout.startAnimation(animation)
        // INVISIBLE keeps the button's space, so the layout does not jump during the animation.
        binding.attendButton.visibility = View.INVISIBLE
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(1000L)
            }
            // renderLoaded has to run on the main thread; lifecycleScope cancels it if the
            // activity is destroyed during the wait.
            withContext(Dispatchers.Main) {
                renderLoaded(luckyBoxDetail, videoAd, cpcAd)
            }
        }
    }

    /**
     * Second tutorial step: it reuses the overlay that is already on screen, swaps its listener to
     * the final dismiss, and anchors tooltip 2 below the revival status card.
     */
    private fun showRevivalTutorial() {
        overlayView.setOnClickListener(::onRevivalTooltipDismiss)

        secondRevivalTooltipPopup.apply {
            contentView = LinearLayout(this@LuckyBoxActivity).apply {
                addView(
                    CardView(
                        this@LuckyBoxActivity,
                        null,
                    ).apply {
                        radius = 8.toPxFloat(this@LuckyBoxActivity)
                        cardElevation = 4.toPxFloat(this@LuckyBoxActivity)
                        setCardBackgroundColor(
                            ContextCompat.getColor(
                                this@LuckyBoxActivity,
                                R.color.zenvitec_benefit_hub_background_default
                            )
                        )
                        addView(
                            TextView(context).apply {
                                text = getString(R.string.zenvitec_feed_lucky_box_revival_tooltip_2)
                                elevation = 16.toPxFloat(this@LuckyBoxActivity)
                                setPadding(
                                    8.toPxInt(this@LuckyBoxActivity),
                                    8.toPxInt(this@LuckyBoxActivity),
                                    8.toPxInt(this@LuckyBoxActivity),
                                    8.toPxInt(this@LuckyBoxActivity)
                                )
                            }
                        )
                    },
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        val margin = 4.toPxInt(this@LuckyBoxActivity)
                        setMargins(margin, margin, margin, margin)
                    }
                )
            }
        }

        // Same posting and BadTokenException handling as the first tooltip.
        binding.revivalStatusCardView.post {
            try {
                showSecondRevivalTooltip()
            } catch (e: WindowManager.BadTokenException) {
                secondRevivalTooltipPopup.dismiss()
                binding.root.removeView(overlayView)
                viewModel.onViewStateError()
            }
        }
    }

    /**
     * The binding check covers posts that run after onDestroy.
     */
    private fun showSecondRevivalTooltip() {
        if (_binding == null) return

        // Shown just below the card with a 4 dp gap.
        secondRevivalTooltipPopup.showAsDropDown(binding.revivalStatusCardView, 0, 4.toPxInt(this))
    }

    private fun showFirstRevivalTooltip() {
        if (_binding == null) return

        // The x offset places the tooltip at the first skipped day's position inside the progress
        // view.
        firstRevivalTooltipPopup.showAsDropDown(
            binding.luckyBoxProgressView,
            binding.luckyBoxProgressView.luckyBoxProgressView.firstSkippedDayXOffset,
            0,
        )
    }

    private fun showConsecutiveTooltip() {
        if (_binding == null) return

        // The x offset comes from the progress view, so the tooltip lines up with the consecutive
        // icon.
        consecutiveIconPopup.showAsDropDown(
            binding.luckyBoxProgressView,
            binding.luckyBoxProgressView.consecutiveIconOffset(),
            0
        )
    }

    /**
     * Called by the 3 s delayed post; it also removes the overlay added in onConsecutiveIconClick.
     */
    private fun hideConsecutiveTooltip() {
        if (_binding == null) return

        consecutiveIconPopup.dismiss()
        binding.root.removeView(overlayView)
    }

    /**
     * Shows a full-screen, non-cancelable dialog with the confetti effect, coin icon, reward
     * amount and title. The dialog closes itself after 1.5 s.
     */
    private fun renderConsecutiveReward(luckyBoxDetail: LuckyBoxDetail) {
        val dialog = Dialog(this).apply {
            // Neither an outside touch nor back closes it, so the timer below is the only thing
            // that closes it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.setBackgroundDrawableResource(R.color.zenvitec_benefit_hub_dimmed_background)
        }
        val rewardDialogBinding = ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding.inflate(dialog.layoutInflater).apply {
            lottieAnimationView.setUrl(
                luckyBoxDetail.consecutiveParticipateEffect,
                R.raw.zenvitec_feed_lucky_box_confetti
            )
            coinIcon.setUrl(
                luckyBoxDetail.consecutiveParticipateIconUrl,
                R.drawable.zenvitec_icon_base_reward_coin
            )
            // A null reward amount leaves the amount text empty rather than showing a formatted
            // zero.
            rewardAmount.text = if (luckyBoxDetail.consecutiveRewardAmount != null) {
                getString(R.string.zenvitec_feed_lucky_box_consecutive_reward_amount, luckyBoxDetail.consecutiveRewardAmount)
            } else {
                ""
            }
            rewardAmount.apply {
                // The color string comes from the detail; one that cannot be parsed leaves the
                // layout's text color.
                try {
                    setTextColor(
                        Color.parseColor(luckyBoxDetail.consecutiveParticipateCoinPointColor)
                    )
                } catch (e: Exception) {
                }
            }
            title.text = luckyBoxDetail.consecutiveRewardText
        }

        dialog.setContentView(rewardDialogBinding.root)
        // Copies the window's attributes, then makes it fill the screen and sets the feed's dialog
        // transition.
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(dialog.window?.attributes)
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            windowAnimations = R.style.zenvitec_feed_dialog_transition
        }
        dialog.window?.attributes = layoutParams
        dialog.show()

        // After 1.5 s the dialog closes and the view model is notified. If the activity is
        // destroyed first, the coroutine is cancelled; the dialog still closes but the view model
        // is not notified.
        lifecycleScope.launch {
            try {
                delay(1500L)
            } finally {
                dialog.dismiss()
            }
            viewModel.onReceivedConsecutiveRewardEvent()
        }
    }

    /**
     * Only a change of value does anything, and the event is sent only for false to true. Every
     * call in this class passes true, so the event goes out once per instance.
     */
    private fun setRevivalShown(value: Boolean) {
        if (revivalShown == value) return
        if (value) {
            viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxRevivalShow_RevivalShow()
        }
        revivalShown = value
    }

    public companion object {
        /**
         * Extra keys shared by createIntent and onCreate; each put must match the key used to read
         * it.
         */
        private const val EXTRA_LUCKY_BOX_UNIT = "com.zenvitec.selberen.benefit.feed.benefithub.luckybox.EXTRA_LUCKY_BOX_UNIT"
        private const val EXTRA_BENEFIT_HUB_FEED_CONFIG =
            "com.zenvitec.selberen.benefit.feed.benefithub.luckybox.EXTRA_BENEFIT_HUB_FEED_CONFIG"
        private const val EXTRA_ENTRY_POINT = "com.zenvitec.selberen.benefit.feed.benefithub.luckybox.EXTRA_ENTRY_POINT"
        private const val TAG = "LuckyBoxActivity"

        /** The consecutive-days icon's click, as the shared click listener calls it. */
        @JvmStatic fun C(activity: LuckyBoxActivity, luckyBoxDetail: LuckyBoxDetail, view: View) = activity.onConsecutiveIconClick(luckyBoxDetail, view)

        /**
         * Opens the screen with the extras onCreate needs. A null luckyBoxUnit is accepted, and
         * onCreate then uses unit id 0.
         */
        public fun startActivity(
            context: Context,
            luckyBoxUnit: LuckyBoxUnit?,
            benefitHubFeedConfig: FeedConfig,
            entryPoint: EntryPoint,
        ): Unit = context.startActivity(
            createIntent(
                context = context,
                luckyBoxUnit = luckyBoxUnit,
                benefitHubFeedConfig = benefitHubFeedConfig,
                entryPoint = entryPoint
            )
        )

        /**
         * The unit and feed config are put as Serializable and the entry point as Parcelable,
         * matching how onCreate reads them.
         */
        private fun createIntent(
            context: Context,
            luckyBoxUnit: LuckyBoxUnit?,
            benefitHubFeedConfig: FeedConfig,
            entryPoint: EntryPoint,
        ): Intent = Intent(
            context,
            LuckyBoxActivity::class.java,
        ).apply {
            putExtra(EXTRA_LUCKY_BOX_UNIT, luckyBoxUnit)
            putExtra(EXTRA_BENEFIT_HUB_FEED_CONFIG, benefitHubFeedConfig)
            putExtra(EXTRA_ENTRY_POINT, entryPoint)
        }
    }

    /**
     * Created in onCreate from viewModelFactory, after injection and after the factory's unit id
     * is set.
     */
    private lateinit var viewModel: LuckyBoxActivityViewModel

    /**
     * Filled by component.inject in injectFeedComponent.
     */
    @Inject
    internal lateinit var viewModelFactory: LuckyBoxActivityViewModelFactory
}

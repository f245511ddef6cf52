/*
 * Full-screen interstitial dialog that shows one feed ad while a presenter loads it, offered
 * either as an exit prompt or as a plain dismissible ad. onCreate reads the unit id, launcher and
 * exit flag from the intent. It then wires the buttons, initializes the presenter and starts
 * loading. The presenter drives the loading, error and ad states through the view methods. An ad
 * arrives either as an SDK renderer with an Ad or as a NativeAd, and each path binds it into the
 * same layout. Every close path first asks the presenter whether closing is allowed. Only
 * confirming the exit returns RESULT_OK.
 */
package com.zenvitec.selberen.benefit.presentation.feed.interstitial

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.zenvitec.adnadloader.AdnViewBinder
import com.zenvitec.adnadloader.SdkAdClickListener
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.base.R as BaseResources
import com.zenvitec.selberen.benefit.core.models.Ad
import com.zenvitec.selberen.benefit.presentation.SelbeRenTheme
import com.zenvitec.selberen.benefit.presentation.BuzzImageLoader
import com.zenvitec.selberen.benefit.presentation.Launcher
import com.zenvitec.selberen.benefit.presentation.feed.R as FeedResources
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedExitInterstitialDialogBinding
import com.zenvitec.selberen.benefit.presentation.media.MediaView
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult
import com.zenvitec.selberen.benefit.nativead.Resources2 as NativeAdResources
import com.zenvitec.buzzresource.R as BuzzResources
import androidx.appcompat.app.AppCompatActivity as j
import java.util.Locale

class FeedInterstitialDialog : j(), FeedInterstitialContract.View {
  /**
   * The presenter is built with this screen as its view before onCreate runs. Any view method that
   * touches binding only works after onCreate has inflated it.
   */
  private val presenter = FeedInterstitialPresenter(this)
  private lateinit var binding: ZenvitecFeedExitInterstitialDialogBinding
  private lateinit var unitId: String
  private lateinit var launcher: Launcher
  /**
   * This flag is overwritten from the intent in onCreate. It picks which close controls are
   * visible and what back does.
   */
  private var isExitAd: Boolean = true

  companion object {
    /**
     * These intent extra keys are read in onCreate. A caller must use them to pass the unit id,
     * launcher and exit flag.
     */
    const val KEY_UNIT_ID = "com.zenvitec.selberen.benefit.presentation.feed.adninterstitial.FeedInterstitialDialog.unitId"
    const val KEY_LAUNCHER = "com.zenvitec.selberen.benefit.presentation.feed.adninterstitial.FeedInterstitialDialog.launcher"
    const val KEY_IS_EXIT_AD = "com.zenvitec.selberen.benefit.presentation.feed.adninterstitial.FeedInterstitialDialog.isExitAd"

    // The buttons' click handlers, as the shared click listener (FeedInterstitialClickListener) calls them.
    @JvmStatic fun dispatchExitConfirmClick(dialog: FeedInterstitialDialog, view: View) = dialog.onExitConfirmClicked()
    @JvmStatic fun dispatchDismissClick(dialog: FeedInterstitialDialog, view: View) = dialog.onDismissClicked()
    @JvmStatic fun dispatchStayClick(dialog: FeedInterstitialDialog, view: View) = dialog.onStayClicked()
    @JvmStatic fun dispatchContainerClick(dialog: FeedInterstitialDialog, view: View) = dialog.onContainerClicked()

  }

  /**
   * Only the close button confirms; stay, the close icon and a tap on the container all cancel,
   * each only if canCloseDialog allows.
   */
  private fun bindClickListeners() {
    binding.closeButton.setOnClickListener { onExitConfirmClicked() }
    binding.stayButton.setOnClickListener { onStayClicked() }
    binding.container.setOnClickListener { onContainerClicked() }
    binding.closeIcon.setOnClickListener { onDismissClicked() }
  }

  override fun showAd(sdkRenderer: SdkRenderer, ad: Ad) {
    // The SDK draws the ad into the shared views. Its click callback goes to presenter.onClicked
    // with the same Ad, so click handling stays in the presenter.
    sdkRenderer.render(
      AdnViewBinder.Builder(binding.nativeAdView, binding.descriptionTextView, binding.mediaViewContainer)
        .setProfileIconView(binding.iconView)
        .setProfileNameTextView(binding.titleTextView)
        .setCtaView(binding.ctaViewContainer)
        .setSponsoredLayout(binding.sponsoredLayout)
        .setSdkAdClickListener(object : SdkAdClickListener {
          override fun onAdClicked(view: View) {
            presenter.onClicked(ad)
          }

        })
        .build(), BuzzImageLoader(this)
    )
    binding.ctaTextView.text = ad.callToAction
    binding.ctaTextView.setTextColor(SelbeRenTheme.globalTheme.colorPrimary(baseContext))
    binding.errorLayout.visibility = View.GONE
    binding.adLayout.visibility = View.VISIBLE
    binding.progressBar.visibility = View.GONE
  }

  /**
   * In the native path, a new MediaView is built for the creative and bound together with the
   * title, description, icon and CTA views.
   */
  override fun showAd(nativeAd: NativeAd) {
    val ad = nativeAd.ad
    val mediaView = MediaView(interstitialContext)
    mediaView.setCreative(ad.creative)

    // The container is cleared first so that a repeated showAd call replaces the old media view
    // instead of stacking another one.
    binding.mediaViewContainer.removeAllViews()
    binding.mediaViewContainer.addView(mediaView)

    NativeAdViewBinder.Builder(binding.nativeAdView, mediaView)
      .titleTextView(binding.titleTextView)
      .descriptionTextView(binding.descriptionTextView)
      .iconImageView(binding.iconView)
      .addClickableView(binding.ctaTextView)
      .build()
      .bind(nativeAd)

    // The CTA text is set once now and set again on click and participation, since those events
    // can change the flags updateCtaText reads.
    updateCtaText(nativeAd)
    nativeAd.addNativeAdEventListener(object : NativeAdEventListener {
      override fun onClicked(nativeAd: NativeAd) {
        updateCtaText(nativeAd)
      }

      override fun onImpressed(nativeAd: NativeAd) {
        // Not impacted
      }

      override fun onParticipated(nativeAd: NativeAd) {
        updateCtaText(nativeAd)
      }

      override fun onRewardRequested(nativeAd: NativeAd) {
        // Not impacted
      }

      override fun onRewarded(
        nativeAd: NativeAd,
        nativeAdRewardResult: RewardResult
      ) {
        // Not impacted
      }

    })

    binding.errorLayout.visibility = View.GONE
    binding.adLayout.visibility = View.VISIBLE
    binding.progressBar.visibility = View.GONE
  }

  /**
   * The CTA label is chosen in order of precedence: participating, then done, then the reward
   * prefix, then the plain call to action.
   */
  private fun updateCtaText(nativeAd: NativeAd) {
    val ctaText = nativeAd.ad.callToAction
    val reward = nativeAd.availableReward
    val rewardAmount = nativeAd.ad.reward
    val isParticipated = nativeAd.isParticipated
    val isClicked = nativeAd.isClicked
    val isActionTypeForClient = nativeAd.ad.isActionTypeForClient

    // A client-action ad that was clicked but has no participation yet shows the participating
    // text.
    if (isClicked && isActionTypeForClient && isParticipated.not()) {
      binding.ctaTextView.text = getString(BaseResources.string.buzz_base_action_ad_participating)
    } else if (rewardAmount > 0 && isParticipated) {
      binding.ctaTextView.text = getString(NativeAdResources.string.buzz_native_cta_done)
    } else if (reward > 0) {
      // With Locale.US grouping, a reward of 1500 and the CTA "Install" give "+1,500 Install".
      binding.ctaTextView.text = String.format(Locale.US, "+%,d ", reward) + ctaText
    } else {
      binding.ctaTextView.text = ctaText
    }
  }

  private fun tintProgressBar() {
    val progressDrawable = binding.progressBar.indeterminateDrawable
    // The indeterminate spinner is tinted gray from the resource color, so it does not use the
    // theme default.
    val progressBarColor = ContextCompat.getColor(this, BuzzResources.color.zenvitec_phantombox_gray_darker)
    progressDrawable.setTint(progressBarColor)
  }

  private fun cancelDialog() {
    setResult(RESULT_CANCELED)
    finish()
  }

  private fun confirmDialog() {
    setResult(RESULT_OK)
    finish()
  }

  /**
   * The container, dismiss and stay handlers all cancel, so the caller sees RESULT_CANCELED for
   * any of them.
   */
  private fun onContainerClicked() {
    if (canCloseDialog()) {
      cancelDialog()
    }
  }

  private fun onDismissClicked() {
    if (canCloseDialog()) {
      cancelDialog()
    }
  }

  private fun onStayClicked() {
    if (canCloseDialog()) {
      cancelDialog()
    }
  }

  private fun onExitConfirmClicked() {
    if (canCloseDialog()) {
      confirmDialog()
    }
  }

  override val interstitialView: android.view.View
    get() = binding.container

  override val interstitialContext: Context
    get() = this

  /**
   * The presenter decides this. When it returns false, every button and back press is ignored and
   * the dialog stays open.
   */
  fun canCloseDialog(): Boolean {
    return presenter.canCloseDialog()
  }

  fun isInitialized(): Boolean {
    return presenter.isInitialized()
  }

  /**
   * Back confirms an exit ad and cancels a plain ad, matching what the visible exit button or
   * close icon would do.
   */
  override fun onBackPressed() {
    if (canCloseDialog()) {
      if (isExitAd) {
        confirmDialog()
      } else {
        cancelDialog()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Binding must be inflated before anything below touches views, including the show call that
    // sets the progress bar.
    binding = ZenvitecFeedExitInterstitialDialogBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // A missing unit id becomes an empty string rather than null, so the lateinit field is always
    // set.
    unitId = intent.getStringExtra(KEY_UNIT_ID) ?: ""
    // With no launcher extra, the launcher from the SelbeRenBenefitBase singleton is used.
    launcher = (intent.getSerializableExtra(KEY_LAUNCHER) ?: SelbeRenBenefitBase.getInstance().launcher) as Launcher
    isExitAd = intent.getBooleanExtra(KEY_IS_EXIT_AD, true)

    bindClickListeners()
    tintProgressBar()
    // Exit mode shows the exit and stay buttons and hides the close icon. Plain mode does the
    // reverse.
    if (isExitAd) {
      binding.exitContainer.visibility = View.VISIBLE
      binding.closeIcon.visibility = View.GONE
    } else {
      binding.exitContainer.visibility = View.GONE
      binding.closeIcon.visibility = View.VISIBLE
    }

    // The presenter must be initialized before show, because show calls load right away.
    presenter.init(unitId, launcher)

    show()
  }

  fun show() {
    // The spinner is made visible before load, so it is already showing if the result arrives
    // quickly.
    binding.progressBar.visibility = View.VISIBLE
    presenter.load()
  }

  override fun onDestroy() {
    // The presenter is torn down before the superclass, while this screen is still a valid view.
    presenter.onDestroy()
    super.onDestroy()
  }

  override fun showError() {
    // The error state swaps in the error placeholder image and hides both the ad and the spinner.
    binding.mediaImagePlaceHolder.setImageResource(FeedResources.drawable.zenvitec_feed_error_creative_state)
    binding.errorLayout.visibility = View.VISIBLE
    binding.adLayout.visibility = View.GONE
    binding.progressBar.visibility = View.GONE
  }

  override fun showLoading() {
    binding.adLayout.visibility = View.GONE
    binding.errorLayout.visibility = View.GONE
    binding.progressBar.visibility = View.VISIBLE
  }

  override fun hideLoading() {
    binding.errorLayout.visibility = View.GONE
    binding.adLayout.visibility = View.VISIBLE
    binding.progressBar.visibility = View.GONE
  }
}

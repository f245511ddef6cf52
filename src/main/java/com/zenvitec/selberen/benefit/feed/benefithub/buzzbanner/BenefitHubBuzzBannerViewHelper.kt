package com.zenvitec.selberen.benefit.feed.benefithub.buzzbanner

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper

/**
 * Benefit Hub Buzz Banner View Helper
 *
 * Manages the interaction between BenefitHubBuzzBannerViewModel and BuzzBannerViewWrapper.
 * Binds to LifecycleOwner to respond to lifecycle events and observe view states.
 */
class BenefitHubBuzzBannerViewHelper(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: BenefitHubBuzzBannerViewModel,
    private val buzzBannerViewWrapper: BuzzBannerViewWrapper,
) {
    init {
        // If the banner has already passed initialization when this helper is created, the banner
        // is bound right away instead of waiting for a state change.
        val currentState = viewModel.getState().value
        if (currentState == BenefitHubBuzzBannerViewState.Show || currentState == BenefitHubBuzzBannerViewState.Hide) {
            viewModel.placementId?.let { bindLifecycle(it) }
        }
        // LiveData delivers the latest state once the owner is at least started, so a state set
        // before this helper existed is not missed.
        viewModel.getState().observe(lifecycleOwner) { state ->
            when (state) {
                is BenefitHubBuzzBannerViewState.Initialize -> {
                    bindLifecycle(state.placementId)
                }

                BenefitHubBuzzBannerViewState.Show -> {
                    showBanner()
                }

                BenefitHubBuzzBannerViewState.Hide -> {
                    hideBanner()
                }

                else -> Unit
            }
        }
    }

    private fun bindLifecycle(placementId: String) {
        buzzBannerViewWrapper.setBuzzBannerConfig(placementId, BuzzBannerWrapper.BannerSize.DYNAMIC)

        // Lifecycle replays missed events to a newly added observer, so an already resumed owner
        // triggers onResume on the wrapper at once.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                buzzBannerViewWrapper.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                buzzBannerViewWrapper.onPause()
                super.onPause(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                buzzBannerViewWrapper.onDestroy()
                super.onDestroy(owner)
            }
        })
    }

    private fun showBanner() {
        buzzBannerViewWrapper.setVisibility(View.VISIBLE)
    }

    private fun hideBanner() {
        // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
        buzzBannerViewWrapper.setVisibility(View.GONE)
    }
}

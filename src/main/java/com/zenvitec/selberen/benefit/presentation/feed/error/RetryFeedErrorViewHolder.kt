/*
 * Shows an error view for the feed and keeps it in step with RetryFeedErrorViewModel. getErrorView
 * inflates the layout, binds the last known text set, wires the retry button and starts observing
 * the view model's text set; updateErrorView and onTabSelected push new state into the view model,
 * which flows back through that observer. LiveData delivery follows this holder's own
 * LifecycleRegistry, which moves only when onStateChanged forwards events from another lifecycle.
 * The button callbacks always receive the view model's current errorAction.
 */
package com.zenvitec.selberen.benefit.presentation.feed.error

import android.app.Activity
import android.content.Context
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleObserver

import com.zenvitec.selberen.benefit.core.ad.AdError.AdErrorType
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedViewFeedErrorRetryBinding
import com.zenvitec.selberen.benefit.presentation.feed.error.RetryFeedErrorViewModel.DefaultFeedErrorAction

internal class RetryFeedErrorViewHolder(
    private val hasNextTab: () -> Boolean,
    private val onButtonShow: (DefaultFeedErrorAction) -> Unit,
    private val onButtonClick: (DefaultFeedErrorAction) -> Unit,
) : FeedErrorViewHolder(), LifecycleOwner, LifecycleObserver, LifecycleEventObserver {
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val viewModel = RetryFeedErrorViewModel()

    lateinit var binding: ZenvitecFeedViewFeedErrorRetryBinding
    lateinit var context: Context
    /**
     * The last text set handed to the views, starting empty; getErrorView binds it so a newly
     * inflated view shows the latest state, and the observer compares against it to skip repeats.
     */
    private var currentTextSet = ErrorTextSetMapper.emptyErrorTextSet

    private fun observeErrorTextSet() {
        // Deliveries happen only while lifecycleRegistry is at least STARTED, so nothing reaches
        // the views until lifecycle events have been forwarded through onStateChanged.
        viewModel.getErrorTextSet().observe(this) { errorTextSet ->
            if (currentTextSet == errorTextSet) return@observe

            currentTextSet = errorTextSet
            // An empty set, as posted by onTabSelected, is recorded but leaves the views as they
            // are, so a later identical non-empty set is no longer treated as a repeat and gets
            // rebound.
            if (!errorTextSet.isEmptySet()) {
                bindErrorTextSet(errorTextSet)
            }
            // Reports the button as shown after every accepted change while it is visible, using
            // the action the view model set just before posting the text set.
            if (binding.feedErrorRetryButton.visibility == View.VISIBLE) {
                onButtonShow.invoke(viewModel.errorAction)
            }
        }
    }

    private fun bindErrorTextSet(textSet: ErrorTextSet) {
        // -1 in any resource field hides the matching view instead of binding it; a button text of
        // -1 also hides the retry button.
        if (textSet.imageRes == -1) {
            binding.feedErrorImageView.visibility = View.GONE
        } else {
            binding.feedErrorImageView.setImageResource(textSet.imageRes)
            binding.feedErrorImageView.visibility = View.VISIBLE
        }
        if (textSet.titleTextRes == -1) {
            binding.feedErrorTitleView.visibility = View.GONE
        } else {
            binding.feedErrorTitleView.text = getResourceText(textSet.titleTextRes)
            binding.feedErrorTitleView.visibility = View.VISIBLE
        }
        if (textSet.descriptionTextRes == -1) {
            binding.feedErrorDescriptionView.visibility = View.GONE
        } else {
            binding.feedErrorDescriptionView.text = getResourceText(textSet.descriptionTextRes)
            binding.feedErrorDescriptionView.visibility = View.VISIBLE
        }
        if (textSet.buttonTextRes == -1) {
            binding.feedErrorRetryButton.visibility = View.GONE
        } else {
            binding.feedErrorRetryButton.text = getResourceText(textSet.buttonTextRes)
            binding.feedErrorRetryButton.visibility = View.VISIBLE
        }
    }

    private fun getResourceText(
        @StringRes resourceId: Int
    ): String {
        return context.getString(resourceId)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun getErrorView(activity: Activity): View {
        // Each call inflates a new binding and replaces the previous one, so later binds and color
        // changes affect only the newest view.
        binding = ZenvitecFeedViewFeedErrorRetryBinding.inflate(activity.layoutInflater)
        bindErrorTextSet(currentTextSet)
        context = activity

        binding.feedErrorRetryButton.setOnClickListener {
            onButtonClick.invoke(viewModel.errorAction)
        }
        observeErrorTextSet()
        return binding.root
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    fun onTabSelected() {
        viewModel.onTabSelected()
    }

    fun setRetryButtonColorBackground(
        @ColorRes colorRes: Int
    ) {
        val background = binding.feedErrorRetryButton.background
        // Reads binding and context, so getErrorView must have run first or the lateinit
        // properties throw.
        val color = ContextCompat.getColor(context, colorRes)
        val blendMode = BlendModeCompat.SRC
        var colorFilter: ColorFilter? = null
        // API 29+ builds the filter from a blend mode, older versions from a PorterDuff mode.
        if (Build.VERSION.SDK_INT >= 29) {
            val platformBlendMode = L.d_2.a(blendMode)
            if (platformBlendMode != null) {
                colorFilter = BlendModeColorFilter(color, platformBlendMode)
            }
        } else {
            val porterDuffMode = yb.a_2.l(blendMode)
            if (porterDuffMode != null) {
                colorFilter = PorterDuffColorFilter(color, porterDuffMode)
            }
        }
        // When neither branch builds a filter, null is assigned, which clears any existing filter
        // on the button background.
        background.colorFilter = colorFilter
    }

    override fun updateErrorView(adErrorType: AdErrorType?, retryCount: Int) {
        // retryCount selects the text set by index, and the last-tab flag is true only when
        // hasNextTab reports no further tab.
        viewModel.updateErrorActionAndErrorTextSet(adErrorType, retryCount, !hasNextTab.invoke())
    }

    companion object {
        /** The retry button's click (ClickDispatcher kind 19). */
        @JvmStatic
        fun b(holder: RetryFeedErrorViewHolder, view: View) = holder.onButtonClick.invoke(holder.viewModel.errorAction)
    }
}

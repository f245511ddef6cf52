/*
 * Supplies a feed header that shows the total reward with digit grouping and an inquiry button
 * that forwards clicks to the view model. onCreateView stores the binding, so it must run before
 * onBindView, which reads the lateinit property. onDestroyView disposes the disposables container.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.header

import io.reactivex.disposables.CompositeDisposable

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding
import com.zenvitec.selberen.benefit.presentation.feed.header.FeedHeaderViewAdapter

import java.text.DecimalFormat

internal class DefaultBenefitHubHeaderAdapter(
    private val contextForResource: Context,
    private val viewModel: BenefitHubFragmentViewModel,
) : FeedHeaderViewAdapter {
    private val disposables = CompositeDisposable()

    private lateinit var binding: ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding

    override fun onCreateView(
        context: Context,
        parent: ViewGroup
    ): View {
        binding = ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            parent,
            false
        )
        return binding.root
    }

    override fun onBindView(
        view: View,
        reward: Int
    ) {
        // "#,###" groups digits with the default locale's separator, so 1234567 becomes 1,234,567
        // in an English locale. The string comes from contextForResource, not from the inflating
        // context.
        val decimalFormat = DecimalFormat("#,###")
        binding.totalPointsTextView.text =
            contextForResource.getString(
                R.string.zenvitec_feed_benefit_hub_header_total_reward,
                decimalFormat.format(reward)
            )
        binding.inquiryButton.setOnClickListener {
            viewModel.onInquiryButtonClicked()
        }
    }

    override fun onDestroyView() {
        disposables.dispose()
    }

    /**
     * Static entry that makes the same view model call as the inquiry button listener and ignores
     * its view argument.
     */
    companion object {
        /** The inquiry button's click (ClickDispatcher kind 1). */
        @JvmStatic
        fun b(adapter: DefaultBenefitHubHeaderAdapter, view: View) = adapter.viewModel.onInquiryButtonClicked()
    }
}

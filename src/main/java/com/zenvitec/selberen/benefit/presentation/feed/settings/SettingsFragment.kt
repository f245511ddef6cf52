/*
 * A feed settings screen with a back button and an inquiry entry, plus an external-auth section
 * and a point-history entry for logged-in external-auth users. onCreateView reads the unit id and
 * FeedConfig from the arguments, loads the external-auth feature config and injects FeedNavigator,
 * all before it inflates the view binding. onViewCreated then sets the visibility of the
 * external-auth rows, wires the click handlers to FeedNavigator and tints the chevron icons with
 * the feed theme's primary color. The inquiry entry and the theme both use resolvedUnitId as their
 * unit id.
 */
package com.zenvitec.selberen.benefit.presentation.feed.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.widget.ImageViewCompat
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.config.ConfigurableFeature
import com.zenvitec.selberen.benefit.core.extauth.ExtauthProviderConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedThemeManager
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentSettingsBinding
import com.zenvitec.selberen.benefit.presentation.feed.di.FeedComponent
import com.zenvitec.selberen.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.selberen.benefit.presentation.feed.navigation.FeedNavigator
import com.zenvitec.dagger.base.Injection
import javax.inject.Inject

class SettingsFragment : Fragment() {
    private var _binding: ZenvitecFeedFragmentSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var feedNavigator: FeedNavigator

    private var unitId: String = ""
    private var feedConfig: FeedConfig? = null
    private var extauthConfig: ExtauthProviderConfig? = null

    private val resolvedUnitId: String
        get() = (feedConfig as? FeedConfig)?.unitId ?: unitId

    companion object {
        const val EXTRA_UNIT_ID = "com.zenvitec.selberen.benefit.presentation.feed.settings.EXTRA_UNIT_ID"
        const val EXTRA_FEED_CONFIG = "com.zenvitec.selberen.benefit.presentation.feed.settings.EXTRA_FEED_CONFIG"

        @JvmStatic
        fun newInstance(): SettingsFragment {
            // Returns a fragment with no arguments, so unitId and feedConfig keep their defaults
            // unless arguments are set on it before onCreateView.
            return SettingsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        unitId = arguments?.getString(EXTRA_UNIT_ID) ?: ""
        feedConfig = arguments?.getSerializable(EXTRA_FEED_CONFIG) as FeedConfig?

        extauthConfig = SelbeRenBenefitBase.getInstance().config.getFeatureConfig(
            ConfigurableFeature.EXTAUTH_PROVIDER,
            ExtauthProviderConfig::class.java
        )

        // Must come after the argument reads, since the component is chosen from feedConfig or
        // resolvedUnitId. It must also come before onViewCreated, whose click handlers use
        // feedNavigator.
        injectDependencies()

        _binding = ZenvitecFeedFragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be freed while the fragment instance stays on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Visibility logic depending on ExtAuth login state
        val extauthManagerFactory = extauthConfig?.extauthProviderManagerFactory
        // The two rows are shown only when a provider manager factory exists, returns a manager,
        // and that manager reports a login; every other case hides both.
        if (extauthManagerFactory == null) {
            binding.layoutExtAuth.visibility = View.GONE
            binding.layoutPointHistory.visibility = View.GONE
        } else {
            val manager = extauthManagerFactory.getProviderManager(requireContext(), lifecycle)
            if (manager == null || !manager.isLoggedIn()) {
                binding.layoutExtAuth.visibility = View.GONE
                binding.layoutPointHistory.visibility = View.GONE
            } else {
                binding.layoutExtAuth.visibility = View.VISIBLE
                binding.layoutPointHistory.visibility = View.VISIBLE
            }
        }

        binding.backButton.setOnClickListener { navigateBack(it) }

        binding.layoutInquiry.setOnClickListener {
            feedNavigator.showInquiryPage(requireContext(), resolvedUnitId)
        }

        binding.layoutPointHistory.setOnClickListener {
            feedNavigator.openNaverpayPointHistoryPage(requireContext())
        }

        applyTheme()
    }

    private fun navigateBack(v: View) {
        parentFragmentManager.popBackStack()
    }

    private fun injectDependencies() {
        // Throws when no "SelbeRenBenefit" provider has been registered in Injection.providerMap.
        val componentProvider =
            Injection.providerMap["SelbeRenBenefit"] as FeedComponentProvider?
                ?: throw IllegalStateException("SelbeRenBenefit must be initialized first")

        // A FeedConfig argument selects the component by config; otherwise the component is looked
        // up by resolvedUnitId.
        val feedComponent: FeedComponent = (feedConfig as? FeedConfig)?.let {
            componentProvider.getFeedComponent(it)
        } ?: componentProvider.getFeedComponent(resolvedUnitId)

        feedComponent.inject(this)
    }

    private fun applyTheme() {
        // Both chevrons get the same single-color tint list, so the pressed state and all other
        // states share one color.
        val feedTheme = FeedThemeManager.get(resolvedUnitId)
        ImageViewCompat.setImageTintList(binding.iconChevronInquiry, ColorStateList.valueOf(feedTheme.colorPrimary(requireContext())))
        ImageViewCompat.setImageTintList(binding.iconChevronPointHistory, ColorStateList.valueOf(feedTheme.colorPrimary(requireContext())))
    }
}

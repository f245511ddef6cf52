/*
 * Shows the signed-in user's campaign list. onCreateView first injects dependencies from
 * BuzzBooster.userComponent. If no component exists, it shows a login-needed error and never
 * creates the view model. Otherwise it builds the adapter with the two listener fields, observes
 * the view model's state, and reloads campaigns on every onResume. A row click navigates and then
 * tracks a click event. Each row bind tracks a show event. Both events send a target that
 * ActivityNavigator derives from the same key lookup over the row's ids.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentCampaignListBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModel.CampaignViewState
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.util.distinctUntilChanged
import javax.inject.Inject

/**
 * A [Fragment] that displays campaigns.
 */
@UserScope
internal class ListEntryPointFragment : Fragment() {
    /**
     * Set only when injection succeeds, so code that runs later must check isInitialized before
     * using it.
     */
    private lateinit var viewModel: ListEntryPointViewModel
    private lateinit var binding: BstFragmentCampaignListBinding

    /**
     * Nullable so onDestroy can release it. showCampaigns uses a safe call, so a state that
     * arrives after the release does nothing.
     */
    private var adapter: ListEntryPointAdapter? = null

    @Inject
    internal lateinit var viewModelFactory: ListEntryPointViewModelFactory

    @Inject
    internal lateinit var imageLoader: ImageLoader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BstFragmentCampaignListBinding.inflate(inflater, container, false)
        // Injection fails when no user component exists. In that case the view has only the error
        // shown and no list or observer.
        if (!injectDependencies()) {
            showError(R.string.bst_login_needed)
            return binding.root
        }
        viewModel = ViewModelProvider(this, viewModelFactory).get(ListEntryPointViewModel::class.java)
        setUpRecyclerView()
        observeViewState()
        return binding.root
    }

    override fun onDestroy() {
        adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Without this guard, resuming after a failed injection would throw
        // UninitializedPropertyAccessException.
        if (::viewModel.isInitialized) {
            // Runs on every resume, so the list refreshes on return from a screen that a row click
            // opened.
            viewModel.loadCampaigns()
        }
    }

    private fun injectDependencies(): Boolean {
        // userComponent is read twice. The result is true only if it is non-null at the second
        // read.
        BuzzBooster.userComponent?.inject(this)
        return BuzzBooster.userComponent != null
    }

    private fun setUpRecyclerView() {
        // The adapter keeps the listeners only through weak references. These fragment fields hold
        // the strong references that stop them from being collected.
        adapter = ListEntryPointAdapter(imageLoader, clickListener, bindListener)
        binding.campaignRecyclerView.adapter = adapter
        binding.campaignRecyclerView.setLayoutManager(LinearLayoutManager(context))
    }

    private fun observeViewState() {
        // Repeated equal states are dropped. Tying the observer to viewLifecycleOwner stops
        // updates once the view is destroyed.
        viewModel.viewState.distinctUntilChanged().observe(viewLifecycleOwner, Observer { viewState: CampaignViewState ->
            hideLoading()
            if (viewState is CampaignViewState.Loading) {
                showLoading()
            } else if (viewState is CampaignViewState.Loaded) {
                showCampaigns(viewState.listEntryPoints)
            } else if (viewState is CampaignViewState.Error) {
                showError(viewState.messageResId)
            }
        })
    }

    private val clickListener: ListEntryPointAdapter.OnClickItemListener = object : ListEntryPointAdapter.OnClickItemListener {
        override fun onClickItem(campaignId: String, deeplink: String, destination: String) {
            val activityNavigator = ActivityNavigator(requireContext())
            // Maps the navigator's key names to this row's values. Any other key yields null.
            val valueProvider: (String?) -> String? = { key ->
                when (key) {
                    "deeplink" -> deeplink
                    "campaignId" -> campaignId
                    "destination" -> destination
                    else -> null
                }
            }
            // Navigation happens before tracking. The same provider is then reused so the logged
            // target matches the lookup that navigation used.
            activityNavigator.navigate(requireContext(), valueProvider)

            /* EVENT: Revcampaign list item click ---------------------------------------------------- */
            val target = activityNavigator.getTarget(valueProvider)
            UserEventTracker.track(UserEventType.CAMPAIGN_LIST_ITEM_CLICK, mapOf(
                    UserEventValueKey.TARGET to target)
            )
            /* ------------------------------------------------ EVENT: Revcampaign list item click */
        }
    }

    private val bindListener: ListEntryPointAdapter.OnBindItemListener = object : ListEntryPointAdapter.OnBindItemListener {
        override fun onBindItem(campaignId: String, deeplink: String, destination: String) { /* EVENT: Revcampaign list item show ---------------------------------------------------- */
            val activityNavigator = ActivityNavigator(requireContext())
            val valueProvider: (String?) -> String? = { key ->
                when (key) {
                    "deeplink" -> deeplink
                    "campaignId" -> campaignId
                    "destination" -> destination
                    else -> null
                }
            }
            // This builds a navigator only to compute the target. It does not navigate, so merely
            // showing a row never opens a screen.
            val target = activityNavigator.getTarget(valueProvider)
            UserEventTracker.track(UserEventType.CAMPAIGN_LIST_ITEM_SHOW, mapOf(
                    UserEventValueKey.TARGET to target)
            )
            /* ------------------------------------------------ EVENT: Revcampaign list item show */
        }
    }

    private fun hideLoading() {
        // Called first for every state so that each state starts with the progress bar and error
        // view hidden. Loaded leaves both hidden.
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.GONE
    }

    private fun showCampaigns(listEntryPoints: List<ListEntryPoint>) {
        // ListAdapter diffs this list against the previous one and applies only the changes.
        adapter?.submitList(listEntryPoints)
    }

    private fun showError(messageStringRes: Int) {
        // The error view is shown over whatever list is already loaded. The adapter's items are
        // not cleared.
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setMessage(messageStringRes)
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Returns a new instance of [ListEntryPointFragment].
         *
         * @return new instance of [ListEntryPointFragment]
         */
        @JvmStatic
        fun newInstance(): ListEntryPointFragment {
            return ListEntryPointFragment()
        }

        /**
         * A fixed string for callers to use as a tag.
         */
        const val TAG: String = "CampaignListFragment"
    }
}

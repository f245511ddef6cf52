/*
 * Shows a user's point redemption history as a paged list, switching between a progress bar, a
 * shared error and empty message view, and the list. When the view is created it checks login
 * status off the main thread. Only for a logged-in user does it build the view model, set up the
 * list and start observing view state. Loading, Loaded and Error states map to showLoading,
 * showItems and showErrorView. Scrolling reports the last fully visible position back to the view
 * model.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentPointRedemptionHistoryBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.library.util.distinctUntilChanged

class PointRedemptionHistoryFragment : Fragment() {

    /**
     * Set by injection in onAttach and again after a successful login check, and read once when
     * the view model is created.
     */
    internal lateinit var viewModelFactory: PointRedemptionHistoryViewModelFactory

    /**
     * Assigned only after the login check reports a logged-in user, so code that may run earlier
     * checks isInitialized first.
     */
    private lateinit var viewModel: PointRedemptionHistoryViewModel
    private lateinit var pointRedemptionHistoryListAdapter: PointRedemptionHistoryListAdapter

    /**
     * Created in onCreate, cleared in onDestroyView and disposed in onDestroy. Clearing keeps it
     * usable, so a recreated view can add a new login-check subscription.
     */
    private lateinit var compositeDisposable: io.reactivex.disposables.CompositeDisposable

    private var _binding: BstFragmentPointRedemptionHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because the backing field is null.
     */
    private val binding: BstFragmentPointRedemptionHistoryBinding get() = _binding!!

    /**
     * Reached when the user is not logged in, when the login check fails and on the Error state.
     * It hides both the progress bar and the list.
     */
    private fun showErrorView() {
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        binding.pointHistoryRecyclerView.visibility = View.GONE
        binding.errorView.setMessage(
            R.string.bst_fail_to_load_point_redemption_history
        )
    }

    /**
     * The list keeps its current visibility, so rows already shown stay on screen while more are
     * loading.
     */
    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
    }

    private fun showItems(
        items: List<PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState>,
        brandColorTheme: BrandColorTheme
    ) {
        binding.progressBar.visibility = View.GONE
        // An empty result reuses the error view for the empty message. The list is hidden.
        if (items.isEmpty()) {
            binding.pointHistoryRecyclerView.visibility = View.GONE
            binding.errorView.visibility = View.VISIBLE
            binding.errorView.setMessage(
                R.string.bst_empty_campaign_point_redemption_history
            )
        } else {
            binding.errorView.visibility = View.GONE
            binding.pointHistoryRecyclerView.visibility = View.VISIBLE
            // Passes a new list instance, because ListAdapter ignores a submission that is the
            // same list object it already holds.
            pointRedemptionHistoryListAdapter.submitList(items.toList())
            // Rows read this theme when they are bound.
            pointRedemptionHistoryListAdapter.brandColorTheme = brandColorTheme
        }
    }

    private fun observeViewState() {
        // Runs right after the view model is created, so it does nothing if called before that
        // point.
        if (::viewModel.isInitialized) {
            // Observes with viewLifecycleOwner, so the observer stops with the view, the same
            // lifetime as the binding.
            viewModel.viewState.distinctUntilChanged().observe(viewLifecycleOwner, { viewState ->
                when (viewState) {
                    is PointRedemptionHistoryViewModel.ViewState.Loading -> showLoading()

                    is PointRedemptionHistoryViewModel.ViewState.Loaded -> showItems(viewState.items, viewState.brandColorTheme)

                    is PointRedemptionHistoryViewModel.ViewState.Error -> showErrorView()
                }
            })
        }
    }

    private fun setUpRecyclerView() {
        // A new adapter is made for each view creation, since the previous RecyclerView goes away
        // with its view.
        pointRedemptionHistoryListAdapter = PointRedemptionHistoryListAdapter()
        binding.pointHistoryRecyclerView.adapter = pointRedemptionHistoryListAdapter
        val layoutManagerDecoration = DividerItemDecoration(requireActivity(), DividerItemDecoration.HORIZONTAL)
        binding.pointHistoryRecyclerView.addItemDecoration(layoutManagerDecoration)
        addPaginationListener()
    }

    // Reports the last fully visible position so the view model can load more items
    private fun addPaginationListener() {
        binding.pointHistoryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With any other layout manager, no position is reported.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // No report is made while the progress bar is visible, so scroll events during a
                // load do not trigger another request.
                if (binding.progressBar.visibility != View.VISIBLE) {
                    // This is RecyclerView.NO_POSITION (-1) when no row is fully visible, and it
                    // is passed on as is.
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    viewModel.handleLastVisibleItem(lastVisibleItemPosition)
                }
            }
        })
    }

    /**
     * Public hook for reloading. It is a no-op until the login check has created the view model.
     */
    fun loadViewState() {
        if (::viewModel.isInitialized) {
            viewModel.loadViewState()
        }
    }

    companion object {
        const val TAG = "PointRedemptionHistoryFragment"

        @JvmStatic
        fun newInstance(): PointRedemptionHistoryFragment {
            return PointRedemptionHistoryFragment()
        }
    }

    override fun onAttach(context: Context) {
        // The user component may be null here, and then nothing is injected.
        BuzzBooster.userComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BstFragmentPointRedemptionHistoryBinding.inflate(inflater, container, false)

        // The login check runs on the io scheduler and its result arrives on the main thread,
        // because the handlers touch views. Clearing the composite in onDestroyView stops the
        // result from reaching a null binding.
        compositeDisposable.add(BuzzBooster.isUserLoggedIn()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ isUserLoggedIn ->
                if (isUserLoggedIn) {
                    // Injects again so the factory is set even if no user component existed when
                    // onAttach ran.
                    BuzzBooster.userComponent?.inject(this)
                    // The provider is scoped to the fragment, so a recreated view gets the same
                    // view model instance.
                    viewModel = androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(PointRedemptionHistoryViewModel::class.java)

                    setUpRecyclerView()
                    observeViewState()
                } else {
                    showErrorView()
                }
            }) {
                // An error from the login check shows the same error view as a logged-out user.
                showErrorView()
            })
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
        _binding = null
    }
}

/*
 * Shows a horizontally paged, snapping banner carousel backed by a BannerViewModel, with a
 * "position of total" label, a progress bar and an error view. onCreateView injects dependencies,
 * gets the view model (activity-scoped when possible), sets up the RecyclerView and observes two
 * LiveData streams. The view state drives showLoading, showBanners or showError and reports the
 * outcome to the view model's listener, while the shown position updates the label. showBanners
 * starts near the middle of the adapter's range for endless swiping and runs an auto-swipe loop: a
 * delayed smooth scroll whose scroll-state callbacks cancel it and, once idle, record the shown
 * banner and schedule the next.
 */
package com.zenvitec.booster.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentBannerBinding
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.presentation.BannerListAdapter
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModel
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModelFactory
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.util.distinctUntilChanged
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable

@UserScope
class BannerFragment : Fragment() {

    companion object {
        const val TAG = "BannerFragment"

        @JvmStatic
        fun newInstance(listener: BannerFragmentListener): BannerFragment {
            return BannerFragment().apply {
                this.listener = listener
            }
        }
    }

    private var _binding: BstFragmentBannerBinding? = null
    private val disposables = CompositeDisposable()

    /**
     * Pending delayed scroll; it is replaced on each schedule and cancelled before a new swipe is
     * planned.
     */
    private var autoSwipeJob: Job? = null

    private lateinit var viewModel: BannerViewModel
    /**
     * Copied onto the view model in onCreateView, which then receives onLoading, onSuccess and
     * onError; this field is called directly only when injection fails.
     */
    private var listener: BannerFragmentListener? = null

    private var adapter: BannerListAdapter? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var viewModelFactory: BannerViewModelFactory

    private val bannerClickListener = object : BannerListAdapter.BannerClickListener {
        override fun onClick(campaignId: String, deeplink: String, destination: String) {
            val navigator = ActivityNavigator(requireContext())
            // Maps the key names the navigator asks for onto this click's values; any other key
            // yields null.
            val deeplinkFetcher: (String?) -> String? = { value: String? ->
                when (value) {
                    "deeplink" -> deeplink
                    "campaignId" -> campaignId
                    "destination" -> destination
                    else -> null
                }
            }
            // The click is tracked with the resolved target before navigation starts.
            UserEventTracker.track(
                UserEventType.BENEFIT_BANNER_ITEM_CLICK,
                mapOf(
                    UserEventValueKey.TARGET to navigator.getTarget(deeplinkFetcher)
                )
            )
            navigator.navigate(requireContext(), deeplinkFetcher)
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws a
     * NullPointerException.
     */
    private val binding: BstFragmentBannerBinding
        get() = _binding!!

    private fun showPosition(position: Int, total: Int) {
        // Position is zero-based, so it is passed as position + 1; position 0 of 3 shows as 1 of
        // 3.
        binding.bannerIndexTextView.text = getString(R.string.bst_banner_position, position + 1, total)
    }

    private fun showError(@StringRes messageStringRes: Int) {
        binding.apply {
            bannerRecyclerView.visibility = View.GONE
            progressBar.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            bannerIndexCardView.visibility = View.GONE

            errorView.setMessage(messageStringRes)
            // The root may have been hidden by an earlier empty result, so it is shown again for
            // the error.
            root.visibility = View.VISIBLE
        }
    }

    private fun showBanners(bannerList: List<Banner>, autoSwipeIntervalMillis: Long) {
        binding.bannerRecyclerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.GONE

        // An empty list hides the whole fragment and returns before touching the adapter, the
        // auto-swipe or the scroll listener.
        if (bannerList.isEmpty()) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        if (bannerList.size == 1) {
            binding.bannerIndexCardView.visibility = View.GONE
        } else {
            binding.bannerIndexCardView.visibility = View.VISIBLE
        }

        // Read from the view model, so the last shown banner survives view re-creation; it
        // defaults to the first.
        val initialPosition = viewModel.currentShownBannerPosition.value ?: 0
        showPosition(initialPosition, bannerList.size)

        adapter?.run {
            list = bannerList
            notifyDataSetChanged()
            setBannerClickListener(this@BannerFragment.bannerClickListener)

            cancelAutoSwipe()
            // Set initial position for infinite swipe.
            val swipePosition = (itemCount / 2) - ((itemCount / 2) % bannerList.size) + initialPosition
            // Rounds the middle down to a multiple of the list size so that item index modulo size
            // gives the banner: with itemCount 1000, 3 banners and initialPosition 1, this is 500
            // - 2 + 1 = 499, and 499 % 3 = 1.
            binding.bannerRecyclerView.scrollToPosition(swipePosition)
            // The first automatic swipe targets the next item once the interval has passed.
            scheduleAutoSwipe(swipePosition + 1, autoSwipeIntervalMillis)
        }

        // Removes the listener from a previous load so callbacks are not doubled.
        scrollListener?.let {
            binding.bannerRecyclerView.removeOnScrollListener(it)
        }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs on every state change, including those caused by the automatic smooth
                // scroll, so a user drag also stops the pending swipe.
                cancelAutoSwipe()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = binding.bannerRecyclerView.layoutManager as LinearLayoutManager
                    // After snapping, the first visible item is the shown page; modulo the list
                    // size gives the banner index, for example 500 % 3 = 2.
                    val position = layoutManager.findFirstVisibleItemPosition()
                    adapter?.let {
                        viewModel.onBannerShown(position % it.list.size)
                    }
                    // Continues the loop from wherever scrolling came to rest, whether the user or
                    // the auto-swipe moved it.
                    scheduleAutoSwipe(position + 1, autoSwipeIntervalMillis)
                }
            }
        }
        binding.bannerRecyclerView.addOnScrollListener(scrollListener)
        this.scrollListener = scrollListener
    }

    private fun scheduleAutoSwipe(position: Int, autoSwipeIntervalMillis: Long) {
        // Launched in the view lifecycle scope, so the coroutine is cancelled when the view's
        // lifecycle is destroyed.
        autoSwipeJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(autoSwipeIntervalMillis)
            binding.bannerRecyclerView.smoothScrollToPosition(position)
        }
    }

    private fun cancelAutoSwipe() {
        autoSwipeJob?.cancel()
    }

    private fun setupRecyclerView() {
        // Snaps each fling to a single page.
        PagerSnapHelper().attachToRecyclerView(binding.bannerRecyclerView)
        adapter = BannerListAdapter(imageLoader)
        binding.bannerRecyclerView.apply {
            adapter = this@BannerFragment.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    private fun injectUserComponent(): Boolean {
        // Returns true only when a user component exists; without one, the injected fields stay
        // uninitialised.
        BuzzBooster.userComponent?.inject(this)
        return BuzzBooster.userComponent != null
    }

    private fun observeViewModel() {
        // distinctUntilChanged skips re-rendering an equal state.
        viewModel.viewState.distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                {
                    when (it) {
                        is BannerViewModel.BannerViewState.Loading -> {
                            showLoading()
                            viewModel.listener?.onLoading()
                        }
                        is BannerViewModel.BannerViewState.Loaded -> {
                            showBanners(it.banners, it.autoSwipeIntervalMillis)
                            // A loaded but empty list is reported to the listener as an error.
                            if (it.banners.isEmpty())
                                viewModel.listener?.onError()
                            else
                                viewModel.listener?.onSuccess()
                        }
                        is BannerViewModel.BannerViewState.Error -> {
                            showError(it.messageResId)
                            viewModel.listener?.onError()
                        }
                    }
                }
            )

        // Updates the label as auto-swipe or the user changes the shown banner, using the
        // adapter's current list size as the total.
        viewModel.currentShownBannerPosition.distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                { position ->
                    adapter?.let {
                        showPosition(position, it.list.size)
                    }
                }
            )
    }

    private fun showLoading() {
        binding.bannerRecyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
        binding.bannerIndexCardView.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this._binding = BstFragmentBannerBinding.inflate(inflater, container, false)

        // Without injection the view model is never created, so the fragment hides itself, reports
        // an error and skips setup; reload then does nothing.
        if (!injectUserComponent()) {
            listener?.onError()
            binding.root.visibility = View.GONE
            return binding.root
        }

        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // fragment itself then owns the view model; scoping it to the activity lets the view model
        // and its position outlive this view.
        val owner: ViewModelStoreOwner = try {
            requireActivity()
        } catch (exception: java.lang.IllegalStateException) {
            this
        }
        viewModel = ViewModelProvider(owner, viewModelFactory).get(BannerViewModel::class.java)
        // Only a non-null listener replaces the view model's listener, so an activity-scoped view
        // model keeps one set by another instance.
        listener?.let { listener ->
            viewModel.listener = listener
        }

        setupRecyclerView()
        observeViewModel()

        return binding.root
    }

    override fun onDestroy() {
        adapter = null
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    fun reload() {
        // Guards against calls before onCreateView or after failed injection.
        if (::viewModel.isInitialized) {
            viewModel.loadBanners()
        }
    }
}

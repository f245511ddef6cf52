/*
 * Shows a vertical stack of horizontally scrolling lucky-box rows, one row per entry in the view
 * model's item list. The fragment reads its config and feeds from arguments, builds a view model
 * scoped to itself, and collects the view model's list while the view is started. Each emission
 * calls updateHorizontalFeeds, which inflates any missing rows and then submits item lists to each
 * row's adapter. When a row is scrolled to its end and comes to rest, the fragment asks the view
 * model to load more for that row and shows that row's loading view meanwhile.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider as ObjectPool
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.HorizontalFeed
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedLuckyBoxHorizontalFeedItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LuckyBoxHorizontalFeedFragment : Fragment() {

    private var _binding: ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding? = null
    private val binding: ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding get() = _binding!!

    /**
     * One binding per row, where list position equals feed index; it lives only as long as the
     * fragment's view and is emptied in onDestroyView.
     */
    private val horizontalBindings = mutableListOf<ZenvitecFeedLuckyBoxHorizontalFeedItemBinding>()

    private lateinit var viewModel: LuckyBoxHorizontalFeedFragmentViewModel

    /**
     * Grows the rows only forward: with 2 bindings and 4 items, rows 2 and 3 are created and
     * bound, while rows 0 and 1 are not rebound in that pass. Otherwise every item is rebound by
     * index, and bindings past the list's length are left as they are.
     */
    private fun updateHorizontalFeeds(horizontalFeedItemList: List<LuckyBoxHorizontalFeedFragmentViewModel.Item>) {
        if (horizontalBindings.size < horizontalFeedItemList.size) {
            for (i in horizontalBindings.size until horizontalFeedItemList.size) {
                createHorizontalFeed(i, horizontalFeedItemList[i])
                bindHorizontalFeed(i, horizontalFeedItemList[i])
            }
        } else {
            horizontalFeedItemList.forEachIndexed { index, item ->
                bindHorizontalFeed(index, item)
            }
        }
    }

    /**
     * Rows must be created in ascending index order, because the scroll listener's captured index
     * is also used to look up this binding in horizontalBindings.
     */
    private fun createHorizontalFeed(index: Int, horizontalFeedItem: LuckyBoxHorizontalFeedFragmentViewModel.Item) {
        val horizontalFeedBinding = ZenvitecFeedLuckyBoxHorizontalFeedItemBinding.inflate(layoutInflater, binding.root, false)
        horizontalFeedBinding.titleTextView.text = horizontalFeedItem.title
        horizontalFeedBinding.horizontalRecyclerView.apply {
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(LuckyBoxHorizontalFeedItemDecoration())
            onFlingListener = null

            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(this)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Acts only when scrolling has stopped (idle state), so each fling or drag
                    // that ends at the tail triggers at most one check.
                    if (newState == 0) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                        // Reads the view model's current list rather than the adapter's, and uses
                        // 0 when no feed exists at this index. With 5 items the check below passes
                        // only when position 4 is the last fully visible one.
                        val currentItemCount = viewModel.luckyBoxHorizontalFeedItemList.value.getOrNull(index)?.itemList?.size ?: 0

                        // if not scrolled to the end
                        if (currentItemCount - 1 != lastVisibleItemPosition) {
                            return
                        }

                        val horizontalFeedItem = viewModel.luckyBoxHorizontalFeedItemList.value.getOrNull(index)
                        // Skips the request while this row's feed is already loading, so repeated
                        // idle events at the end do not stack loads.
                        if (horizontalFeedItem != null && horizontalFeedItem.isLoading) {
                            return
                        }

                        // Uses the fragment's scope, not the view's, so the loading view is hidden
                        // once tryAutoLoading returns.
                        lifecycleScope.launch {
                            horizontalBindings[index].loadingView.visibility = View.VISIBLE
                            viewModel.tryAutoLoading(index)
                            // The view may have been destroyed while loading.
                            horizontalBindings.getOrNull(index)?.loadingView?.visibility = View.GONE
                        }
                    }
                }
            })

            // Each row gets its own adapter sharing the fragment's view model, tagged with the row
            // title given at creation.
            adapter = LuckyBoxHorizontalFeedListAdapter(
                viewModel = viewModel,
                horizontalFeedTitleForBiEvent = horizontalFeedItem.title,
            )
        }

        // Registering the binding before bindHorizontalFeed runs is required, since that method
        // indexes horizontalBindings directly.
        horizontalBindings.add(horizontalFeedBinding)
        binding.root.addView(horizontalFeedBinding.root)
    }

    private fun bindHorizontalFeed(index: Int, horizontalFeedItem: LuckyBoxHorizontalFeedFragmentViewModel.Item) {
        // An empty row hides its title and list but still receives the empty list.
        if (horizontalFeedItem.itemList.isEmpty()) {
            horizontalBindings[index].titleTextView.visibility = View.GONE
            horizontalBindings[index].horizontalRecyclerView.visibility = View.GONE
        } else {
            horizontalBindings[index].titleTextView.visibility = View.VISIBLE
            horizontalBindings[index].horizontalRecyclerView.visibility = View.VISIBLE
        }
        (horizontalBindings[index].horizontalRecyclerView.adapter as LuckyBoxHorizontalFeedListAdapter).submitList(horizontalFeedItem.itemList.toMutableList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding.inflate(inflater, container, false)

        // Arguments are expected to come from getInstance; a missing config makes this cast fail.
        val feedConfig = arguments?.getSerializable(EXTRA_LUCKY_BOX_FEED_CONFIG) as FeedConfig
        val horizontalFeeds = arguments?.getParcelableArrayList<HorizontalFeed>(EXTRA_HORIZONTAL_FEEDS) ?: emptyList()
        val viewModelFactory = LuckyBoxHorizontalFeedFragmentViewModelFactory(
            application = requireActivity().application,
            mainDispatcher = Dispatchers.Main,
            ioDispatcher = Dispatchers.IO,
            defaultDispatcher = Dispatchers.Default,
            luckyBoxFeedConfig = feedConfig,
            horizontalFeeds = horizontalFeeds,
        )

        // The view model is scoped to the fragment, so it outlives view recreation while the row
        // bindings do not.
        viewModel = ObjectPool(this, viewModelFactory).get(
            LuckyBoxHorizontalFeedFragmentViewModel::class.java
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After clearing, the next view starts with zero bindings, so the first emission recreates
        // every row.
        horizontalBindings.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment's view is at least STARTED and restarts each time
            // it returns there.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.luckyBoxHorizontalFeedItemList.collect {
                    withContext(Dispatchers.Main) {
                        updateHorizontalFeeds(it)
                    }
                }
            }
        }

        // Called after the collector is launched, so changes it triggers reach
        // updateHorizontalFeeds once the view is started.
        viewModel.onViewCreated()
    }

    companion object {
        const val EXTRA_LUCKY_BOX_FEED_CONFIG = "com.zenvitec.selberen.benefit.feed.benefithub.luckybox.EXTRA_LUCKY_BOX_FEED_CONFIG"
        const val EXTRA_HORIZONTAL_FEEDS = "com.zenvitec.selberen.benefit.feed.benefithub.luckybox.EXTRA_HORIZONTAL_FEEDS"

        fun getInstance(
            luckyBoxFeedConfig: FeedConfig,
            horizontalFeeds: List<HorizontalFeed>,
        ): LuckyBoxHorizontalFeedFragment {
            val fragment = LuckyBoxHorizontalFeedFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_LUCKY_BOX_FEED_CONFIG, luckyBoxFeedConfig)
            // The feeds are copied into an ArrayList because the bundle stores parcelable lists
            // only in that form.
            bundle.putParcelableArrayList(EXTRA_HORIZONTAL_FEEDS, ArrayList(horizontalFeeds))
            fragment.arguments = bundle
            return fragment
        }
    }
}

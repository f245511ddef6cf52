/*
 * Shows the logged-in user's gifticons and lets them publish or open one. onCreate builds the list
 * adapter, whose click handler either publishes an idle gifticon or opens a published one's image.
 * onCreateView checks the login state off the main thread. Only when the user is logged in does it
 * inject dependencies, attach the adapter, get the view model, start a fetch and observe view
 * state. Each view state first hides the progress and error views, then shows a spinner, the list,
 * or a toast. Subscriptions are cleared when the view and the fragment are destroyed, and the
 * binding and adapter are released too.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentGifticonListBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.user.di.UserScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

@UserScope
internal class GifticonListFragment : Fragment() {

    companion object {
        internal const val TAG = "GifticonListFragment"

        @JvmStatic
        fun newInstance(): GifticonListFragment {
            return GifticonListFragment()
        }
    }

    /**
     * Set by userComponent injection inside the login callback, so it cannot be read before a
     * logged-in check completes.
     */
    internal lateinit var viewModelFactory: GifticonViewModelFactory

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws
     * NullPointerException outside that window.
     */
    private var _binding: BstFragmentGifticonListBinding? = null
    private val binding: BstFragmentGifticonListBinding
        get() = _binding!!

    /**
     * Created in onCreate and released in onDestroy, so it outlives each view and is reattached on
     * every logged-in onCreateView.
     */
    private var _adapter: GifticonListAdapter? = null
    private val adapter: GifticonListAdapter
        get() = _adapter!!

    /**
     * Assigned only when the login check returns true; the click handler and observeViewState both
     * depend on it.
     */
    private lateinit var viewModel: GifticonViewModel

    private lateinit var compositeDisposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
        // A click on an Idle gifticon asks the view model to publish it, and the refreshed list
        // comes back through the view state. A Published one opens its image URL, and any other
        // state is ignored.
        _adapter = GifticonListAdapter {
            when (val state = it.state) {
                is Gifticon.State.Idle -> viewModel.publish(it.id)
                is Gifticon.State.Published -> {
                    GifticonActivity.startActivity(requireActivity(), state.imageUrl)
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BstFragmentGifticonListBinding.inflate(inflater, container, false)

        val disposable =
            BuzzBooster.isUserLoggedIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isUserLoggedIn ->
                    if (isUserLoggedIn) {
                        // Injection must happen before the ViewModelProvider call below, because
                        // it is what assigns viewModelFactory.
                        BuzzBooster.userComponent?.inject(this@GifticonListFragment)
                        binding.gifticonRecyclerView.adapter = adapter
                        // Scoped to the fragment rather than its view, so the same view model
                        // survives view recreation, though fetch runs again on each logged-in
                        // onCreateView.
                        viewModel = ViewModelProvider(this@GifticonListFragment, viewModelFactory)
                            .get(GifticonViewModel::class.java)
                        viewModel.fetch()
                        observeViewState()
                    } else {
                        showToast(R.string.bst_login_needed)
                    }
                }, {
                    // Errors while checking the login state show the generic retry message
                    showToast()
                })
        // Cleared in onDestroyView so the login callback never runs after the view is destroyed.
        compositeDisposable.add(disposable)
        return binding.root
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        // The adapter lives until onDestroy, so it is detached here and the destroyed RecyclerView
        // is no longer attached to it.
        _binding?.gifticonRecyclerView?.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cleared again here to cover any subscription still held at destroy time.
        compositeDisposable.clear()
        _binding = null
        _adapter = null
        super.onDestroy()
    }

    private fun observeViewState() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and a
        // new view re-registers it.
        viewModel.getViewState().observe(viewLifecycleOwner, Observer {
            // Both views are reset first so each state starts clean; for example, Loaded arriving
            // after Loading hides the spinner.
            hideLoadingState()
            when (it) {
                is GifticonViewModel.ViewState.Loading -> showLoading()
                is GifticonViewModel.ViewState.Loaded -> showGifticons(
                    it.gifticons,
                    it.brandColorTheme
                )
                is GifticonViewModel.ViewState.Error -> showToast()
            }
        })
    }

    private fun hideLoadingState() {
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.GONE
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showGifticons(gifticons: List<Gifticon>, brandColorTheme: BrandColorTheme) {
        // An empty list shows the error view with the empty message, but the list is still
        // submitted so earlier items are cleared.
        if (gifticons.isEmpty()) {
            binding.errorView.visibility = View.VISIBLE
            binding.errorView.setMessage(R.string.bst_empty_gifticons)
        }
        // A fresh copy of the list is passed together with the theme the adapter should apply.
        adapter.submitList(gifticons.toList(), brandColorTheme)
    }

    /**
     * Defaults to the retry suggestion, which is used both for login-check failures and for the
     * Error view state.
     */
    private fun showToast(
        @StringRes messageStringRes: Int = R.string.bst_retry_suggestion_message,
    ) {
        Toast.makeText(
            requireActivity(),
            messageStringRes,
            Toast.LENGTH_SHORT
        ).show()
    }
}

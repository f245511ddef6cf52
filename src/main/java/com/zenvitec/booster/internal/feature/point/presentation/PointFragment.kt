/*
 * Shows the current user's point amount, unit and description, and hides itself when there are
 * none. On view creation it asks BuzzBooster off the main thread whether a user is logged in. Only
 * then does it inject dependencies, obtain a PointViewModel, reveal the layout and start observing
 * view states. onResume and loadViewState ask the view model to reload, and each emitted state is
 * rendered by toggling visibility and filling text views. The disposable container lasts from
 * onCreate to onDestroy and is cleared whenever the view goes away, so a late callback cannot
 * touch a released binding.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvitec.booster.databinding.BstPointFragmentBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import androidx.lifecycle.ViewModelProvider as ObjectPool
import io.reactivex.schedulers.Schedulers as IoScheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * PointView fragment displays the point amount and unit for the current user, and the description of the points.
 * If there is no user points, this view does not show.
 */
@UserScope
internal class PointFragment : Fragment() {
    @Inject
    internal lateinit var viewModelFactory: PointViewModelFactory

    @Inject
    internal lateinit var imageLoader: ImageLoader

    private lateinit var compositeDisposable: CompositeDisposable
    private var binding: BstPointFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because binding is null.
     */
    private val binder get() = binding!!
    private var viewModel: PointViewModel? = null

    private fun showContent() {
        binder.pointLayout.visibility = VISIBLE
        // Null arguments yield null, which is not false, so the icon shows; only an explicit
        // false, as from newInstance(false), keeps it hidden.
        if (arguments?.getBoolean(ARGUMENT_KEY_ENABLE_GO_TO_HISTORY_VIEW) != false) {
            binder.goToHistoryImageView.visibility = VISIBLE
        }
    }

    private fun observeViewState() {
        viewModel?.viewState?.observe(viewLifecycleOwner) { viewState ->
            renderViewState(viewState)
        }
    }

    private fun renderViewState(viewStateResult: PointViewModel.ViewState) {
        when (viewStateResult) {
            is PointViewModel.ViewState.NoPointViewState -> {
                // Hides the whole fragment view, not just pointLayout; a later
                // PointLoadedViewState makes the root visible again.
                binder.root.visibility = GONE
            }

            is PointViewModel.ViewState.PointLoadedViewState -> {
                val point = viewStateResult.point
                binder.pointAmountTextView.text = point.amount.toString()
                binder.pointUnitTextView.text = point.unit
                binder.root.visibility = VISIBLE

                binder.descriptionTextView.text = point.description
            }
        }
    }

    /**
     * Does nothing until the login check has created the view model, so a call from onResume that
     * arrives first is dropped.
     */
    fun loadViewState() {
        viewModel?.loadViewState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here rather than in onCreateView so one container outlives view recreation;
        // onDestroyView only clears it.
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BstPointFragmentBinding.inflate(
            inflater,
            container,
            false,
        )

        compositeDisposable.add(
            BuzzBooster.isUserLoggedIn()
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isUserLoggedIn ->
                        if (isUserLoggedIn) {
                            // Injection must come first: viewModelFactory is lateinit and the next
                            // line reads it.
                            BuzzBooster.userComponent?.inject(this)
                            viewModel = ObjectPool(this, viewModelFactory)[PointViewModel::class.java]
                            showContent()
                            observeViewState()
                            UserEventTracker.track(UserEventType.POINT_VIEW_SHOW)
                        } else {
                            // Only the inner layout is hidden; the root view stays in place.
                            binder.pointLayout.visibility = GONE
                        }
                    },
                    { },
                ),
        )

        return binder.root
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes a pending login check so its callback cannot reach the nulled binding,
        // yet keeps the container usable for the next onCreateView; dispose in onDestroy ends it
        // for good.
        compositeDisposable.clear()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        loadViewState()
    }

    companion object {
        internal const val TAG = "PointFragment"
        private const val ARGUMENT_KEY_ENABLE_GO_TO_HISTORY_VIEW = "EnableGoToHistoryView"

        /**
         * Generates PointFragment
         * @param enableGoToHistoryView whether to show the 'go to history' view
         */
        @JvmStatic
        fun newInstance(
            enableGoToHistoryView: Boolean,
        ): PointFragment {
            val fragment = PointFragment()
            val bundle = Bundle().apply {
                putBoolean(ARGUMENT_KEY_ENABLE_GO_TO_HISTORY_VIEW, enableGoToHistoryView)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}

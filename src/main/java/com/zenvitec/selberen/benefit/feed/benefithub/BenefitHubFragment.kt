/*
 * Hosts a benefit feed screen driven entirely by the view model's state LiveData. onCreateView
 * reads the feed config and entry point from the arguments, builds the view model and the helpers
 * that own sub-views, and onViewCreated attaches observers before calling viewModel.initialize().
 * Most state branches either render something or call the next view model step (Created calls
 * checkUserProfileIsSet, ProfileIsSet calls checkFamiliesPolicy, ConfigsLoaded calls
 * checkPrivacyPolicy), so the screen advances as a chain of state emissions. The nullable binding,
 * the shared CompositeDisposable and the one-shot navigation flags are the state that outlives or
 * guards the view lifecycle. onCreateView must run before any other method because it sets every
 * lateinit field the others use.
 */
package com.zenvitec.selberen.benefit.feed.benefithub

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.external.BannerFragment
import com.zenvitec.booster.external.BannerFragmentListener
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.base.R
import com.zenvitec.selberen.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.selberen.benefit.feed.benefithub.adid.AdIdChangedDialog
import com.zenvitec.selberen.benefit.feed.benefithub.bottomsheet.BenefitHubPopUpViewHelper
import com.zenvitec.selberen.benefit.feed.benefithub.buzzbanner.BenefitHubBuzzBannerViewHelper
import com.zenvitec.selberen.benefit.feed.benefithub.deeplink.BenefitHubDeeplinkParser
import com.zenvitec.selberen.benefit.feed.benefithub.error.BenefitHubFullscreenErrorViewHelper
import com.zenvitec.selberen.benefit.feed.benefithub.filter.BenefitHubFilterItemDecoration
import com.zenvitec.selberen.benefit.feed.benefithub.filter.BenefitHubFilterListAdapter
import com.zenvitec.selberen.benefit.feed.benefithub.filter.BenefitHubFilterViewHolder
import com.zenvitec.selberen.benefit.feed.benefithub.header.DefaultBenefitHubHeaderAdapter
import com.zenvitec.selberen.benefit.feed.benefithub.list.BenefitHubListAdapter
import com.zenvitec.selberen.benefit.feed.benefithub.list.BenefitHubListDivider
import com.zenvitec.selberen.benefit.feed.benefithub.list.BenefitHubListFooterDecoration
import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.BenefitHubLuckyBoxInterstitialViewHelper
import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.LuckyBoxActivity
import com.zenvitec.selberen.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.selberen.benefit.feed.benefithub.profile.BenefitHubProfileBottomSheetViewHelper
import com.zenvitec.selberen.benefit.feed.benefithub.scroll.AppBarCollapseListener
import com.zenvitec.selberen.benefit.feed.benefithub.scroll.AppBarCollapseState
import com.zenvitec.selberen.benefit.presentation.feed.SelbeRenFeedTheme
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedInitialNavigationPage
import com.zenvitec.selberen.benefit.presentation.feed.FeedThemeManager
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.selberen.benefit.presentation.feed.header.FeedHeaderViewAdapter
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyEventListener
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.selberen.benefit.util.InquiryManager
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.errortracker.BuzzRemoteLog
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zenvitec.selberen.benefit.presentation.feed.R as FeedR
import com.zenvitec.buzzresource.R as ResourceR

/**
 * Fragment state survives view recreation: the lateinit fields are re-assigned on every
 * onCreateView, while the flags and the disposable container are created once per instance.
 */
class BenefitHubFragment : Fragment() {
    /**
     * Internal so that other classes in the module can read the config; it is assigned from the
     * arguments in onCreateView.
     */
    internal lateinit var feedConfig: FeedConfig
    private lateinit var selbeRenFeedTheme: SelbeRenFeedTheme
    /**
     * Obtained through ViewModelProvider scoped to this fragment, so the same instance is returned
     * when the view is recreated.
     */
    internal lateinit var viewModel: BenefitHubFragmentViewModel
    private lateinit var headerAdapter: FeedHeaderViewAdapter
    private lateinit var fullscreenErrorViewHelper: BenefitHubFullscreenErrorViewHelper
    private lateinit var luckyBoxInterstitialViewHelper: BenefitHubLuckyBoxInterstitialViewHelper
    private lateinit var buzzBannerViewHelper: BenefitHubBuzzBannerViewHelper
    private lateinit var profileBottomSheetViewHelper: BenefitHubProfileBottomSheetViewHelper
    private lateinit var filterListAdapter: BenefitHubFilterListAdapter
    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that can run after the view
     * is gone (animations, posted runnables, delayed scroll callbacks) read this field and return
     * on null instead of calling requireBinding.
     */
    private var binding: ZenvitecFeedFragmentBenefitHubBinding? = null
    internal lateinit var entryPoint: EntryPoint
    /**
     * Set on the first call of openInitialPageIfPossible and never cleared, so the deep link or
     * configured initial page is opened at most once per fragment instance, even though the Idle
     * state is observed many times.
     */
    private var openInitialPageDone = false
    /**
     * Same one-shot rule as openInitialPageDone, for selecting the initial filter.
     */
    private var openInitialFilterDone = false
    private lateinit var adIdChangedDialog: AdIdChangedDialog
    /**
     * Shared with the lucky box interstitial helper and with the header-enabled subscription.
     * onDestroyView calls clear(), not dispose(), so the container still accepts new subscriptions
     * when the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Only ever set to true by setLuckyBoxVisible(true), so the lucky box entry-show event is sent
     * at most once per fragment instance.
     */
    private var luckyBoxEntryShown = false

    /**
     * Loaded lazily on first use because the fragment has no context when its properties are
     * initialized; it is first touched from the toast observer, while the view exists.
     */
    private val toastInAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, ResourceR.anim.zenvitec_anim_toast_show)
    }

    /**
     * Started from the in-animation's end callback, so every toast plays show then hide in
     * sequence.
     */
    internal val toastOutAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, ResourceR.anim.zenvitec_anim_toast_hide)
    }

    /**
     * Registered on the app bar only while the fragment is resumed (see onResume and onPause). The
     * AppBarLayout offset is 0 when fully expanded and grows more negative as it collapses.
     */
    private val appBarCollapseListener =
        object : AppBarCollapseListener() {
            override fun onOffsetChanged(
                appBarLayout: AppBarLayout,
                offset: Int,
            ) {
                // The superclass call runs before the binding check, so it sees every offset even
                // when the view is gone.
                super.onOffsetChanged(appBarLayout, offset)
                // Offset callbacks may still arrive after the view was destroyed, so the method
                // returns instead of touching layout params.
                if (binding == null) {
                    return
                }

                // Snapping is turned off while the app bar is being expanded
                if (appBarOffsetBefore < offset) {
                    binding?.let {
                        (it.collapsedLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    }
                } else {
                    binding?.let {
                        (it.collapsedLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                    }
                }
                // Stored after the flags are set so the next callback compares against this
                // offset.
                appBarOffsetBefore = offset
            }

            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarCollapseState,
            ) {
                // Every collapse-state change is forwarded to the view model; the fragment reacts
                // to the view model's collapse state in the observer that calls
                // updateScrollInducerButton.
                viewModel.setNewAppBarCollapseState(state)
            }
        }

    /**
     * Declared after the listener, but the listener only reads it when a callback runs, by which
     * time the field is initialized. It is also exposed through getAppBarOffsetBefore and
     * setAppBarOffsetBefore.
     */
    private var appBarOffsetBefore: Int = 0

    /**
     * The !! throws if used before onCreateView or after onDestroyView; code that can run outside
     * that window reads binding instead.
     */
    internal val requireBinding: ZenvitecFeedFragmentBenefitHubBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ZenvitecFeedFragmentBenefitHubBinding.inflate(inflater, container, false)
        // The cast to a non-null FeedConfig throws when the arguments or the config entry are
        // missing, so the fragment must be created through getInstance, which puts both values in
        // place.
        feedConfig = arguments?.getSerializable(EXTRA_FEED_CONFIG) as FeedConfig
        // Android 13 (TIRAMISU) and later use the typed getParcelable overload; older versions use
        // the untyped one. A missing entry point falls back to an UNKNOWN type, so entryPoint is
        // never null.
        entryPoint =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(EXTRA_ENTRY_POINT, EntryPoint::class.java)
            } else {
                arguments?.getParcelable<EntryPoint>(EXTRA_ENTRY_POINT)
            } ?: EntryPoint(EntryPoint.Type.UNKNOWN)
        // The theme is looked up by the config's unit id and passed to the error helper and the
        // list adapter.
        selbeRenFeedTheme = FeedThemeManager.get(feedConfig.unitId)
        BuzzLog.d(TAG, "onCreateView. entryPoint: $entryPoint")
        // The factory hands the view model the main, IO and default coroutine dispatchers,
        // together with the config and the entry point.
        val factory =
            BenefitHubFragmentViewModelFactory(
                feedConfig,
                entryPoint,
                Dispatchers.Main,
                Dispatchers.IO,
                Dispatchers.Default,
            )
        viewModel = ViewModelProvider(this, factory).get(BenefitHubFragmentViewModel::class.java)
        // A header adapter built from the config takes precedence; the default one is used only
        // when the config returns null.
        headerAdapter = feedConfig.buildHeaderViewAdapter() ?: DefaultBenefitHubHeaderAdapter(requireContext(), viewModel)
        fullscreenErrorViewHelper =
            BenefitHubFullscreenErrorViewHelper(
                selbeRenFeedTheme,
                requireBinding.fullscreenErrorView,
                viewModel,
            )
        // This helper receives the fragment's CompositeDisposable, so its subscriptions are
        // cleared together with the fragment's in onDestroyView.
        luckyBoxInterstitialViewHelper =
            BenefitHubLuckyBoxInterstitialViewHelper(
                this,
                compositeDisposable,
                requireBinding,
                viewModel,
                ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding.inflate(layoutInflater),
            )
        profileBottomSheetViewHelper =
            BenefitHubProfileBottomSheetViewHelper(
                requireActivity(),
                viewModel,
                requireBinding,
                ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding.inflate(layoutInflater),
            )
        // The same adapter instance is later fetched back from filterListView by cast in the
        // PrivacyPolicyGranted branch.
        filterListAdapter = BenefitHubFilterListAdapter(viewModel)
        // Registered with viewLifecycleOwner, so the callback is removed automatically when the
        // view is destroyed and registered again on the next onCreateView.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back closes whichever overlay the current state shows; in any other state,
                    // including a null state value, the hosting activity is finished.
                    when (viewModel.getState().value) {
                        is BenefitHubState.ShowLuckyBoxInterstitial -> {
                            luckyBoxInterstitialViewHelper.onBackPressed()
                        }

                        is BenefitHubState.ShowProfileBottomSheet -> {
                            profileBottomSheetViewHelper.onBackPressed()
                        }

                        else -> {
                            requireActivity().finish()
                        }
                    }
                }
            },
        )
        return requireBinding.root
    }

    /**
     * Teardown runs before binding is nulled: the header adapter, the interstitial helper and the
     * disposables may still reference views, and clearing the subscriptions first stops the header
     * observer from calling requireBinding after the binding is gone.
     */
    override fun onDestroyView() {
        headerAdapter.onDestroyView()
        luckyBoxInterstitialViewHelper.onDestroy()
        // The dialog is created only when the ShowAdIdChangedDialog state has been observed, so
        // the lateinit is checked before use.
        if (::adIdChangedDialog.isInitialized) {
            adIdChangedDialog.dismiss()
        }
        compositeDisposable.clear()
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        BuzzLog.d(TAG, "TRACK_DEBUG onPause. state: ${viewModel.getState().value}")
        // Paired with the add in onResume, so the collapse listener is attached exactly while the
        // fragment is resumed.
        requireBinding.appBarLayout.removeOnOffsetChangedListener(appBarCollapseListener)
        super.onPause()
    }

    override fun onResume() {
        BuzzLog.d(TAG, "TRACK_DEBUG onResume. state: ${viewModel.getState().value}")
        super.onResume()
        // The view model is told about the resume before the offset listener is re-attached.
        viewModel.onFragmentResume()
        requireBinding.appBarLayout.addOnOffsetChangedListener(appBarCollapseListener)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null saved state means the view is being rebuilt after recreation; the view model
        // keeps its state and is notified of the change.
        if (savedInstanceState != null) {
            viewModel.onFragmentStateChanged()
        }

        // Both calls read entryPoint, feedConfig and viewModel, which onCreateView has already
        // set.
        updateNavigationBarVisibility()
        observeBenefitHubHeaderEnabled()

        requireBinding.navigationBar.title.text = requireContext().resources.getString(selbeRenFeedTheme.navigationBarTitle)
        requireBinding.navigationBar.backButton.setOnClickListener {
            // The navigation bar's back button goes through the activity's back dispatch, so it
            // ends up in the state-dependent callback registered in onCreateView.
            requireActivity().onBackPressed()
        }
        requireBinding.profileBanner.root.setOnClickListener {
            viewModel.onProfileBannerClicked()
        }
        requireBinding.profileBanner.profileBannerCloseButton.setOnClickListener {
            viewModel.onProfileBannerCloseButtonClicked()
        }

        // Initialize Filter List View
        requireBinding.filterListView.apply {
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            adapter = filterListAdapter
            // Disabling the item animator stops change animations each time a new filter list is
            // submitted.
            itemAnimator = null
            // Spacing between filter chips comes from the small spacing dimension in pixels.
            addItemDecoration(BenefitHubFilterItemDecoration(resources.getDimensionPixelSize(ResourceR.dimen.zenvitec_spacing_s)))
        }

        // Initialize List View
        requireBinding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false,
                )
            // Fixed size lets RecyclerView skip remeasuring itself when adapter contents change.
            setHasFixedSize(true)
            addItemDecoration(BenefitHubListDivider())
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // When scrolling stops, the index of the last fully visible row is reported.
                    // findLastCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                    // when no row is fully visible.
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        scrollState: Int,
                    ) {
                        super.onScrollStateChanged(recyclerView, scrollState)
                        (recyclerView.layoutManager as LinearLayoutManager).let {
                            val lastVisibleItemIndex = it.findLastCompletelyVisibleItemPosition()
                            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                viewModel.onItemListScrollStateIdle(lastVisibleItemIndex)
                            }
                        }
                    }

                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        // dy > 0 means the content moved up, that is, the user scrolled down.
                        // RecyclerView also calls onScrolled with dy == 0 after a layout pass, and
                        // that case is reported as scrolling up.
                        if (dy > 0) {
                            viewModel.onSwipeUpAndScrollDown()
                        } else {
                            viewModel.onSwipeDownAndScrollUp()
                        }
                    }
                },
            )
            // Decorations apply in the order they are added, so the footer decoration comes after
            // the divider.
            addItemDecoration(BenefitHubListFooterDecoration())
            adapter = BenefitHubListAdapter(selbeRenFeedTheme, feedConfig, viewModel)
            itemAnimator = null
        }

        // Initialize Click Guard and Scroll to Top button
        requireBinding.clickGuard.setOnClickListener { }
        requireBinding.scrollToTopButton.root.setOnClickListener {
            // The button is hidden at once instead of waiting for the view model; the
            // scroll-to-top observer may show it again.
            requireBinding.recyclerView.smoothScrollToPosition(0)
            requireBinding.appBarLayout.setExpanded(true)
            requireBinding.scrollToTopButton.root.visibility = View.GONE
        }

        // Scroll inducer button
        requireBinding.scrollInducerButton.setOnClickListener {
            viewModel.onScrollInducerButtonClicked()
        }

        // Loading View
        viewModel.getShowLoadingView().observe(viewLifecycleOwner) {
            // Showing goes through showLoadingState, which keeps the spinner hidden when the
            // refresh button triggered the load.
            if (it) showLoadingState() else hideLoadingView()
        }

        // Scroll to top button
        viewModel.getShowScrollToTopButton().observe(viewLifecycleOwner) {
            // This local shadows the property, so the rest of the block uses the non-null view
            // binding or skips the update.
            val binding = binding ?: return@observe
            binding.scrollToTopButton.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Dismiss base reward dialog
        viewModel.getHideBaseRewardDialog().observe(viewLifecycleOwner) {
            if (it) dismissBaseRewardDialog()
        }

        // Event Zone
        viewModel.getUpdateEventZone().observe(viewLifecycleOwner) {
            // The event zone is laid out again on every emission; roulette visibility may come
            // back later through a callback (see checkRouletteAndSetEventZone).
            checkRouletteAndSetEventZone(it.isLuckyBoxEnabled, it.isRouletteEnabled)
        }
        viewModel.getLuckyBoxEntry().observe(viewLifecycleOwner) { luckyBoxEntry ->
            with(luckyBoxEntry) {
                // After today's participation the entry shows the open-present drawable and hides
                // the red dot. Otherwise it shows the gift-box raw resource and turns the red dot
                // on when the alert badge flag is set. In both cases the icon URL takes
                // precedence, and an empty server title falls back to a string resource.
                if (isParticipatedToday) {
                    requireBinding.eventZoneLuckyBox.eventButtonIcon.setUrl(
                        luckyBoxEntry.enterIconUrl,
                        FeedR.drawable.zenvitec_ic_open_present,
                    )
                    requireBinding.eventZoneLuckyBox.eventButtonDescription.text =
                        enterTitle.ifEmpty {
                            getString(FeedR.string.zenvitec_feed_benefit_hub_event_zone_lucky_box_description_after_attend)
                        }
                    requireBinding.eventZoneLuckyBox.eventButtonRedDot.visibility = View.GONE
                } else {
                    requireBinding.eventZoneLuckyBox.eventButtonIcon.setUrl(
                        luckyBoxEntry.enterIconUrl,
                        FeedR.raw.zenvitec_feed_lucky_box_gift_box,
                    )
                    requireBinding.eventZoneLuckyBox.eventButtonDescription.text =
                        enterTitle.ifEmpty {
                            getString(FeedR.string.zenvitec_feed_benefit_hub_event_zone_lucky_box_description)
                        }
                    if (luckyBoxEntry.isAlertBadge) {
                        requireBinding.eventZoneLuckyBox.eventButtonRedDot.visibility =
                            View.VISIBLE
                    }
                }

                // The click listener is replaced on every emission, so the captured
                // isParticipatedToday always matches the entry on screen. The BI event is sent
                // before the view model tries to open the detail page.
                requireBinding.eventZoneLuckyBox.eventButtonLayout.setOnClickListener {
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.getBiEventTracker().sendEvent_FeedLuckyBoxEntryClick_EntryClick(isParticipatedToday)
                        viewModel.tryOpenLuckyBoxDetailPage()
                    }
                }
            }
        }
        // An id of 0 means there is no toast to show. The view is made INVISIBLE first and only
        // becomes VISIBLE when the in-animation starts. The in-animation's end starts the
        // out-animation, and setting the listener again replaces the one set for the previous
        // toast.
        viewModel.getToastMessageId().observe(viewLifecycleOwner) { messageId ->
            if (messageId != 0) {
                val toastText = getString(messageId)
                requireBinding.toastLayout.toastText.text = toastText
                toastInAnimation.setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            // Safe calls are used because the animation callbacks may fire after
                            // the view has been destroyed.
                            binding?.toastLayout?.root?.visibility = View.VISIBLE
                        }

                        override fun onAnimationRepeat(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) {
                            binding?.toastLayout?.root?.startAnimation(toastOutAnimation)
                        }
                    },
                )

                requireBinding.toastLayout.root.visibility = View.INVISIBLE
                requireBinding.toastLayout.root.startAnimation(toastInAnimation)
            }
        }

        // State
        BuzzLog.d(TAG, "TRACK_DEBUG onViewCreated")
        // Each branch below either renders the state or hands control to the next view model step;
        // branches with no view model call leave the screen in that state until user input or a
        // callback moves it on.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            BuzzLog.d(TAG, "TRACK_DEBUG state observe: $state")
            when (state) {
                is BenefitHubState.Created -> {
                    // Created covers the screen with the default background and a spinner. If the
                    // previous state was the profile sheet, the first filter is selected again,
                    // then any popup the previous state had open is closed, and the chain restarts
                    // with the profile check.
                    setListLoadingBackground(ResourceR.color.zenvitec_benefit_hub_background_default, true)
                    if (state.beforeState == BenefitHubState.ShowProfileBottomSheet) {
                        viewModel.onFilterClicked(0)
                    }
                    closePopup(state.beforeState)
                    viewModel.checkUserProfileIsSet()
                }

                is BenefitHubState.ProfileIsSet -> {
                    fullscreenErrorViewHelper.hideFullscreenErrorView()
                    viewModel.checkFamiliesPolicy()
                }

                is BenefitHubState.CheckLuckyBoxInterstitial -> {
                    // DO NOTHING
                }

                is BenefitHubState.ProfileNotSetError -> {
                    fullscreenErrorViewHelper.showProfileNotSetErrorView()
                }

                is BenefitHubState.UnrestrictedByFamiliesPolicy -> {
                    fullscreenErrorViewHelper.hideFullscreenErrorView()
                    viewModel.loadConfigs()
                }

                is BenefitHubState.RestrictedByFamiliesPolicyError -> {
                    fullscreenErrorViewHelper.showAgePolicyErrorView()
                }

                is BenefitHubState.ConfigsLoaded -> {
                    // Three skeleton rows are shown (four items once the footer is added) while
                    // the privacy policy is checked.
                    updateList(List(3) { FeedListItem.SkeletonView }, ScrollTo.TOP)
                    viewModel.checkPrivacyPolicy()
                }

                is BenefitHubState.PrivacyPolicyGranted -> {
                    (requireBinding.filterListView.adapter as BenefitHubFilterListAdapter).refresh()
                    fullscreenErrorViewHelper.hideFullscreenErrorView()
                    viewModel.processPrivacyPolicyGrantedState()
                }

                is BenefitHubState.PrivacyPolicyNotGrantedError -> {
                    // The guard stays visible but transparent with no spinner while the consent UI
                    // is on top.
                    setListLoadingBackground(ResourceR.color.zenvitec_transparent_color, false)
                    showPrivacyPolicy(state.privacyPolicyManager)
                }

                is BenefitHubState.PrivacyPolicyRevokedError -> {
                    fullscreenErrorViewHelper.showPrivacyPolicyNotGrantedErrorView()
                }

                is BenefitHubState.InitialListLoading -> {
                    viewModel.setShowLoadingView(true)
                    // The booster banner is attached when the first list load starts, in parallel
                    // with the view model's loading.
                    showBoosterBanner()
                    viewModel.processInitialListLoadingState()
                }

                is BenefitHubState.InitialListLoaded -> {
                    viewModel.setShowLoadingView(false)
                    setListLoadingBackground(ResourceR.color.zenvitec_transparent_color, false)
                    updateList(state.itemList, ScrollTo.TOP)

                    // Reload the booster banner if it is already attached
                    (childFragmentManager.findFragmentByTag("banner") as? BannerFragment)?.reload()
                    viewModel.processInitialListLoadedState()
                }

                is BenefitHubState.CheckAdIdChanged -> {
                    viewModel.checkAdIdChanged()
                }

                is BenefitHubState.CheckBaseReward -> {
                    viewModel.checkBaseReward()
                }

                is BenefitHubState.ShowAdIdChangedDialog -> showAdIdChangedDialog()

                is BenefitHubState.ShowBaseRewardPopup -> {
                    showBaseRewardPopup(state.baseReward)
                }

                is BenefitHubState.ShowLuckyBoxDetailPage -> {
                    // The lucky box screen is started, then the return state is reported.
                    lifecycleScope.launch {
                        // LuckyBoxActivity is started first and the state to go back to is
                        // reported right after; both run in the fragment's lifecycle scope.
                        LuckyBoxActivity.startActivity(requireContext(), state.luckyBoxUnit, feedConfig, entryPoint)
                        viewModel.onLuckyBoxDetailPageShowed(state.returnState)
                    }
                }

                is BenefitHubState.ShowLuckyBoxInterstitial -> {
                    luckyBoxInterstitialViewHelper.showLuckyBoxInterstitial()
                }

                is BenefitHubState.Idle -> {
                    // A list whose end is already on screen gets no scroll: once laid out, it asks for its next page as a scroll would
                    // (once per loaded list: a later Idle, as the base reward's, would ask for the same page again).
                    if (state.beforeState is BenefitHubState.ListLoaded) requireBinding.recyclerView.post { binding?.let { viewModel.onItemListScrollStateIdle((it.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()) } }
                    // The initial page takes precedence over the initial filter. Example: with an
                    // OpenFilter deep link, openInitialPageIfPossible sets its flag and returns
                    // false, so the filter is opened. On a later Idle both flags are already set
                    // and nothing happens.
                    lifecycleScope.launch {
                        val deeplinkType = BenefitHubDeeplinkParser.parseDeeplink(entryPoint.deeplink)
                        if (!openInitialPageIfPossible(deeplinkType)) {
                            openInitialFilterIfPossible(deeplinkType)
                        }
                    }
                }

                is BenefitHubState.ListLoading -> {
                    // A transparent click guard blocks taps on the old list while the next list
                    // loads.
                    viewModel.setShowLoadingView(true)
                    showLoadingBackground()
                }

                is BenefitHubState.ListLoaded -> {
                    viewModel.setShowLoadingView(false)
                    // The loaded list replaces the current one, scrolled as the state asks, before
                    // the view model is told the load finished and the retry counter is reset.
                    updateList(state.itemList, state.scrollTo)
                    viewModel.onListLoaded()
                    viewModel.resetRetryCount()
                }

                is BenefitHubState.ShowProfileBottomSheet -> {
                    showProfileBottomSheet()
                }

                is BenefitHubState.ShowPopActivationModalDialog -> {
                    enableOptInPop(state.optInPopUseCase)
                }

                is BenefitHubState.CampaignError -> {
                    viewModel.setShowLoadingView(false)
                    // Hides the guard and the spinner so the error row can be tapped; the previous
                    // state's popup is closed before the single error item (plus footer) is
                    // submitted.
                    hideListAndClickGuard()
                    hideClickGuard()
                    closePopup(state.beforeState)
                    updateList(
                        listOf(FeedListItem.ErrorView(state.adError, "$TAG BenefitHubState.CampaignError")),
                        ScrollTo.TOP,
                    )
                    updateScrollInducerButton()
                    // On an age policy error the booster banner, the filters and the lucky box
                    // entry are hidden as well. Passing null for roulette keeps the roulette
                    // button's current visibility, so the event zone stays visible only when
                    // roulette is already shown.
                    if (viewModel.isAgePolicyError()) {
                        viewModel.onAgePolicyError()
                        requireBinding.boosterBannerContainer.visibility = View.GONE
                        requireBinding.filterListView.visibility = View.GONE
                        setEventZone(false, null)
                    }
                }

                is BenefitHubState.ServerError -> {
                    viewModel.setShowLoadingView(false)
                    fullscreenErrorViewHelper.showServerErrorView()
                    updateScrollInducerButton()
                }

                is BenefitHubState.NetworkError -> {
                    viewModel.setShowLoadingView(false)
                    // Only the first failure (retry count 0) clears the guard and spinner; later
                    // retries leave them as they are while the network error view is updated with
                    // the count.
                    if (viewModel.getRetryCount() == 0) {
                        hideListAndClickGuard()
                        hideClickGuard()
                    }
                    fullscreenErrorViewHelper.showNetworkErrorView(
                        state.adError,
                        viewModel.getRetryCount(),
                    )
                    updateScrollInducerButton()
                }

                is BenefitHubState.UnknownError -> {
                    viewModel.setShowLoadingView(false)
                    // Unknown states are reported to the remote error log with their debug message
                    // before the generic error view is shown.
                    BuzzRemoteLog.sendUnknownError(
                        BuzzRemoteLog.UnknownError(
                            TAG,
                            "state observed: ${state.debugMessage}",
                        ),
                    )
                    fullscreenErrorViewHelper.showUnknownErrorView()
                    updateScrollInducerButton()
                }

                is BenefitHubState.Finish -> {
                    // Finish closes the whole hosting activity, not just this fragment.
                    requireActivity().finish()
                }

                else -> {}
            }
        }

        // Profile Banner
        viewModel.getShowProfileBanner().observe(viewLifecycleOwner) {
            requireBinding.profileBanner.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.getOpenPrivacyPolicyPage().observe(viewLifecycleOwner) {
            if (it) openPrivacyPolicyPage()
        }

        viewModel.getAppBarCollapseState().observe(viewLifecycleOwner) {
            updateScrollInducerButton()
        }

        // A new header view is created and bound on every reward emission and replaces whatever
        // view the header layout held before.
        viewModel.getTotalReward().observe(viewLifecycleOwner) { reward ->
            val headerView =
                headerAdapter.onCreateView(
                    requireContext(),
                    requireBinding.headerLayout,
                )
            headerAdapter.onBindView(headerView, reward)

            requireBinding.headerLayout.removeAllViews()
            requireBinding.headerLayout.addView(headerView)
        }

        viewModel.getCollapseAppBar().observe(viewLifecycleOwner) { collapseAppBar() }

        viewModel.getShowInquiryPage().observe(viewLifecycleOwner) { showInquiryPage() }

        // The visibility observer is attached only when the booster is enabled at view creation.
        // Becoming visible re-evaluates the scroll inducer button, which depends on the
        // container's visibility.
        if (viewModel.isBuzzBoosterEnabled()) {
            viewModel.getBoosterBannerVisible().observe(viewLifecycleOwner) { visible ->
                requireBinding.boosterBannerContainer.visibility =
                    if (visible) View.VISIBLE else View.GONE
                if (visible) updateScrollInducerButton()
            }
        }

        viewModel.getFilterItemList().observe(viewLifecycleOwner) {
            // toMutableList() passes a new list instance: ListAdapter ignores a submitList call
            // with the same list reference, which would skip the diff. If the selected chip is
            // already laid out it is centred; otherwise the list smooth-scrolls to its index.
            filterListAdapter.submitList(it.toMutableList())
            (requireBinding.filterListView.findViewHolderForAdapterPosition(viewModel.getSelectedFilterIndex()) as? BenefitHubFilterViewHolder)
                ?.scrollToCenter()
                ?: requireBinding.filterListView.smoothScrollToPosition(viewModel.getSelectedFilterIndex())
        }

        // The helper observes with viewLifecycleOwner, so it is rebuilt with each new view.
        buzzBannerViewHelper =
            BenefitHubBuzzBannerViewHelper(
                viewLifecycleOwner,
                viewModel.buzzBannerViewModel,
                requireBinding.buzzBannerViewWrapper,
            )

        // Called after every observer is attached, so no state emitted during initialization
        // reaches the screen before an observer can handle it.
        viewModel.initialize()
    }

    /**
     * Resets the guard's background to transparent and hides both the guard and the spinner; the
     * list itself stays visible.
     */
    private fun hideListAndClickGuard() {
        requireBinding.clickGuard.setBackgroundResource(ResourceR.color.zenvitec_transparent_color)
        requireBinding.clickGuard.visibility = View.GONE
        requireBinding.loadingView.visibility = View.GONE
    }

    private fun hideClickGuard() {
        requireBinding.clickGuard.visibility = View.GONE
    }

    private fun hideLoadingView() {
        requireBinding.loadingView.visibility = View.GONE
    }

    /**
     * Acts only on the first call, and the flag is set even when nothing is opened. Returns true
     * only when the lucky box detail page was requested, either by an OpenLuckyBox deep link or by
     * a LUCKYBOX initial page in the config; the deep link is checked first.
     */
    private suspend fun openInitialPageIfPossible(deepLink: BenefitHubDeeplinkParser.DeeplinkType?): Boolean {
        if (!openInitialPageDone) {
            openInitialPageDone = true
        } else {
            return false
        }

        if (deepLink is BenefitHubDeeplinkParser.DeeplinkType.OpenLuckyBox) {
            viewModel.openLuckyBoxDetailPage()
            return true
        } else if (feedConfig.initialNavigationPage == FeedInitialNavigationPage.LUCKYBOX) {
            viewModel.openLuckyBoxDetailPage()
            return true
        }
        return false
    }

    /**
     * First call only. The name comes from an OpenFilter deep link or, failing that, from the
     * config's initialSelectedFilterName; with neither present it returns without selecting
     * anything. The view model maps the name to an index and the selection goes through the same
     * path as a user tap on a filter chip.
     */
    private fun openInitialFilterIfPossible(deepLink: BenefitHubDeeplinkParser.DeeplinkType?) {
        if (openInitialFilterDone) {
            return
        }
        openInitialFilterDone = true

        val isOpenFilter = deepLink is BenefitHubDeeplinkParser.DeeplinkType.OpenFilter
        if (!isOpenFilter && feedConfig.initialSelectedFilterName == null) {
            return
        }
        val filterName =
            if (deepLink is BenefitHubDeeplinkParser.DeeplinkType.OpenFilter) {
                deepLink.filterName
            } else {
                feedConfig.initialSelectedFilterName ?: ""
            }
        val filterIndex = viewModel.getFilterIndexFromName(filterName)
        viewModel.onFilterClicked(filterIndex)
    }

    /**
     * Opens the privacy policy URL from resources with an ACTION_VIEW intent. Returns early when
     * detached; when no app can handle the intent, the failure is logged and a browser-error toast
     * is shown instead of crashing.
     */
    private fun openPrivacyPolicyPage() {
        val context = context ?: return

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(context.getString(R.string.buzz_base_privacy_policy_url))

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            BuzzLog.d(TAG, "Opening privacy policy page is failed.", e)
            Toast.makeText(context, context.getString(com.zenvitec.selberen.browser.R.string.bz_browser_error_browser), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The inducer button is shown only when the booster banner container is visible, the state is
     * Idle and the app bar is fully expanded. A null collapse state leaves the button as it is,
     * and each evaluation that shows the button sends the banner-view BI event again.
     */
    private fun updateScrollInducerButton() {
        if (requireBinding.boosterBannerContainer.visibility == View.VISIBLE && viewModel.getState().value is BenefitHubState.Idle) {
            val state = viewModel.getAppBarCollapseState().value
            if (state == null) {
                return
            }
            requireBinding.scrollInducerButton.visibility =
                if (state == AppBarCollapseState.EXPANDED) {
                    viewModel.getBiEventTracker()
                        .sendEvent_BuzzboosterBanner_BuzzboosterBannerView()
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else {
            requireBinding.scrollInducerButton.visibility = View.GONE
        }
    }

    /**
     * Public accessors let code outside the listener read or reset the stored offset it compares
     * against.
     */
    fun getAppBarOffsetBefore() = appBarOffsetBefore

    fun setAppBarOffsetBefore(value: Int) {
        appBarOffsetBefore = value
    }

    /**
     * The BI event tracker is exposed as a session provider.
     */
    fun getBiSessionProvider(): BiSessionProvider = viewModel.getBiEventTracker()

    /**
     * Subscribed on the IO scheduler and observed on the main thread. Errors are swallowed by the
     * empty handler, and the disposable is cleared in onDestroyView before the binding is nulled.
     */
    private fun observeBenefitHubHeaderEnabled() {
        viewModel.getBuzzBenefitHeaderEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { enabled ->
                    requireBinding.headerLayout.visibility =
                        if (enabled) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                },
                { },
            ).also { compositeDisposable.add(it) }
    }

    private fun updateNavigationBarVisibility() {
        // Both POP entry types hide the navigation bar regardless of the config; every other entry
        // type follows navigationBarVisibility.
        if (entryPoint.type == EntryPoint.Type.POP || entryPoint.type == EntryPoint.Type.POP_SERVICE_NOTI) {
            requireBinding.navigationBar.root.visibility = View.GONE
        } else {
            requireBinding.navigationBar.root.visibility =
                if (feedConfig.navigationBarVisibility) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    /**
     * Runs as the submitList commit callback, which may fire after the view is gone, so it reads
     * the given fragment's binding and returns on null.
     */
    private fun scrollWhenListSubmitted(
        fragment: BenefitHubFragment,
        scrollTo: ScrollTo,
    ) {
        val binding = fragment.binding ?: return
        when (scrollTo) {
            ScrollTo.TOP -> {
                binding.recyclerView.scrollToPosition(0)
            }

            ScrollTo.BOTTOM -> {
                // itemCount includes the footer, so BOTTOM lands on the footer. Example: 5 items
                // plus footer gives 6 items and scrolls to position 5; an empty adapter is left
                // alone.
                val numberOfItems = binding.recyclerView.adapter?.itemCount ?: 0
                if (numberOfItems > 0) {
                    binding.recyclerView.scrollToPosition(numberOfItems - 1)
                }
            }

            ScrollTo.STAY -> {}
        }
    }

    /**
     * Every submitted list gets a footer, and the scroll waits for the commit callback so it
     * applies to the new contents. The guard and any fullscreen error are hidden immediately,
     * without waiting for the commit.
     */
    private fun updateList(
        itemList: List<FeedListItem>,
        scrollTo: ScrollTo,
    ) {
        BuzzLog.d(TAG, "TRACK_DEBUG updateList: itemList=$itemList, scrollTo=$scrollTo")
        (requireBinding.recyclerView.adapter as BenefitHubListAdapter).submitList(appendFooter(itemList)) {
            scrollWhenListSubmitted(this@BenefitHubFragment, scrollTo)
        }
        hideClickGuard()
        fullscreenErrorViewHelper.hideFullscreenErrorView()
    }

    /**
     * Adds exactly one Footer at the end; an empty input becomes a list holding only the Footer.
     */
    private fun appendFooter(items: List<FeedListItem>): List<FeedListItem> = items.toMutableList().plus(FeedListItem.Footer).toList()

    /**
     * How the list is positioned after a submit: first row, last row (the footer), or left where
     * it is.
     */
    enum class ScrollTo {
        TOP,
        BOTTOM,
        STAY,
    }

    /**
     * When remote config enables the roulette, its visibility comes from the view model's
     * availability check through a callback; otherwise the roulette is hidden straight away.
     */
    private fun checkRouletteAndSetEventZone(
        isLuckyBoxEnabled: Boolean,
        isRemoteConfigRouletteEnabled: Boolean,
    ) {
        if (isRemoteConfigRouletteEnabled) {
            viewModel
                .checkRouletteAvailability { isRouletteVisible ->
                    setEventZone(isLuckyBoxEnabled, isRouletteVisible)
                }
        } else {
            setEventZone(isLuckyBoxEnabled, false)
        }
    }

    /**
     * A null argument means keep that button's current visibility. The lucky box button appears
     * only when BuzzBanner is integrated. Example: setEventZone(null, true) while the lucky box is
     * showing keeps it, shows the roulette, and pads both buttons.
     */
    private fun setEventZone(
        isLuckyBoxEnabled: Boolean?,
        isRouletteEnabled: Boolean?,
    ) {
        // Returns early when the view is gone, since the roulette callback may arrive after
        // onDestroyView.
        if (binding == null) {
            BuzzLog.i(TAG, "setEventZone: binding is null")
            return
        }

        val isBuzzBannerIntegrated = BuzzBannerWrapper.isIntegrated()
        val isLuckyBoxEnabled =
            isLuckyBoxEnabled ?: (requireBinding.eventZoneLuckyBox.eventButtonLayout.visibility == View.VISIBLE)
        val isRouletteEnabled =
            isRouletteEnabled ?: (requireBinding.eventZoneRoulette.eventButtonLayout.visibility == View.VISIBLE)
        // With neither button enabled the whole zone is hidden, and the button views are left as
        // they were.
        if (!isLuckyBoxEnabled && !isRouletteEnabled) {
            requireBinding.eventZone.visibility = View.GONE
            return
        } else {
            requireBinding.eventZone.visibility = View.VISIBLE
        }

        if (isLuckyBoxEnabled && isBuzzBannerIntegrated) {
            requireBinding.eventZoneLuckyBox.eventButtonLayout.visibility = View.VISIBLE
            setLuckyBoxVisible(true)
        } else {
            requireBinding.eventZoneLuckyBox.eventButtonLayout.visibility = View.GONE
            if (!isBuzzBannerIntegrated) {
                BuzzLog.w(TAG, "setEventZone: LuckyBox is disabled: BuzzBanner is not integrated")
            }
        }
        if (isRouletteEnabled) {
            // The roulette icon always uses the bundled roulette drawable.
            requireBinding.eventZoneRoulette.eventButtonIcon.setUrl(
                "",
                ResourceR.drawable.zenvitec_icon_roulette,
            )
            requireBinding.eventZoneRoulette.eventButtonDescription.text =
                getString(FeedR.string.zenvitec_feed_benefit_hub_event_zone_roulette_description)
            requireBinding.eventZoneRoulette.eventButtonLayout.visibility = View.VISIBLE
            requireBinding.eventZoneRoulette.eventButtonLayout.apply {
                setOnClickListener {
                    viewModel.navigateToRoulette(requireActivity())
                }
            }
        } else {
            requireBinding.eventZoneRoulette.eventButtonLayout.visibility = View.GONE
        }
        // Padding is applied only when both buttons show, and it is not reset when one of them is
        // later hidden.
        if (isLuckyBoxEnabled && isRouletteEnabled) {
            val horizontalSpacing =
                getResources().getDimensionPixelSize(ResourceR.dimen.zenvitec_spacing_s)
            val verticalSpacing =
                getResources().getDimensionPixelSize(ResourceR.dimen.zenvitec_spacing_l)
            requireBinding.eventZoneLuckyBox.root.setPadding(
                horizontalSpacing,
                verticalSpacing,
                horizontalSpacing,
                verticalSpacing,
            )
            requireBinding.eventZoneRoulette.root.setPadding(
                horizontalSpacing,
                verticalSpacing,
                horizontalSpacing,
                verticalSpacing,
            )
        }
    }

    /**
     * Sends the entry-show event only when visibility changes from hidden to shown.
     */
    private fun setLuckyBoxVisible(isVisible: Boolean) {
        if (luckyBoxEntryShown == isVisible) return
        if (isVisible) {
            viewModel.getBiEventTracker().sendEvent_FeedLuckyBoxEntryShow_EntryShow()
        }
        luckyBoxEntryShown = isVisible
    }

    /**
     * The guard is made visible with the given background color; the spinner follows showLoading.
     */
    private fun setListLoadingBackground(
        background: Int,
        showLoading: Boolean,
    ) {
        requireBinding.clickGuard.visibility = View.VISIBLE
        requireBinding.clickGuard.setBackgroundResource(background)
        requireBinding.loadingView.visibility = if (showLoading) View.VISIBLE else View.GONE
    }

    /**
     * Blocks taps with a transparent guard without touching the spinner.
     */
    private fun showLoadingBackground() {
        requireBinding.clickGuard.setBackgroundResource(ResourceR.color.zenvitec_transparent_color)
        requireBinding.clickGuard.visibility = View.VISIBLE
    }

    private fun showLoadingState() {
        // A load started by the refresh button keeps the spinner hidden.
        requireBinding.loadingView.visibility =
            if (viewModel.refreshButtonClicked) View.GONE else View.VISIBLE
    }

    /**
     * The view model flag prevents a second consent UI while one is open, for example when the
     * not-granted state is emitted again. The flag is cleared in the callback before the choice is
     * reported as granted or revoked, each with its own BI event.
     */
    private fun showPrivacyPolicy(privacyPolicyManager: PrivacyPolicyManager) {
        if (viewModel.isPrivacyPolicyBottomSheetShown) {
            return
        }
        viewModel.setPrivacyPolicyBottomSheetShown(true)
        viewModel.getBiEventTracker().sendEvent_PrivacyPolicy_PrivacyPolicyNotificationView()
        privacyPolicyManager.showConsentUI(
            requireContext(),
            object : PrivacyPolicyEventListener {
                override fun onUpdated(isConsent: Boolean) {
                    viewModel.setPrivacyPolicyBottomSheetShown(false)

                    if (isConsent) {
                        viewModel.onPrivacyPolicyGranted()
                        viewModel.getBiEventTracker().sendEvent_PrivacyPolicy_PrivacyPolicyAgree()
                    } else {
                        viewModel.onPrivacyPolicyRevoked()
                        viewModel.getBiEventTracker().sendEvent_PrivacyPolicy_PrivacyPolicyClose()
                    }
                }
            },
        )
    }

    private fun showProfileBottomSheet() {
        profileBottomSheetViewHelper.showProfileBottomSheet()
    }

    /**
     * The dialog is inflated fresh each time and tapping anywhere on it dismisses it. The view
     * model's close timer starts once the slide-in has begun.
     */
    private fun showBaseRewardPopup(baseReward: String) {
        val baseRewardDialogBinding = ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding.inflate(layoutInflater)
        baseRewardDialogBinding.baseRewardDialogIconText.text = baseReward
        baseRewardDialogBinding.root.setOnClickListener {
            dismissBaseRewardDialog()
        }
        BenefitHubPopUpViewHelper.showBottomSheetWithAnimation(requireBinding, baseRewardDialogBinding.root)
        viewModel.startBaseRewardCloseTimer()
    }

    private fun showInquiryPage() {
        InquiryManager.showInquiryPage(requireContext(), feedConfig.unitId)
    }

    /**
     * A new dialog is created on each call and kept in the field, so onDestroyView and closePopup
     * can dismiss it.
     */
    private fun showAdIdChangedDialog() {
        adIdChangedDialog =
            AdIdChangedDialog(requireContext()).also {
                it.listener =
                    object : AdIdChangedDialog.AdIdChangedDialogListener {
                        override fun onAdIdChangedDialogDismissedWithYes() {
                            viewModel.onAdIdChangedDialogClosedWithYes()
                        }

                        override fun onAdIdChangedDialogDismissedWithNo() {
                            viewModel.onAdIdChangedDialogClosedWithNo()
                        }
                    }
            }
        adIdChangedDialog.show()
    }

    private fun showBoosterBanner() {
        // Does nothing unless the booster is enabled.
        if (!viewModel.isBuzzBoosterEnabled()) return

        val bannerListener =
            object : BannerFragmentListener {
                override fun onError() {
                    BuzzLog.d(TAG, "Booster banner onError. Hide booster banner.")
                    viewModel.boosterBannerOnError()
                }

                override fun onLoading() {
                    BuzzLog.d(TAG, "Booster banner onLoading")
                    viewModel.boosterBannerOnLoading()
                }

                override fun onSuccess() {
                    BuzzLog.d(TAG, "Booster banner onSuccess")
                    viewModel.boosterBannerOnSuccess()
                }
            }

        // An existing banner fragment with the tag "banner" is reused; a new one is requested from
        // BuzzBooster only when none is found. The listener forwards load, success and error to
        // the view model.
        var bannerFragment: Fragment? = childFragmentManager.findFragmentByTag("banner")
        if (bannerFragment == null) {
            bannerFragment = BuzzBooster.getBannerFragment(bannerListener)
        }

        // replace() puts the banner into the booster container under the same tag that the
        // InitialListLoaded branch looks up.
        bannerFragment?.let {
            childFragmentManager
                .beginTransaction()
                .replace(
                    FeedR.id.boosterBannerContainer,
                    it,
                    "banner",
                ).commit()
        }
    }

    private fun enableOptInPop(optInPopUseCase: OptInPopUseCase) {
        // When the pop cannot be enabled on this root view, the view model is told so it can move
        // on.
        val isPopActivated = optInPopUseCase.tryEnablePop(requireBinding.root)
        if (!isPopActivated) {
            viewModel.onPopActivationFailed()
        }
    }

    private fun dismissBaseRewardDialog() {
        // The view model is notified from the hide callback passed to the helper, not before the
        // hide starts.
        BenefitHubPopUpViewHelper.hideBottomSheetWithAnimation(requireBinding) {
            viewModel.onBaseRewardDialogCloseButtonClicked()
        }
    }

    /**
     * Closes whatever the previous state had open. Null does nothing; the base reward popup and
     * the profile sheet use the bottom-sheet hide; the ad id dialog is dismissed when it exists;
     * the interstitial and every other state use the modal hide.
     */
    private fun closePopup(state: BenefitHubState?) {
        if (state == null) {
            return
        }

        if (state is BenefitHubState.ShowBaseRewardPopup ||
            state is BenefitHubState.ShowProfileBottomSheet
        ) {
            BenefitHubPopUpViewHelper.hideBottomSheetWithAnimation(requireBinding)
        } else if (state is BenefitHubState.ShowLuckyBoxInterstitial) {
            BenefitHubPopUpViewHelper.hideModalDialogWithAnimation(requireBinding)
        } else if (state is BenefitHubState.ShowAdIdChangedDialog) {
            if (::adIdChangedDialog.isInitialized) {
                adIdChangedDialog.dismiss()
            }
        } else {
            BenefitHubPopUpViewHelper.hideModalDialogWithAnimation(requireBinding)
        }
    }

    private fun collapseAppBar() {
        // Collapses the app bar, animated according to AppBarLayout's default for setExpanded.
        requireBinding.appBarLayout.setExpanded(false)
    }

    companion object {
        /**
         * Argument keys are fully qualified so they do not clash with other extras in the same
         * Bundle.
         */
        private const val TAG = "BenefitHubFragment"
        const val EXTRA_FEED_CONFIG: String = "com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragment.EXTRA_FEED_CONFIG"
        const val EXTRA_ENTRY_POINT: String = "com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragment.EXTRA_ENTRY_POINT"

        /**
         * When no config is given, the feed config from the global SelbeRenBenefitBase config is
         * used with a CUSTOM_FRAGMENT entry point.
         */
        @JvmStatic
        fun getInstance(feedConfig: FeedConfig? = null): BenefitHubFragment =
            getInstance(
                feedConfig ?: SelbeRenBenefitBase.getInstance().config.feedConfig as FeedConfig,
                EntryPoint(EntryPoint.Type.CUSTOM_FRAGMENT),
            )

        /**
         * Stores the config as Serializable and the entry point as Parcelable under the keys
         * onCreateView reads back.
         */
        fun getInstance(
            feedConfig: FeedConfig,
            entryPoint: EntryPoint,
        ): BenefitHubFragment =
            BenefitHubFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable(EXTRA_FEED_CONFIG, feedConfig)
                    it.putParcelable(EXTRA_ENTRY_POINT, entryPoint)
                }
            }
    }
}

/*
 * Shows a horizontally paged carousel of in-app message images and reports show, click and
 * page-change events to the user event tracker. The companion's startActivity packs the messages
 * and brand theme into one bundle extra and the swipe interval into a long extra; onCreate unpacks
 * them and closes at once when dependencies or messages are missing. showMessages wires the
 * adapter, snapping and close buttons, and, for two or more messages, a page indicator and a timed
 * auto swipe. A single CompositeDisposable holds the auto-swipe timer: scrolling clears it,
 * settling restarts it, and onDestroy disposes it.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityInAppMessageBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.CirclePagerIndicatorDecoration
import com.bumptech.glide.Glide
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@UserScope
internal class InAppMessageActivity : DestroyableAppCompatActivity(), InAppMessageClickListener {

    /**
     * Used only by the skip-today button, which records the skip before closing.
     */
    @Inject
    internal lateinit var skipInAppMessageService: SkipInAppMessageService

    @Inject
    internal lateinit var activityNavigator: ActivityNavigator

    private lateinit var binding: BstActivityInAppMessageBinding
    /**
     * Holds the auto-swipe interval subscription; it is created only after injection succeeds, so
     * code that runs on every path must check that it is initialized.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Starts at 0 to match the index-0 show event tracked in onCreate, so settling back on the
     * first page does not report it twice.
     */
    private var lastItemPosition = 0

    public override fun getBuzzBoosterPage(): Page {
        return Page.Unknown
    }

    public override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag {
        return BuzzBoosterActivityTag.IN_APP_MESSAGE
    }

    /**
     * Sets the fade transition after the activity is told to finish, so every close path uses the
     * same fade.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bst_fade_in, R.anim.bst_fade_out)
    }

    /**
     * Records the entry click first, then navigates and reports the pop-up click. Both calls get
     * the same key lookup, so the tracked target matches the navigation.
     */
    override fun onClick(campaignId: String, deepLink: String, destination: String) {
        trackEvent(UserEventType.CAMPAIGN_ENTRY_CLICK)

        // Lookup with three known keys; any other key gives null.
        val params: (String?) -> String? = { key ->
            when (key) {
                "deeplink" -> deepLink
                "campaignId" -> campaignId
                "destination" -> destination
                else -> null
            }
        }
        activityNavigator.navigate(this, params)

        UserEventTracker.track(
            UserEventType.IN_APP_POP_UP_ITEM_CLICK,
            mapOf(
                UserEventValueKey.TARGET to activityNavigator.getTarget(params)
            )
        )
    }

    /**
     * The launch intent sets FLAG_ACTIVITY_NO_ANIMATION, so the fade applied here is the opening
     * transition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bst_fade_in, R.anim.bst_fade_out)

        // Returns before the binding and disposable are created when no user component exists;
        // dispose() checks for this case.
        if (!injectDependencies()) {
            finish()
            return
        }

        compositeDisposable = CompositeDisposable()

        binding = BstActivityInAppMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On API 33 and above the typed getter is used; older versions use the untyped one. Either
        // branch gives null when the bundle extra is absent.
        val inAppMessages: ArrayList<InAppMessage>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getBundleExtra(EXTRA_IN_APP_MESSAGES_BUNDLE)?.let {
                    it.getParcelableArrayList(IN_APP_MESSAGES_KEY, InAppMessage::class.java)
                }
            } else {
                intent.getBundleExtra(EXTRA_IN_APP_MESSAGES_BUNDLE)?.getParcelableArrayList(IN_APP_MESSAGES_KEY)
            }

        // Falls back to the default config theme when the bundle or its theme entry is missing.
        val brandColorTheme: BrandColorTheme =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getBundleExtra(EXTRA_IN_APP_MESSAGES_BUNDLE)?.let {
                    it.getParcelable(
                        BRAND_COLOR_THEME_KEY,
                        BrandColorTheme::class.java
                    )
                }
            } else {
                intent.getBundleExtra(EXTRA_IN_APP_MESSAGES_BUNDLE)?.getParcelable(BRAND_COLOR_THEME_KEY)
            } ?: BuzzBoosterConfig.default.brandColorTheme
        // Defaults to the config's interval when the extra is absent.
        val autoSwipeIntervalMillis =
            intent.getLongExtra(AUTO_SWIPE_INTERVAL_MILLIS_KEY, BuzzBoosterConfig.default.autoSwipeIntervalMillis)

        // A null or empty list closes the screen without tracking any event.
        if (inAppMessages.isNullOrEmpty()) {
            finish()
        } else {
            showMessages(inAppMessages, brandColorTheme, autoSwipeIntervalMillis)

            // The first page is index 0 when the carousel opens, so its show event is reported
            // here rather than by the scroll listener.
            UserEventTracker.track(
                UserEventType.IN_APP_POP_UP_ITEM_SHOW,
                mapOf(
                    UserEventValueKey.INDEX to 0.toString()
                ),
            )
            trackEvent(UserEventType.CAMPAIGN_ENTRY_SHOW)
        }
    }

    override fun onDestroy() {
        dispose()
        super.onDestroy()
    }

    /**
     * Every entry event carries the same entry-point name, so the events can be grouped by this
     * screen.
     */
    private fun trackEvent(userEventType: UserEventType) {
        val map: Map<UserEventValueKey, String> = mapOf(
            UserEventValueKey.CAMPAIGN_ENTRY_POINT_NAME to "in_app_message",
        )
        UserEventTracker.track(userEventType, map)
    }

    /**
     * The guard matters when onCreate finished early after failed injection and the disposable was
     * never created.
     */
    private fun dispose() {
        if (::compositeDisposable.isInitialized) {
            compositeDisposable.dispose()
        }
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.closeTextView.setOnClickListener {
            finish()
        }
        // Records the skip for today before closing.
        binding.skipTodayTextView.setOnClickListener {
            skipInAppMessageService.skipToday()
            finish()
        }
        // A tap on the root view closes the screen like the close buttons.
        binding.rootView.setOnClickListener {
            finish()
        }
    }

    private fun showMessages(messages: List<InAppMessage>, brandColorTheme: BrandColorTheme, autoSwipeIntervalMillis: Long) {
        bindClickListeners()

        // Snaps each fling to one full page, so only one message sits fully in view once scrolling
        // settles.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.imageRecyclerView)
        binding.imageRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter leaves image loading to this lambda, which loads each URL with Glide scaled
        // to fit inside the view.
        val adapter = InAppMessageListAdapter { view, imageUrl ->
            Glide.with(view).load(imageUrl).fitCenter().into(view)
        }
        binding.imageRecyclerView.adapter = adapter
        binding.imageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Stop the running auto swipe; it is restarted once scrolling settles
                compositeDisposable.clear()
                // Only the settled state reports a page and restarts the timer; drag and settling
                // states just stop it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        (recyclerView.layoutManager as LinearLayoutManager)
                    // When no item is fully visible this returns NO_POSITION, and the listener
                    // returns without restarting the auto swipe.
                    val position =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    // Reports a page only when it differs from the last one reported.
                    if (lastItemPosition != position) {
                        lastItemPosition = position
                        UserEventTracker.track(
                            UserEventType.IN_APP_POP_UP_ITEM_SHOW,
                            mapOf(
                                UserEventValueKey.INDEX to position.toString()
                            )
                        )
                    }

                    // Restarts the timer from zero, so each manual swipe gives the new page a full
                    // interval.
                    startAutoSwipe(autoSwipeIntervalMillis, messages.size)
                }
            }
        })

        // Adds the indicator and starts the first auto swipe only for two or more messages.
        applyPageIndicator(messages.size, brandColorTheme, autoSwipeIntervalMillis)

        adapter.setInAppMessageClickListener(this)

        // Submitted last, after the listener, decoration and timer are in place.
        adapter.submitList(messages)
    }

    private fun applyPageIndicator(itemSize: Int, brandColorTheme: BrandColorTheme, autoSwipeIntervalMillis: Long) {
        // A single message gets neither a page indicator nor an auto swipe.
        if (itemSize >= 2) {
            val primaryColor = brandColorTheme.getPrimaryColor(this)
            binding.imageRecyclerView.addItemDecoration(
                CirclePagerIndicatorDecoration(primaryColor)
            )
            startAutoSwipe(autoSwipeIntervalMillis, itemSize)
        }
    }

    /**
     * Observable.interval first fires one interval after subscribing and then once per interval,
     * ticking on an IO scheduler and moved to the main thread before the view is touched. Errors
     * go to an empty handler. Each tick jumps to the page after the first visible one and wraps to
     * the start: with 3 messages and page 2 visible, (2 + 1) % 3 = 0. scrollToPosition jumps
     * straight to the page without a smooth scroll.
     */
    private fun startAutoSwipe(autoSwipeIntervalMillis: Long, itemSize: Int) {
        val layoutManager = binding.imageRecyclerView.layoutManager
        val linearLayoutManager = layoutManager as LinearLayoutManager
        compositeDisposable.add(
            Observable.interval(autoSwipeIntervalMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val nextPage =
                        (linearLayoutManager.findFirstVisibleItemPosition() + 1) % itemSize
                    binding.imageRecyclerView.scrollToPosition(nextPage)
                }, {})
        )
    }

    /**
     * Injects only when a user component exists and reports whether it did, so the lateinit fields
     * are set whenever this returns true.
     */
    private fun injectDependencies(): Boolean {
        BuzzBooster.userComponent?.inject(this)

        return BuzzBooster.userComponent != null
    }

    companion object {
        /**
         * The first three keys name the bundle extra and its entries; the interval travels as a
         * separate long extra on the intent.
         */
        const val EXTRA_IN_APP_MESSAGES_BUNDLE = "IN_APP_MESSAGES_BUNDLE"
        const val IN_APP_MESSAGES_KEY = "IN_APP_MESSAGES"
        const val BRAND_COLOR_THEME_KEY = "BRAND_COLOR_THEME_KEY"
        const val AUTO_SWIPE_INTERVAL_MILLIS_KEY = "AUTO_SWIPE_INTERVAL_MILLIS_KEY"

        @JvmStatic
        fun startActivity(context: Context, inAppMessages: ArrayList<InAppMessage>, buzzBoosterConfig: BuzzBoosterConfig) {
            context.startActivity(Intent(context, InAppMessageActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                val bundle = Bundle()
                bundle.putParcelableArrayList(IN_APP_MESSAGES_KEY, inAppMessages)
                bundle.putParcelable(BRAND_COLOR_THEME_KEY, buzzBoosterConfig.brandColorTheme)
                putExtra(EXTRA_IN_APP_MESSAGES_BUNDLE, bundle)
                putExtra(AUTO_SWIPE_INTERVAL_MILLIS_KEY, buzzBoosterConfig.autoSwipeIntervalMillis)
            })
        }
    }
}

/*
 * Shows a user's rewards as a list of banners or buttons, after first checking that the user is
 * logged in. The login check is an Rx subscription kept in a composite disposable. If the user is
 * logged in, the fragment injects itself, gets its view model from the injected factory, asks it
 * to load rewards and rebuilds the list on every view-state change. If not, the whole view is
 * hidden. onResume reloads rewards, but only once the view model has been assigned.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentMyRewardsBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.RewardBanner
import com.zenvitec.booster.internal.feature.component.RewardBannerComponent
import com.zenvitec.booster.internal.feature.component.RewardButton
import com.zenvitec.booster.internal.feature.component.RewardButtonComponent
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListActivity
import com.zenvitec.booster.internal.feature.reward.domain.model.toShortString
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

@UserScope
internal class MyRewardsFragment : Fragment() {

    /**
     * Set in onCreateView; the binding getter throws while this is null, so every add helper may
     * run only while a view exists.
     */
    private var _binding: BstFragmentMyRewardsBinding? = null
    /**
     * Assigned only in the logged-in branch of the asynchronous login callback, so code outside
     * that path must check isInitialized first.
     */
    private lateinit var viewModel: MyRewardsViewModel

    /**
     * Filled by the user component's inject call, which must run before ViewModelProvider reads
     * it.
     */
    @Inject
    lateinit var viewModelFactory: MyRewardsViewModelFactory

    /**
     * Holds the login-check subscription: cleared with each view, disposed for good in onDestroy.
     */
    private val disposables = CompositeDisposable()

    private val binding: BstFragmentMyRewardsBinding
        get() = _binding!!

    /**
     * Full-width coupon banner whose title and description come from string resources; it is used
     * only when coupons are the sole enabled kind.
     */
    private fun addCouponBanner() {
        val title = resources.getString(R.string.bst_coupon)
        val description = resources.getString(R.string.bst_coupon_description)
        val bannerComponent = RewardBannerComponent(title, description)
        val context = requireContext()
        RewardBanner(context).apply {
            renderView(
                component = bannerComponent
            )
            setOnClickListener {
            }
        }.let {
            // Each banner fills the list's width, with a fixed height of toPxInt(48, ...).
            binding.myRewardsList.addView(it, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                toPxInt(48, this@MyRewardsFragment.context)
            ))
        }
    }

    /**
     * Banner with an icon and a description but no title; tapping it goes through
     * onExternalPointClick, like the external-point button.
     */
    private fun addNaverPayBanner() {
        val iconResId = R.drawable.bst_ic_naverpay_point_badge
        val description = resources.getString(R.string.bst_naverpay_point_description)
        val bannerComponent = RewardBannerComponent(
            description = description,
            imageId = iconResId
        )
        val context = requireContext()

        RewardBanner(context).apply {
            renderView(
                component = bannerComponent,
            )
            setOnClickListener { onExternalPointClick(it) }
        }.let {
            binding.myRewardsList.addView(it, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                toPxInt(48, this@MyRewardsFragment.context)
            ))
        }
    }

    /**
     * Width 0 with weight 1 makes every button take an equal share of the list, so with three
     * buttons each gets one third.
     */
    private fun addTicketButton(ticketAmount: String, brandColorTheme: BrandColorTheme) {
        val buttonParam = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1F
        }
        val iconResId = R.drawable.bst_ic_ticket
        val title = resources.getString(R.string.bst_ticket)
        val buttonComponent = RewardButtonComponent(
            text = title,
            amount = ticketAmount,
            imageId = iconResId
        )
        val context = requireContext()
        // Only buttons after the first get an 8-step left margin, so the first sits flush; with
        // coupon and gifticon buttons, only the gifticon one is offset.
        if (binding.myRewardsList.childCount > 0) {
            buttonParam.leftMargin = toPxInt(8, this.context)
        }
        RewardButton(context).apply {
            renderView(buttonComponent, buttonParam, brandColorTheme, object : ComponentView.ActionListener {
                override fun onAction(action: ComponentView.Action) {
                }
            })
        }.let {
            binding.myRewardsList.addView(it)
        }
    }

    /**
     * The amount picks the text: 3 gives the "more than zero" string formatted with "3", while 0
     * or any negative value gives the zero string.
     */
    private fun addGifticonBanner(amount: Int) {
        val title = resources.getString(R.string.bst_gifticon_title)
        val description = if (amount > 0) {
            resources.getString(R.string.bst_gifticon_description_more_than_zero, amount.toString())
        } else {
            resources.getString(R.string.bst_gifticon_description_zero)
        }

        val bannerComponent = RewardBannerComponent(title, description)
        val context = requireContext()
        RewardBanner(context).apply {
            renderView(
                component = bannerComponent
            )
            setOnClickListener { onGifticonClick(it) }
        }.let {
            binding.myRewardsList.addView(it, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                toPxInt(48, this@MyRewardsFragment.context)
            ))
        }
    }

    /**
     * Same rule as the gifticon banner: positive counts are formatted into the text, and zero or
     * below use the zero string.
     */
    private fun addTicketBanner(amount: Int) {
        val title = resources.getString(R.string.bst_ticket)
        val description = if (amount > 0) {
            resources.getString(R.string.bst_ticket_description_more_than_zero, amount.toString())
        } else {
            resources.getString(R.string.bst_ticket_description_zero)
        }

        val bannerComponent = RewardBannerComponent(title, description)
        val context = requireContext()
        RewardBanner(context).apply {
            renderView(
                component = bannerComponent
            )
            setOnClickListener {
            }
        }.let {
            binding.myRewardsList.addView(it, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                toPxInt(48, this@MyRewardsFragment.context)
            ))
        }
    }

    /**
     * Takes the coupon count already shortened by the caller, so this method does no number
     * formatting.
     */
    private fun addCouponButton(couponAmount: String, brandColorTheme: BrandColorTheme) {
        val buttonParam = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1F
        }
        val iconResId = R.drawable.bst_ic_coupon
        val title = resources.getString(R.string.bst_coupon)
        val buttonComponent = RewardButtonComponent(
            text = title,
            amount = couponAmount,
            imageId = iconResId
        )
        val context = requireContext()
        if (binding.myRewardsList.childCount > 0) {
            buttonParam.leftMargin = toPxInt(8, this.context)
        }
        RewardButton(context).apply {
            renderView(buttonComponent, buttonParam, brandColorTheme, object : ComponentView.ActionListener {
                override fun onAction(action: ComponentView.Action) {
                }
            })
        }.let {
            binding.myRewardsList.addView(it)
        }
    }
    /**
     * Tapping it records a reward-tab click tagged "gifticon" and then opens the gifticon list,
     * the same steps as onGifticonClick does for the banner.
     */
    private fun addGifticonButton(gifticonAmount: String, brandColorTheme: BrandColorTheme) {
        val buttonParam = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1F
        }
        val iconResId = R.drawable.bst_ic_gifticon
        val title = resources.getString(R.string.bst_gifticon_title)
        val buttonComponent =
            RewardButtonComponent(text = title, amount = gifticonAmount, imageId = iconResId)
        val context = requireContext()
        if (binding.myRewardsList.childCount > 0) {
            buttonParam.leftMargin = toPxInt(8, this.context)
        }
        RewardButton(context).apply {
            renderView(buttonComponent, buttonParam, brandColorTheme, object : ComponentView.ActionListener {
                override fun onAction(action: ComponentView.Action) {
                    UserEventTracker.track(
                        UserEventType.REWARD_TAB_ITEM_CLICK, mapOf(
                            UserEventValueKey.REWARD_TAB_ITEM_NAME to "gifticon"
                        )
                    )
                    GifticonListActivity.startActivity(requireContext())
                }
            })
        }.let {
            binding.myRewardsList.addView(it)
        }
    }
    /**
     * Passes an empty amount, so this button shows no count; tapping it records a click and opens
     * the exchange activity.
     */
    private fun addExternalPointButton(brandColorTheme: BrandColorTheme) {
        val buttonParam = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1F
        }
        val iconResId = R.drawable.bst_ic_naverpay
        val title = resources.getString(R.string.bst_point_exchange)
        val buttonComponent =
            RewardButtonComponent(text = title, amount = "", imageId = iconResId)
        val context = requireContext()
        if (binding.myRewardsList.childCount > 0) {
            buttonParam.leftMargin = toPxInt(8, this.context)
        }
        RewardButton(context).apply {
            renderView(buttonComponent, buttonParam, brandColorTheme, object : ComponentView.ActionListener {
                override fun onAction(action: ComponentView.Action) {
                    UserEventTracker.track(
                        UserEventType.REWARD_TAB_ITEM_CLICK, mapOf(
                            UserEventValueKey.REWARD_TAB_ITEM_NAME to "naverpay"
                        )
                    )
                    ExternalPointExchangeActivity.startActivity(requireContext())
                }
            })
        }.let {
            binding.myRewardsList.addView(it)
        }
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when the view is destroyed and start again
     * with the next view.
     */
    private fun observeViewState() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            binding.myRewardsList.removeAllViews()

            // Counts the enabled kinds. When none is enabled, the list stays empty and no show
            // event is recorded.
            val isAnyEnabled = listOf(
                viewState.isCouponEnabled,
                viewState.isGifticonEnabled,
                viewState.isTicketEnabled,
                viewState.isExternalPointEnabled).count { it }
            if (isAnyEnabled > 0) {
                // track REWARD_TAB_SHOW event only when anything is displayed
                UserEventTracker.track(UserEventType.REWARD_TAB_SHOW)
            } else {
                return@observe
            }

            val enableItemCount = listOf(
                viewState.isCouponEnabled,
                viewState.isGifticonEnabled,
                viewState.isTicketEnabled,
                viewState.isExternalPointEnabled).count { it }
            // Exactly one enabled kind gets a wide banner with a description; since only one flag
            // is true, the order of the branches makes no difference.
            if (enableItemCount == 1){
                when {
                    viewState.isCouponEnabled -> addCouponBanner()
                    viewState.isExternalPointEnabled -> addNaverPayBanner()
                    viewState.isGifticonEnabled -> addGifticonBanner(viewState.myRewards.gifticons)
                    viewState.isTicketEnabled -> addTicketBanner(viewState.myRewards.tickets)
                }
            } else {
                // With two or more kinds, buttons are added in a fixed order: coupon, external
                // point, gifticon, ticket. Only the first one added skips the left margin.
                if (viewState.isCouponEnabled) {
                    addCouponButton(viewState.myRewards.coupons.toShortString(), viewState.brandColorTheme)
                }
                if (viewState.isExternalPointEnabled) {
                    addExternalPointButton(viewState.brandColorTheme)
                }
                if (viewState.isGifticonEnabled) {
                    addGifticonButton(viewState.myRewards.gifticons.toShortString(), viewState.brandColorTheme)
                }
                if (viewState.isTicketEnabled) {
                    addTicketButton(viewState.myRewards.tickets.toShortString(), viewState.brandColorTheme)
                }
            }
        }
    }

    /**
     * Public entry point that reloads rewards; it does nothing until the login callback has
     * created the view model.
     */
    fun loadViewState() {
        if (::viewModel.isInitialized) {
            viewModel.loadReward()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        _binding = BstFragmentMyRewardsBinding.inflate(inflater, container, false)

        // The login check runs on the io scheduler and delivers on the main thread, because its
        // callback touches views and the fragment's lifecycle.
        val isUserLoggedIn: Observable<Boolean> = BuzzBooster.isUserLoggedIn()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        isUserLoggedIn
            .subscribe({
                if (it) {
                    BuzzBooster.userComponent?.inject(this)
                    // Scoped to the activity, so the same view model instance outlives view
                    // recreation and is shared with other fragments in that activity.
                    viewModel = androidx.lifecycle.ViewModelProvider(
                        requireActivity(),
                        viewModelFactory
                    ).get(MyRewardsViewModel::class.java)
                    viewModel.loadReward()
                    observeViewState()
                } else {
                    // When the user is not logged in, the whole root is hidden and no view model
                    // is created, so later onResume calls do nothing.
                    binding.root.visibility = LinearLayout.GONE
                }
            }, {
                // errors are ignored
            })
            .let { disposables.add(it) }
        // Returned right away; the login result arrives later and fills or hides this root.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The login check is subscribed again with the next view.
        disposables.clear()
    }

    /**
     * Disposing, unlike clearing, is final: any subscription added afterwards would be disposed at
     * once.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * On the first resume, the login callback has usually not assigned the view model yet, so this
     * call is skipped; that callback does its own first load.
     */
    override fun onResume() {
        super.onResume()
        loadViewState()
    }

    /**
     * Records a reward-tab click tagged with the external-point name, then opens the exchange
     * activity.
     */
    fun onExternalPointClick(view: View) {
        UserEventTracker.track(UserEventType.REWARD_TAB_ITEM_CLICK, mapOf(
            UserEventValueKey.REWARD_TAB_ITEM_NAME to "naverpay"
        ))
        ExternalPointExchangeActivity.startActivity(requireContext())
    }

    /**
     * Records a gifticon click, then opens the gifticon list from the fragment's context.
     */
    fun onGifticonClick(view: View) {
        UserEventTracker.track(UserEventType.REWARD_TAB_ITEM_CLICK, mapOf(
            UserEventValueKey.REWARD_TAB_ITEM_NAME to "gifticon"
        ))
        GifticonListActivity.startActivity(requireContext())
    }

    /**
     * newInstance takes no arguments, so no Bundle has to be restored, and TAG is a fixed name for
     * this fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(): MyRewardsFragment {
            return MyRewardsFragment()
        }

        const val TAG = "MyRewardsFragment"
    }
}

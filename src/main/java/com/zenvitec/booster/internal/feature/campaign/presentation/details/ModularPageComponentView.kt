/*
 * Shows a campaign details page as a vertical scroll of component views built from a
 * ModularPageComponent, then shows the page's dialogs. All component views sit in one vertical
 * LinearLayout, which is the scroll view's single child. createView clears that layout and builds
 * a fresh view for each component, giving the last one the full remaining height. updateView
 * instead renders the existing children again in place, and falls back to createView when their
 * count or kinds no longer fit the model. Both paths end by showing every dialog in the model, so
 * each call shows them again.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.view.get
import com.zenvitec.booster.internal.feature.campaign.domain.model.BlankComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ModularPageComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToastComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.UnknownCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.feature.component.BlankComponentView
import com.zenvitec.booster.internal.feature.component.BoxedInformationListView
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.ComponentView.ActionListener
import com.zenvitec.booster.internal.feature.component.ImageComponent
import com.zenvitec.booster.internal.feature.component.ImageComponentView
import com.zenvitec.booster.internal.feature.component.PageEntryView
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.zenvitec.booster.internal.feature.component.PopUpDialog
import com.zenvitec.booster.internal.feature.component.RouletteComponentView
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponent
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponentView
import com.zenvitec.booster.internal.feature.component.WebComponentView
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.ui.CustomToast
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class ModularPageComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ScrollView(context, attributeSet, defStyleAttr) {
    /**
     * Every component view is added here in model order, and updateView relies on these child
     * indices matching the component positions.
     */
    private val container = LinearLayout(context)
    /**
     * Read only when showDialogs creates a CampaignRewardMessageDialog, so it must be set before
     * createView or updateView to reach that dialog; changing it later does not affect dialogs
     * already shown, and null leaves them without a listener.
     */
    var rewardMessageDialogListener: CampaignRewardMessageDialog.CampaignRewardMessageDialogListener? =
        null

    init {
        // Stretches the container to at least the viewport height, which is what lets a last
        // component with MATCH_PARENT height fill the space left below the others.
        isFillViewport = true
        container.orientation = LinearLayout.VERTICAL

        // ScrollView accepts only one direct child, so component views are never added here
        // directly.
        addView(container)
        // Asks the parent chain not to intercept touches, alongside the override below that never
        // intercepts here either.
        requestDisallowInterceptTouchEvent(true)
    }

    // Touch events are always left to the child component views.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    /**
     * Handles each dialog in list order by its type. Reward messages get a new
     * CampaignRewardMessageDialog carrying the current listener, toasts go through CustomToast on
     * the container, and pop-ups through a new PopUpDialog. Any other type is only logged as a
     * warning and skipped, and an empty list shows nothing.
     */
    private fun showDialogs(dialogs: List<DialogComponent>, brandColorTheme: BrandColorTheme) {
        dialogs.forEach { dialog ->
            if (dialog is CampaignRewardMessage) {
                CampaignRewardMessageDialog(context).apply {
                    this.listener = rewardMessageDialogListener
                }.show(dialog, brandColorTheme)
            } else if (dialog is ToastComponent) {
                CustomToast(container).show(dialog)
            } else if (dialog is PopUpComponent) {
                PopUpDialog(context).show(dialog)
            } else {
                BuzzLog.w(TAG, "Unknown dialog $dialog. Need update")
            }
        }
    }

    /**
     * Rebuilds the page from scratch: every existing child is removed, then one view per component
     * is created, given layout params, rendered with the theme and added in model order. Only
     * roulette, action, scratch lottery and web views receive actionListener here. Unknown
     * components add no view, so the container can hold fewer children than the model has
     * components.
     */
    fun createView(
        modularPageComponent: ModularPageComponent,
        actionListener: ActionListener,
        brandColorTheme: BrandColorTheme,
    ) {
        container.removeAllViews()
        modularPageComponent.components.forEach { componentViewModel ->
            // The last component stretches to fill the remaining height.
            val componentView = when (componentViewModel) {
                is CampaignInfo -> {
                    CampaignInfoView(context).also {
                        val componentPadding = 24.toPxInt(it.context)
                        val componentLayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                        // Only a left margin for campaign info; page entries and boxed lists get
                        // the same value on both sides.
                        componentLayoutParams.leftMargin = componentPadding
                        // last() matches by equality, so any component equal to the last one is
                        // stretched too. For components [CampaignInfo, Notice, CampaignAction],
                        // only the CampaignAction view gets MATCH_PARENT, and the others keep
                        // WRAP_CONTENT.
                        if (modularPageComponent.components.last() == componentViewModel) {
                            componentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        it.renderView(componentViewModel, componentLayoutParams, brandColorTheme)
                    }
                }

                is RouletteComponent -> {
                    RouletteComponentView(context).also {
                        val componentLayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            // Centers the roulette horizontally within the container.
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        if (modularPageComponent.components.last() == componentViewModel) {
                            componentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }

                        it.renderView(
                            componentViewModel,
                            componentLayoutParams,
                            brandColorTheme,
                            actionListener,
                        )
                    }
                }

                is Notice -> {
                    val componentLayoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                    if (modularPageComponent.components.last() == componentViewModel) {
                        componentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    CampaignNoticeView(context).also {
                        it.renderView(componentViewModel, componentLayoutParams, brandColorTheme)
                    }
                }

                is CampaignAction -> {
                    CampaignActionView(context).also {
                        val componentLayoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        if (modularPageComponent.components.last() == componentViewModel) {
                            componentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        it.renderView(
                            componentViewModel,
                            componentLayoutParams,
                            brandColorTheme,
                            actionListener,
                        )
                        // The tag is set after rendering, and it stays on the view when updateView
                        // later renders it again in place.
                        it.tag = "action"
                    }
                }

                is BlankComponent -> {
                    BlankComponentView(context).also {
                        val componentLayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                        if (modularPageComponent.components.last() == componentViewModel) {
                            componentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        it.renderView(componentViewModel, componentLayoutParams, brandColorTheme)
                    }
                }

                is PageEntryViewComponent -> {
                    PageEntryView(context).also {
                        val componentPadding = 24.toPxInt(it.context)
                        val componentLayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                        componentLayoutParams.leftMargin = componentPadding
                        componentLayoutParams.rightMargin = componentPadding
                        if (modularPageComponent.components.last() == componentViewModel) {
                            componentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        it.renderView(componentViewModel, componentLayoutParams, brandColorTheme)
                    }
                }

                is ImageComponent -> {
                    ImageComponentView(context).also {
                        val componentLayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                        if (modularPageComponent.components.last() == componentViewModel) {
                            componentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        it.renderView(componentViewModel, componentLayoutParams, brandColorTheme)
                    }
                }

                is ScratchLotteryComponent -> {
                    ScratchLotteryComponentView(context).also {
                        // Scratch lottery uses 20 on each side, where the other padded components
                        // use 24.
                        val componentPadding = 20.toPxInt(it.context)
                        val componentLayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                        componentLayoutParams.leftMargin = componentPadding
                        componentLayoutParams.rightMargin = componentPadding
                        if (modularPageComponent.components.last() == componentViewModel) {
                            componentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        it.renderView(
                            componentViewModel,
                            componentLayoutParams,
                            brandColorTheme,
                            actionListener,
                        )
                    }
                }

                is BoxedInformationListComponent -> {
                    BoxedInformationListView(context).also {
                        val componentPadding = 24.toPxInt(it.context)
                        val componentLayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                        componentLayoutParams.leftMargin = componentPadding
                        componentLayoutParams.rightMargin = componentPadding
                        if (modularPageComponent.components.last() == componentViewModel) {
                            componentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        it.renderView(componentViewModel, componentLayoutParams, brandColorTheme)
                        it.tag = "boxedInformationList"
                    }
                }

                is WebComponent -> {
                    WebComponentView(context).also {
                        val componentLayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                        if (modularPageComponent.components.last() == componentViewModel) {
                            componentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        it.renderView(
                            componentViewModel,
                            componentLayoutParams,
                            brandColorTheme,
                            actionListener,
                        )
                    }
                }

                is UnknownCampaignComponent -> {
                    // No view is made for unknown components, so the next component's view takes
                    // the next container index.
                    null
                }

                else -> {
                    TODO("Need Implementation $componentViewModel")
                }
            }
            componentView?.let {
                container.addView(it)
            }
        }

        // Runs only after every component view has been built and added; if a build throws, no
        // dialog is shown.
        showDialogs(modularPageComponent.dialogs, brandColorTheme)
    }

    /**
     * Refreshes the page without rebuilding when it can. Each non-unknown component is rendered
     * again into the existing child at its position, using that view's current layout params, so
     * the margins and stretched height set by createView are kept. Every child is cast to
     * ComponentView and passed actionListener.
     */
    fun updateView(
        modularPageComponent: ModularPageComponent,
        actionListener: ActionListener,
        brandColorTheme: BrandColorTheme,
    ) {
        // Counts only known components, because createView adds no view for
        // UnknownCampaignComponent. For example, 3 children against components [Notice, Unknown,
        // CampaignAction] gives a count of 2, and since 3 > 2 the page is rebuilt. Having fewer
        // children than components passes this check and is left to the catch below.
        if (container.childCount > modularPageComponent.components.count { it !is UnknownCampaignComponent }) {
            // More views than components; build them again so no old view is left behind.
            createView(modularPageComponent, actionListener, brandColorTheme)
            return
        }
        try {
            modularPageComponent.components.forEach { componentViewModel ->
                if (componentViewModel is UnknownCampaignComponent) {
                    return@forEach
                }

                // indexOf returns the position of the first equal component in the full components
                // list, so two equal components both map to the first one's index.
                val index = modularPageComponent.components.indexOf(componentViewModel)
                // container[index] throws IndexOutOfBoundsException when no child exists at that
                // index, and the cast throws ClassCastException for a view that is not a
                // ComponentView; both lead to the rebuild in the catch.
                container[index].also {
                    (it as ComponentView).renderView(
                        componentViewModel,
                        it.layoutParams,
                        brandColorTheme,
                        actionListener,
                    )
                }
            }
            // Reached only when every component was rendered again without throwing; otherwise
            // createView shows the dialogs instead.
            showDialogs(modularPageComponent.dialogs, brandColorTheme)
        } catch (e: Exception) {
            // The existing views do not match the components; build them again.
            createView(modularPageComponent, actionListener, brandColorTheme)
        }
    }

    companion object {
        /**
         * Log tag used for the unknown-dialog warning.
         */
        private const val TAG: String = "BuzzBooster"
    }
}

/*
 * Shows a BottomSheetComponent as a full-width dialog anchored to the bottom of the screen.
 * Callers use show(component, theme), which first calls Dialog.show(). That call runs onCreate on
 * the first show, injecting imageLoader and activityNavigator, and only then does show() bind the
 * content. Items are inflated into a vertical container with dividers between them, and clicking
 * an item navigates through activityNavigator. The dialog tracks a show event and, for each item
 * click, an event carrying the item's index and target.
 */
package com.zenvitec.booster.internal.feature.component

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstBottomSheetDialogBinding
import com.zenvitec.booster.databinding.BstBottomSheetDialogItemBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.DividerView
import com.zenvitec.booster.internal.library.ui.UpperCornerRoundDrawable
import com.zenvitec.booster.internal.library.ui.ViewUtil
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

class BottomSheetDialog(private val context: Context) : Dialog(context, R.style.bst_bottom_sheet_dialog_style) {
    /**
     * Both lateinit fields are set only by injection in onCreate; reading them before the dialog
     * has been shown throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var imageLoader: ImageLoader

    private fun bindContent(binding: BstBottomSheetDialogBinding, bottomSheetComponent: BottomSheetComponent, brandColorTheme: BrandColorTheme) {
        with(binding) {
            label.text = bottomSheetComponent.label
            title.text = bottomSheetComponent.title
            confirmButton.text = bottomSheetComponent.buttonText
            // Replaces the layout's background with a rounded rectangle filled with the brand
            // primary color; the radius is 8 converted with toPxFloat.
            confirmButton.background = GradientDrawable().apply {
                cornerRadius = 8.toPxFloat(context)
                setColor(brandColorTheme.getPrimaryColor(context))
            }

            bottomSheetLayout.background = UpperCornerRoundDrawable(
                ContextCompat.getColor(context, R.color.bst_background_default_container),
                8.toPxFloat(context)
            )

            imageLoader.loadAnimatedGifWithLoopCount(imageView, bottomSheetComponent.imageResourceId, 1)

            // 아이템
            if (bottomSheetComponent.items.isNotEmpty()) {
                // Only one dismiss control is visible at a time: close when there are items,
                // confirm when the list is empty, which also hides the empty item container.
                closeButton.visibility = View.VISIBLE
                confirmButton.visibility = View.GONE
            } else {
                closeButton.visibility = View.GONE
                confirmButton.visibility = View.VISIBLE
                itemContainer.visibility = View.GONE
            }

            bottomSheetComponent.items.forEach { item ->
                // 구분자 추가
                if (itemContainer.childCount != 0) {
                    // The divider spans the full width, is 1 (via toPxInt) tall, and has 20
                    // horizontal and 4 vertical margins.
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1.toPxInt(context)
                    )

                    layoutParams.leftMargin = 20.toPxInt(context)
                    layoutParams.rightMargin = 20.toPxInt(context)
                    layoutParams.topMargin = 4.toPxInt(context)
                    layoutParams.bottomMargin = 4.toPxInt(context)
                    itemContainer.addView(
                        DividerView(context).apply {
                            this.layoutParams = layoutParams
                        }
                    )
                }

                // 아이템 추가
                val itemBinding = BstBottomSheetDialogItemBinding.inflate(layoutInflater)

                // The row is inflated without a parent and is attached only by the addView at the
                // end of this loop.
                itemBinding.label.text = item.label
                itemBinding.title.text = item.title
                itemBinding.button.text = item.buttonText
                ViewUtil.changeBackgroundTint(itemBinding.button, brandColorTheme.getPrimaryColor(context))
                imageLoader.loadImage(itemBinding.icon, item.iconUrl)
                // The icon's background must be a LayerDrawable with a GradientDrawable layer
                // whose id is shape_circle; otherwise these casts throw.
                val layerDrawable = itemBinding.icon.background as LayerDrawable
                val shapeDrawable = layerDrawable.findDrawableByLayerId(R.id.shape_circle) as GradientDrawable
                shapeDrawable.setColor(ContextCompat.getColor(context, R.color.bst_background_subtle))

                itemBinding.root.setOnClickListener { view ->
                    handleItemClick(bottomSheetComponent, item, view)
                }
                itemContainer.addView(itemBinding.root)
            }

            // Only the label is hidden when its text is empty; an empty title stays visible.
            if (bottomSheetComponent.label.isEmpty()) {
                label.visibility = View.GONE
            }
        }
    }

    private fun bindListeners(binding: BstBottomSheetDialogBinding) {
        with(binding) {
            confirmButton.setOnClickListener { view ->
                dismissOnConfirm(view)
            }
            closeButton.setOnClickListener { view ->
                dismissOnClose(view)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are ready before any
        // binding in show() uses them.
        BuzzBooster.buzzBoosterComponent.inject(this)

        super.onCreate(savedInstanceState)
        // With these settings, a tap outside the sheet or the back key cancels the dialog.
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        this.window?.setBackgroundDrawableResource(R.color.bst_dimmer_base)
        this.window?.setWindowAnimations(R.style.bst_bottom_sheet_dialog_animation)
    }

    fun show(bottomSheetComponent: BottomSheetComponent, brandColorTheme: BrandColorTheme) {
        show()
        val lp = WindowManager.LayoutParams()
        // The current window attributes are copied so that only the width and the gravity change.
        lp.copyFrom(this.window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM

        this.window?.attributes = lp

        // Each call inflates a fresh binding and replaces the content view, so showing the dialog
        // again rebuilds its items instead of appending to them.
        val binding = BstBottomSheetDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindContent(binding, bottomSheetComponent, brandColorTheme)
        bindListeners(binding)

        UserEventTracker.track(UserEventType.BOTTOM_SHEET_SHOW)
    }

    private fun handleItemClick(
        bottomSheetComponent: BottomSheetComponent,
        item: BottomSheetComponent.Item,
        view: View,
    ) {
        // The navigator gets a lookup into this item's destinationMap; keys that are absent from
        // the map yield null.
        activityNavigator.navigate(context) {
            item.destinationMap[it]
        }

        UserEventTracker.track(
            UserEventType.BOTTOM_SHEET_ITEM_CLICK,
            mapOf(
                UserEventValueKey.INDEX to bottomSheetComponent.items.indexOf(item),
                UserEventValueKey.TARGET to activityNavigator.getTarget {
                    item.destinationMap[it]
                }
            )
        )
    }

    fun dismissOnClose(view: View) {
        dismiss()
    }

    fun dismissOnConfirm(view: View) {
        dismiss()
    }

    companion object
}

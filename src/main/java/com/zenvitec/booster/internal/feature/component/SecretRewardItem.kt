/*
 * Shows one reward entry with a title, an image and a button, styled by one of three states.
 * renderView fills the views. Only the Enabled state gives the root a border, a click listener
 * that logs an event and asks the action listener to fetch the action URL, and a touch listener
 * that dims and shrinks the root while it is pressed. The touch handler and the two animate
 * methods share the single animator field, so each new press animation cancels the one before it.
 * Detaching from the window cancels any animation still running.
 */
package com.zenvitec.booster.internal.feature.component

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstSecretRewardItemBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import androidx.core.content.ContextCompat
import javax.inject.Inject

internal class SecretRewardItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflating with attachToParent true makes the layout's views children of this
     * ConstraintLayout itself.
     */
    private val binding: BstSecretRewardItemBinding = BstSecretRewardItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the current press animation, or null before the first touch.
     */
    private var animator: ObjectAnimator? = null

    @Inject lateinit var imageLoader: ImageLoader

    init {
        // Fills imageLoader during construction, before renderView can use it to load a remote
        // image.
        BuzzBooster.buzzBoosterComponent.inject(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running press animation so it no longer updates a view that has left the screen.
        animator?.cancel()
    }

    /**
     * May be called again on the same item with a new state, since each branch rebuilds both
     * backgrounds. A null actionListener makes a click only track the event. The lint warning is
     * suppressed because the touch listener consumes events and calls performClick itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun renderView(
        defaultImageResId: Int,
        imageUrl: String?,
        title: String,
        state: SecretRewardComponent.State,
        buttonText: String,
        buttonColor: Int,
        backgroundColor: Int,
        actionListener: ComponentView.ActionListener?,
        actionUrl: String,
        index: Int
    ) {
        binding.title.text = title
        // A null or empty URL falls back to the bundled resource, so the image is never left
        // unset.
        if (imageUrl.isNullOrEmpty()) {
            binding.image.setImageResource(defaultImageResId)
        } else {
            imageLoader.loadImage(binding.image, imageUrl)
        }
        when (state) {
            SecretRewardComponent.State.Enabled -> {
                binding.rewardButton.text = buttonText
                binding.rewardButton.setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
                binding.rewardButton.alpha = 1f

                binding.rewardButton.background = GradientDrawable().apply {
                    // A 1000dp radius is larger than half of any normal button height, so the
                    // button draws as a pill.
                    cornerRadius = 1000.toPxFloat(context)
                    setColor(buttonColor)
                }
                binding.root.background = GradientDrawable().apply {
                    cornerRadius = 12.toPxFloat(context)
                    setColor(backgroundColor)
                    // Only the Enabled state draws this 2dp border in the button color.
                    setStroke(2.toPxInt(context), buttonColor)
                }
                binding.root.setOnClickListener { onAttendanceClick(index, actionListener, actionUrl, it) }
                binding.root.isClickable = true
                // The handler returns true, so it consumes every touch event. Clicks then reach
                // the click listener only through performClick on ACTION_UP.
                binding.root.setOnTouchListener { view, motionEvent -> handlePressTouch(view, motionEvent) }
            }
            SecretRewardComponent.State.Rewarded -> {
                binding.rewardButton.text = buttonText
                binding.rewardButton.setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
                binding.rewardButton.background = GradientDrawable().apply {
                    cornerRadius = 1000.toPxFloat(context)
                    setColor(buttonColor)
                }
                // A reduced alpha shows that the reward has already been claimed.
                binding.rewardButton.alpha = 0.6f
                binding.root.background = GradientDrawable().apply {
                    cornerRadius = 12.toPxFloat(context)
                    setColor(backgroundColor)
                }
                // setOnClickListener turns clickable on, so isClickable must be set false after
                // it, not before.
                binding.root.setOnClickListener { }
                binding.root.isClickable = false
            }
            // This branch sets no text color or alpha, so those keep whatever the layout or an
            // earlier render left.
            SecretRewardComponent.State.Disabled -> {
                binding.rewardButton.text = buttonText
                binding.rewardButton.background = GradientDrawable().apply {
                    cornerRadius = 1000.toPxFloat(context)
                    setColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bst_background_muted
                        )
                    )
                }
                binding.root.background = GradientDrawable().apply {
                    cornerRadius = 12.toPxFloat(context)
                    setColor(backgroundColor)
                }
                binding.root.setOnClickListener { }
                binding.root.isClickable = false
            }
        }
    }

    /**
     * Animates only while the root is clickable, so it does nothing in the non-Enabled states. It
     * still returns true in every case. ACTION_MOVE is ignored, so lifting the finger anywhere
     * still triggers the click.
     */
    private fun handlePressTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (view.isClickable) {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    animateAlphaDim(view)
                }
                MotionEvent.ACTION_UP -> {
                    animateAlphaIn(view)
                    view.performClick()
                }
                MotionEvent.ACTION_CANCEL -> {
                    animateAlphaIn(view)
                }
            }
        }
        return true
    }

    private fun animateAlphaDim(view: View) {
        animator?.cancel()
        // Fades from full alpha to half over 100 ms, and the update listener ties the scale to
        // each alpha value.
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, .5f).apply {
            duration = 100
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                scaleOnAnimate(view, animation)
            }
            start()
        }
    }

    private fun animateAlphaIn(view: View) {
        animator?.cancel()
        // Mirrors the dim animation in reverse, restoring full alpha and scale after a release or
        // a cancel.
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, .5f, 1f).apply {
            duration = 100
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                scaleOnAnimate(view, animation)
            }
            start()
        }
    }

    companion object {
        // Shrinks the view slightly in step with its animated alpha
        @JvmStatic fun scaleOnAnimate(view: View, it: ValueAnimator) {
            // Example: an alpha of 0.5 gives a scale of 1 - 0.5/10 = 0.95, and an alpha of 1 gives
            // a scale of 1.
            val alpha = it.animatedValue as Float
            view.apply {
                scaleX = 1f - (1f - alpha) / 10
                scaleY = 1f - (1f - alpha) / 10
            }
        }

        @JvmStatic fun onAttendanceClick(index: Int, actionListener: ComponentView.ActionListener?, actionUrl: String, view: View) {
            // The event name carries the item's position, for example "bb_secret_attendance_3" for
            // index 3.
            UserEventTracker.track("bb_secret_attendance_$index")
            actionListener?.onAction(ComponentView.Action.FetchUrl(actionUrl))
        }

    }
}

/*
 * Shows either a still image or a looping Lottie animation in the same box by stacking an
 * ImageView and a LottieAnimationView and making only one visible at a time. setUrl picks the view
 * from the URL: a .json ending means Lottie, and anything else goes through Glide. It also skips
 * repeat calls for the URL already shown. When the URL is empty or a load fails, setResource shows
 * the fallback resource, treating raw resources as Lottie and others as drawables.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class ImageOrLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context)
    private val lottieView = LottieAnimationView(context)
    /**
     * URL last passed to setUrl; it is cleared on empty input so that a later non-empty URL always
     * loads. A URL that failed stays here, so passing it again does nothing.
     */
    private var currentUrl: String = ""

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(lottieView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun setResource(resId: Int) {
        // Raw resources are treated as Lottie JSON; any other type, such as a drawable, goes to
        // the ImageView.
        val isRawRes = context.resources.getResourceTypeName(resId) == "raw"

        if (isRawRes) {
            imageView.visibility = View.GONE
            lottieView.visibility = View.VISIBLE
            lottieView.setAnimation(resId)
            lottieView.playAnimation()
            lottieView.repeatMode = LottieDrawable.RESTART
            lottieView.repeatCount = ValueAnimator.INFINITE
        } else {
            imageView.visibility = View.VISIBLE
            lottieView.visibility = View.GONE
            imageView.setImageResource(resId)
        }
    }

    fun setUrl(
        url: String,
        @DrawableRes errorResId: Int
    ) {
        if (url.isEmpty()) {
            currentUrl = ""
            setResource(errorResId)
            return
        }

        if (currentUrl == url) return
        currentUrl = url

        // Example: a URL ending in anim.json loads into Lottie, while one ending in .png goes to
        // Glide.
        if (url.endsWith(".json")) {
            imageView.visibility = View.GONE
            lottieView.visibility = View.VISIBLE
            lottieView.setAnimationFromUrl(url)
            lottieView.playAnimation()
            lottieView.repeatMode = LottieDrawable.RESTART
            lottieView.repeatCount = ValueAnimator.INFINITE
            // On a Lottie load failure, switches to the error resource, which also hides the
            // Lottie view if that resource is a drawable.
            lottieView.setFailureListener {
                setResource(errorResId)
            }
        } else {
            imageView.visibility = View.VISIBLE
            lottieView.visibility = View.GONE
            Glide.with(context)
                .load(url)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        setResource(errorResId)
                        // Returning true tells Glide the failure is handled, so its target does
                        // not apply an error placeholder over what setResource has shown.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into imageView
                        // itself.
                        return false
                    }
                })
                .into(imageView)
        }
    }
}

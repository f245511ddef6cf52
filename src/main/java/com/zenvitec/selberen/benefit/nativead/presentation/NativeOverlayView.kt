/*
 * Overlays a native ad with a description and either a Lottie animation or a Glide-loaded image,
 * and stays hidden unless every step of filling it succeeds. Callers enter through
 * showOverlayIfPossible, which rejects a null ad or empty feedUnitId and then calls initView.
 * initView inflates one of two view stubs once, picked by the host height, and caches four child
 * views in nullable fields. updateVisibility then fills those views and makes the overlay visible.
 * Any failure hides the overlay through setOverlayGone, and a failed media load falls back to a
 * bundled default animation.
 */
package com.zenvitec.selberen.benefit.nativead.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.quavibex.secondhandstore.R
import com.zenvitec.selberen.benefit.nativead.databinding.BuzzNativeOverlayViewBinding
import com.zenvitec.selberen.benefit.nativead.domain.NativeOverlayContent
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzresource.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenvitec.lib.BuzzLog
import com.airbnb.lottie.LottieAnimationView

class NativeOverlayView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so both stubs sit inside this view and initView's
     * findViewById calls can reach the children they inflate.
     */
    private val binding = BuzzNativeOverlayViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These four cached children stay null until initView finds them, and viewInitialized requires
     * all four to be non-null.
     */
    private var contentView: View? = null
    private var lottieView: LottieAnimationView? = null
    private var imageView: ImageView? = null
    private var descriptionTextView: TextView? = null

    init {
        // Starts hidden so nothing shows before updateVisibility has filled the content.
        isVisible = false
    }

    fun setOverlayGone() {
        isVisible = false
    }

    /**
     * Each missing view or missing description throws into the catch, which hides the overlay and
     * returns before isVisible is set to true. The media load is asynchronous, so the overlay can
     * become visible before the image arrives, and a later load failure switches to the default
     * animation rather than hiding the overlay.
     */
    private fun updateVisibility(nativeOverlayContent: NativeOverlayContent?, nativeAd: NativeAd) {
        try {
            val desc = descriptionTextView ?: throw Exception("descriptionTextView is null")
            // A null content object also falls through to the throw, which is what lets
            // loadContentImage below take non-null content.
            desc.text = nativeOverlayContent?.description ?: throw Exception("overlayState.content.description is null")

            val lottie = lottieView ?: throw Exception("lottieView is null")
            val image = imageView ?: throw Exception("imageView is null")
            loadContentImage(nativeOverlayContent, lottie, image)
        } catch (e: Exception) {
            BuzzLog.e("NativeOverlayView", "[Overlay] NativeOverlayView updateVisibility. Failed to set overlay visible. ${e.message}")
            setOverlayGone()
            return
        }
        isVisible = true

        BuzzLog.d("NativeOverlayView", "[Overlay] NativeOverlayView updateVisibility\n" +
                ">>> OVERLAY VISIBLE <<<\n" +
                "\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n" +
                "")
    }

    private fun loadContentImage(nativeOverlayContent: NativeOverlayContent, lottieView: LottieAnimationView, imageView: ImageView) {
        // The player is chosen by substring, so any URL containing ".json", such as "a.json?v=1",
        // goes to Lottie and every other URL goes to Glide.
        if (nativeOverlayContent.imageUrl.contains(".json")) {
            imageView.isVisible = false
            lottieView.isVisible = true
            // Clears listeners left by earlier calls on the same view, so repeated shows don't
            // stack duplicate playAnimation callbacks.
            lottieView.removeAllLottieOnCompositionLoadedListener()
            lottieView.addLottieOnCompositionLoadedListener { composition ->
                lottieView.playAnimation()
            }
            lottieView.setFailureListener {
                BuzzLog.e("NativeOverlayView", "[OVERLAY] Failed to load lottie animation. Use default lottie animation.")
                showDefaultAnimation()
            }
            // The URL also serves as the cache key, so the same URL reuses the cached composition.
            lottieView.setAnimationFromUrl(nativeOverlayContent.imageUrl, nativeOverlayContent.imageUrl)
        } else {
            lottieView.isVisible = false
            imageView.isVisible = true
            Glide.with(context).load(nativeOverlayContent.imageUrl).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    BuzzLog.e("NativeOverlayView", "[OVERLAY] Failed to load image. Use default lottie animation.")
                    showDefaultAnimation()
                    // Returning false leaves Glide's own failure handling in place after the
                    // fallback animation is started.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the drawable into imageView itself.
                    return false
                }
            })
                .into(imageView)
        }
    }

    /**
     * Safe calls make this a no-op for any view that initView has not found.
     */
    private fun showDefaultAnimation() {
        imageView?.isVisible = false
        lottieView?.isVisible = true
        lottieView?.setAnimation(R.raw.zenvitec_native_overlay_default_lottie)
        lottieView?.playAnimation()
    }

    /**
     * Returns true once the views are ready. It returns false only for a non-positive height, and
     * the caller then hides the overlay.
     */
    private fun initView(nativeAd: NativeAd, overlayClickListener: OnOverlayClickListener, viewHeight: Int): Boolean {
        BuzzLog.d("NativeOverlayView", "[Overlay] initView: $viewHeight bannerHeight: ${dpToPx(OVERLAY_MAX_BANNER_HEIGHT_DP, context)}")
        // View가 이미 inflate된 상태
        if (viewInitialized) return true

        if (viewHeight <= 0) {
            BuzzLog.e("NativeOverlayView", "[Overlay] NativeOverlayView initView\n" +
                    "\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n" +
                    "\tviewHeight is invalid. viewHeight: $viewHeight\n" +
                    "")

            return false
        }

        // A viewHeight exactly equal to the converted threshold still selects the banner style.
        if (viewHeight <= dpToPx(OVERLAY_MAX_BANNER_HEIGHT_DP, context)) {
            // A ViewStub loses its parent after it inflates, so this check keeps the stub from
            // inflating a second time on a repeat call.
            if (binding.bannerStyleViewStub.parent != null) {
                binding.bannerStyleViewStub.inflate()
                BuzzLog.d("NativeOverlayView", "[Overlay] NativeOverlayView initView viewHeight: $viewHeight\n" +
                        "\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n" +
                        "\t배너 스타일 오버레이 뷰 생성\n" +
                        "")
            }
        } else {
            if (binding.defaultViewStub.parent != null) {
                binding.defaultViewStub.inflate()
                BuzzLog.d("NativeOverlayView", "[Overlay] NativeOverlayView initView viewHeight: $viewHeight\n" +
                        "\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n" +
                        "\t기본(카드뷰) 스타일 오버레이 뷰 생성\n" +
                        "")
            }
        }

        // Both layouts are looked up by the same IDs. If any lookup returns null, viewInitialized
        // stays false and the next call runs these lookups again.
        contentView = findViewById(R.id.overlayContentView)
        descriptionTextView = findViewById(R.id.overlayDescriptionTextView)
        lottieView = findViewById(R.id.overlayLottieView)
        imageView = findViewById(R.id.overlayImageView)

        // Only the content area reports clicks; the rest of this view does not.
        contentView?.setOnClickListener { overlayClickListener.onOverlayClick() }

        return true
    }

    /**
     * Recomputed on each read from the cached fields rather than kept as a separate flag.
     */
    private val viewInitialized: Boolean
        get() {
            return contentView != null && descriptionTextView != null && lottieView != null && imageView != null
        }

    /**
     * Must run on every bind. The early checks hide the overlay, so a reused view does not keep
     * showing an earlier ad's overlay.
     */
    fun showOverlayIfPossible(nativeOverlayContent: NativeOverlayContent?, nativeAd: NativeAd?, feedUnitId: String?, overlayClickListener: OnOverlayClickListener, viewHeight: Int) {
        BuzzLog.d("TRACK_DEBUG", "[Overlay] NativeOverlayView showOverlayIfPossible nativeAd = ${nativeAd?.title}")

        val ad = nativeAd
        if (ad == null || feedUnitId.isNullOrEmpty()) {
            BuzzLog.d("TRACK_DEBUG", "[Overlay] NativeOverlayView showOverlayIfPossible failed. nativeAd or feedUnitId is null.")
            setOverlayGone()
            return
        } else {
            // view가 이미 inflate된 상태인지를 확인할 필요가 있으므로 initView 함수 호출 필요
            if (!initView(ad, overlayClickListener, viewHeight)) {
                BuzzLog.d("TRACK_DEBUG", "[Overlay] NativeOverlayView showOverlayIfPossible failed. initView failed.")

                // view 초기화 실패
                setOverlayGone()

                return
            }
        }

        // Null content is still passed through here, and updateVisibility turns it into a hidden
        // overlay.
        updateVisibility(nativeOverlayContent, ad)
    }

    companion object {
        /**
         * The threshold is given in dp and converted to pixels with dpToPx before it is compared
         * with viewHeight.
         */
        private const val OVERLAY_MAX_BANNER_HEIGHT_DP = 150
    }
}

/*
 * Puts an ad view into a container and shrinks a view tagged "NAM" to the container's width when
 * its natural size is wider. The view is first measured without constraints. A zero size, a wider
 * container or a missing tag means the view is added unscaled. Scaling runs inside container.post,
 * and a nested post then stretches BannerAd children and resizes the container. Failures while
 * measuring or scaling are logged and fall back to a plain add.
 */
package com.zenrovel.cashblock.ad.plus.nam.tools

import ad.view.BannerAd
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.zenrovel.cashblock.library.pixel.Pixelog

internal object NamBannerTools {
    private val pixel by lazy { Pixelog("NamBannerTools") }

    /**
     * Also generates an overload that takes only container and adView, so Java callers can leave
     * out bannerWidth.
     */
    @JvmOverloads
    fun addNamBannerView(container: ViewGroup, bannerWidth: Int? = null, adView: View) {
        runCatching {
            if (adView.tag != null && adView.tag == "NAM") {
                val adViewSize = adViewSizeByUnspecified(adView)

                if (adViewSize.x <= 0f || adViewSize.y <= 0f) {
                    addAddView(container, adView)
                    return@runCatching
                }

                container.post {
                    // An explicit bannerWidth wins; otherwise the container's own width is read
                    // here, inside the post, rather than at call time.
                    val containerWidth = bannerWidth ?: container.width
                    if (containerWidth.toFloat() > adViewSize.x) {
                        addAddView(container, adView)
                        return@post
                    }

                    // Scale the ad view down so it fits the container width
                    val scaleX: Float = containerWidth.toFloat() / adViewSize.x
                    runCatching {
                        adView.updateLayoutParams {
                            this.width = adViewSize.x.toInt()
                            this.height = adViewSize.y.toInt()
                        }

                        // The pivot sits at the top-left corner so the shrunken view stays
                        // anchored to the container's origin. Using one factor for both axes keeps
                        // the aspect ratio: a 400-wide ad in a 320 container gets 0.8.
                        adView.pivotX = 0f
                        adView.pivotY = 0f
                        adView.scaleX = scaleX
                        adView.scaleY = scaleX

                        container.removeAllViews()
                        container.addView(adView)

                        // Runs after the added view is laid out, so the measured heights and
                        // adView.height reflect the fixed layout params.
                        container.post {
                            runCatching {
                                if (adView is ViewGroup) {
                                    for (i in 0 until adView.childCount) {
                                        val childAt = adView.getChildAt(i)
                                        if (
                                            childAt != null &&
                                            childAt is BannerAd &&
                                            childAt.measuredHeight > 0 &&
                                            adView.measuredHeight > 0
                                        ) {
                                            // Stretches a BannerAd child to fill the ad view's
                                            // height; an ad height of 100 and a child height of 90
                                            // give a scaleY of about 1.11.
                                            childAt.scaleY = adView.measuredHeight.toFloat() / childAt.measuredHeight
                                        }
                                    }
                                }
                            }.onFailure {
                                pixel.error(it, "NamBannerTools") { "addNamBannerView" }
                            }

                            // Scaling does not change layout bounds, so the container is resized
                            // to the visible size: a height of 100 at 0.8 becomes 80.
                            container.updateLayoutParams {
                                this.height = (adView.height * scaleX).toInt()
                                this.width = containerWidth
                            }
                        }
                    }.onFailure {
                        pixel.error(it, "NamBannerTools") { "addNamBannerView" }
                        addAddView(container, adView)
                    }
                }
            } else {
                pixel.error(null, "NamBannerTools") { "addNamBannerView# is not nam" }
                addAddView(container, adView)
            }
        }.onFailure {
            pixel.error(it, "NamBannerTools") { "addNamBannerView" }
            addAddView(container, adView)
        }
    }

    /**
     * Returns (0, 0) when the view is null or measuring throws, which sends the caller to the
     * unscaled path.
     */
    private fun adViewSizeByUnspecified(adView: View?): PointF {
        val size = PointF(0f, 0f)
        runCatching {
            adView?.run {
                // getSize of the UNSPECIFIED constant is 0, giving a spec in unspecified mode, so
                // measure reports the view's natural size.
                val unspecified = View.MeasureSpec.getSize(View.MeasureSpec.UNSPECIFIED)
                this.measure(unspecified, unspecified)
                size.x = this.measuredWidth.toFloat()
                size.y = this.measuredHeight.toFloat()
            }
        }.onFailure {
            pixel.error(it, "NamBannerTools") { "adViewSizeByUnspecified" }
        }
        return size
    }

    /**
     * Replaces any existing children with the ad view and does nothing when that view is null.
     */
    private fun addAddView(container: ViewGroup?, mAdView: View?) {
        runCatching {
            mAdView?.let {
                container?.removeAllViews()
                container?.addView(mAdView)
            }
        }.onFailure {
            pixel.error(it, "NamBannerTools") { "addAddView" }
        }
    }
}

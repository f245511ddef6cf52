/*
 * Inflates an ad layout chosen by the type, fills its headline, body, icon and call-to-action
 * views from the native ad, and then registers the ad on the view. Type 0 uses the close layout
 * and binds a media view. Any other type uses the search layout and binds a call-to-action view,
 * whose text gets a trailing " >". The inflater must be set before createNativeAdView runs.
 */
package ads.nativeview

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ads.res.IdRes
import ads.res.LayoutRes
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.ka_2

class NativeAdViewInflater(val type: Int) {
    /**
     * Must be assigned before the first createNativeAdView call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inflater: LayoutInflater

    fun createNativeAdView(nativeAd: ka_2): NativeAdView {
        when (type) {
            0 -> {
                // Inflated with no parent, so the layout's root params are not applied until the
                // caller attaches the view.
                val adView = inflater.inflate(LayoutRes.admob_native_close, null) as NativeAdView

                // Set the media view.
                adView.mediaView = adView.findViewById<MediaView>(IdRes.ad_media)

                // Set other ad assets.
                adView.headlineView = adView.findViewById(IdRes.ad_headline)
                adView.bodyView = adView.findViewById(IdRes.ad_body)
                adView.iconView = adView.findViewById(IdRes.ad_app_icon)

                // A missing text asset hides its view with INVISIBLE, which keeps its space, while
                // a missing icon uses GONE, which frees it.
                if (nativeAd.e() == null) {
                    adView.headlineView?.visibility = View.INVISIBLE

                } else {
                    adView.headlineView?.visibility = View.VISIBLE
                    (adView.headlineView as TextView?)?.text = nativeAd.e()
                }

                if (nativeAd.c() == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView?)?.text = nativeAd.c()
                }

                // This branch does not assign callToActionView from the layout, so the safe calls
                // act on whatever value the view already holds and do nothing when it is null.
                if (nativeAd.d() == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button?)?.text = nativeAd.d()
                }

                val icon = nativeAd.c
                if (icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    adView.iconView?.visibility = View.VISIBLE
                    (adView.iconView as ImageView?)?.setImageDrawable(icon.c as Drawable?)
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.nativeAd = nativeAd

                return adView
            }
            else -> {
                val adView =
                    inflater.inflate(LayoutRes.admob_native_search, null) as NativeAdView

                // Set other ad assets.
                adView.headlineView = adView.findViewById(IdRes.ad_headline)
                adView.bodyView = adView.findViewById(IdRes.ad_body)
                adView.iconView = adView.findViewById(IdRes.ad_app_icon)
                // The search layout binds no media view, and its call-to-action view is looked up
                // here.
                adView.callToActionView = adView.findViewById(IdRes.ad_cta)

                if (nativeAd.e() == null) {
                    adView.headlineView?.visibility = View.INVISIBLE

                } else {
                    adView.headlineView?.visibility = View.VISIBLE
                    (adView.headlineView as TextView?)?.text = nativeAd.e()
                }

                if (nativeAd.c() == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView?)?.text = nativeAd.c()
                }

                val icon = nativeAd.c
                if (icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    adView.iconView?.visibility = View.VISIBLE
                    (adView.iconView as ImageView?)?.setImageDrawable(icon.c as Drawable?)
                }

                if (nativeAd.d() == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button?)?.text = nativeAd.d() + " >"
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.nativeAd = nativeAd

                return adView
            }
        }
    }

}

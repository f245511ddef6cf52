/*
 * Loads a native simple ad described by the StandInServer's fixture file and shows it in an
 * activity. standInAds reads the fixture resource, puts the server's URL in place of its
 * ${standin} marker and returns the ads array. showNativeSimpleAd decodes the first ad and loads
 * it through NdaNativeSimpleAdapter, reporting to the ad's own trackers. It waits on the main
 * looper for onAdLoaded, then binds the loaded ad to the layout's GfpNativeSimpleAdView.
 */
package standin

import ad.view.AdOptions
import ad.view.AdRequestConfig2
import ad.view.AdResponseHolder
import ad.view.AdUnitConfig
import ads2.EventReporter
import ads2.EventTrackerMap
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import app.adapter.NativeSimpleAd
import app.adapter.NativeSimpleAdMutableParam
import app.adapter.SimpleAdapterListener
import app.events.DatabaseRefHolder
import codec.AdCodec
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.provider.NdaNativeSimpleAdapter
import com.quavibex.secondhandstore.R
import org.json.JSONArray
import org.json.JSONObject
import vast.ValueMapper

/**
 * The stand-in's native simple ad (unit nda-native-simple) loaded by its adapter with the ad's own trackers, as the
 * mediation gives them, and shown in GfpNativeSimpleAdView of native_ad_naver_layout, the activity's content.
 */
fun showNativeSimpleAd(activity: Activity, server: StandInServer, listener: SimpleAdapterListener): GfpNativeSimpleAdView {
    // Indexing with [0] throws if the fixture's ads array is empty.
    val ad = AdCodec.toList<Ad>(standInAds(server, "nda-native-simple"), ValueMapper.PARSE_AD_INFO)[0]
    val reporter = EventReporter(EventTrackerMap(), ad.eventTracking!!.trackersByEvent, DatabaseRefHolder(null, 29))
    val param = AdRequestConfig2(AdUnitConfig().apply { setAdUnitId("nda-native-simple") })
    var loaded: NativeSimpleAd? = null
    NdaNativeSimpleAdapter(activity, param, ad, reporter, Bundle())
        .requestAd(NativeSimpleAdMutableParam(AdOptions(GfpNativeSimpleAdOptions.Builder()), null), object : SimpleAdapterListener by listener {
            override fun onAdLoaded(nativeSimpleAd: NativeSimpleAd) { loaded = nativeSimpleAd }
        })
    // If the adapter never reports a loaded ad, idleUntil fails after 30 s.
    idleUntil { loaded != null }
    val layout = LayoutInflater.from(activity).inflate(R.layout.native_ad_naver_layout, null)
    // The layout becomes the activity's content first, so the ad view is attached to the window
    // when the ad is bound.
    activity.setContentView(layout)
    // The !! throws if the layout has no view with that id.
    return layout.findViewById<GfpNativeSimpleAdView>(R.id.gfp_native_simple_ad)!!
        .apply { setNativeSimpleAd(AdResponseHolder().apply { adResponse = loaded }) }
}

/** The "ads" of the stand-in's ad-call answer for [unit] (stubs/data/gfp/v1@u=<unit>.json), its URLs on [server]. */
fun standInAds(server: StandInServer, unit: String): JSONArray =
    JSONObject(StandInServer::class.java.getResource("/standin/gfp/v1@u=$unit.json")!!.readText().replace("\${standin}", server.url()))
        .getJSONArray("ads")

package app.adapter

import android.view.View
import com.naver.gfpsdk.GfpError

/** How a native simple API reports back to its adapter (NativeSimpleAdAdapter implements it). */
interface NativeSimpleAdapter {
    fun onPrepared(nativeSimpleAd: NativeSimpleAd)
    fun onTrackViewSuccess(view: View)
    fun onUntrackView()
    fun onApiError(error: GfpError)
}

package fetch

import com.naver.gfpsdk.GfpError

/** Told of an ad error (the hub app/dispatch3/MediaUtils ignores it). */
interface ErrorListener {
    fun onAdError(e: GfpError)
}

package ad.webview

/** Gets what an ad web view controller's page does: loaded, clicked, failed with an error code, or unloaded (MRAID unload). */
interface AdLoadListener {
    fun onError(errorCode: Int)

    fun onAdClicked()

    fun onAdLoaded()

    fun onAdUnloaded() {}
}

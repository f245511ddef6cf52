package ad.webview

/** Gets what an ad web view controller's page does: loaded, clicked, or failed with an error code. */
interface AdLoadListener {
    fun onError(errorCode: Int)

    fun onAdClicked()

    fun onAdLoaded()
}

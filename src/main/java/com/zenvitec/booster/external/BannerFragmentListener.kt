package com.zenvitec.booster.external

/** Follows the banner's loading: loading, loaded with banners, or failed / empty. */
interface BannerFragmentListener {
    fun onLoading()
    fun onSuccess()
    fun onError()
}

package com.zenvitec.selberen.browser

import android.webkit.WebChromeClient

/** The chrome client of the SDK's web views: the platform's handling of dialogs, titles and progress. */
open class SelbeRenWebChromeClient : WebChromeClient()

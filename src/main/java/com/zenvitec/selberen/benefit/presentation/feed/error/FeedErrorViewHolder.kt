/*
 * Base for feed error views: getErrorView builds the view, and the two updateErrorView overloads
 * default to no-ops for subclasses to override.
 */
package com.zenvitec.selberen.benefit.presentation.feed.error

import android.app.Activity
import android.view.View
import com.zenvitec.selberen.benefit.core.ad.AdError.AdErrorType

abstract class FeedErrorViewHolder {

    abstract fun getErrorView(activity: Activity): View

    open fun updateErrorView(adErrorType: AdErrorType) {}

    /**
     * Takes a nullable type and a retry count, the same inputs ErrorTextSetMapper.getErrorTextSet
     * uses.
     */
    open fun updateErrorView(adErrorType: AdErrorType?, retryCount: Int) {}
}

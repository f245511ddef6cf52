/*
 * Opens a configured page by id. The config is fetched on the io scheduler, the first page with a
 * matching id is picked, and the result is handled on the main thread. A campaign destination is
 * shown through BuzzBooster, and a deep link is opened with an ACTION_VIEW intent. An unknown
 * destination, a missing page or a fetch error is only logged.
 */
package com.zenvitec.booster.internal.feature.page.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.page.domain.Page
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Used for nav-to-specific-page.
 */
internal class PageNavigator(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) {
    fun navigate(
        activity: Activity,
        pageId: String
    ) {
        fetchBuzzBoosterConfig.invoke()
            .map { config ->
                config.pages.find { it.id == pageId }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { page ->
                    page?.let {
                        openPage(activity, it)
                    } ?: run {
                        // find returns null when no page has this id, so that case lands here
                        // instead of in the error handler.
                        BuzzLog.e("PageNavigator", "Cannot find the page: $pageId")
                    }
                },
                { e ->
                    BuzzLog.e("PageNavigator", "Failed to navigate to page: $pageId", e)
                }
            )
    }

    private fun openPage(activity: Activity, page: Page) {
        when (page.destination) {
            is Page.Destination.Campaign -> {
                (page.destination as Page.Destination.Campaign).campaignId.let {
                    BuzzBooster.getInstance().showCampaign(activity, it)
                }
            }
            is Page.Destination.DeepLink -> {
                // Only ActivityNotFoundException, which is raised when no installed app handles
                // the URI, is caught. Uri.parse itself does not validate the URL.
                try {
                    (page.destination as Page.Destination.DeepLink).let {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                    }
                } catch (exception: ActivityNotFoundException) {
                    BuzzLog.e(
                        "PageNavigator",
                        "Cannot found the activity for the deep link: ${(page.destination as Page.Destination.DeepLink).url}"
                    )
                }
            }
            is Page.Destination.Unknown -> {
                // This logs the matched page's id, which equals the requested pageId because the
                // page was found by that id.
                BuzzLog.e("PageNavigator", "Failed to navigate to page: ${page.id}")
            }
        }
    }
}

package com.zenvitec.selberen.benefit.presentation.feed

import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.config.UnitConfig
import com.zenvitec.selberen.benefit.feed.benefithub.list.adapter.BenefitHubAdViewAdapter
import com.zenvitec.selberen.benefit.presentation.Launcher
import com.zenvitec.selberen.benefit.presentation.feed.fab.OptInAndShowPopButtonHandler
import com.zenvitec.selberen.benefit.presentation.feed.header.FeedHeaderViewAdapter

/**
 * The feed unit's settings, made with Builder(unitId) and carried to the feed screen. The app
 * sets only the unit: image ads are shown, and articles of every category are asked for; the
 * feed shows its navigation bar, opens no page and no filter of its own, uses the default header
 * and ad rows, and opens links with the SDK's launcher.
 */
class FeedConfig private constructor(builder: Builder) : UnitConfig(builder.unitId) {
    val isImageTypeEnabled = true
    val articleCategories: Array<String>? = null
    val navigationBarVisibility = true
    val initialNavigationPage: FeedInitialNavigationPage? = null
    val initialSelectedFilterName: String? = null
    val launcher: Launcher
        get() = SelbeRenBenefitBase.getInstance().launcher

    fun buildHeaderViewAdapter(): FeedHeaderViewAdapter? = null

    fun buildBenefitHubAdViewAdapter(): BenefitHubAdViewAdapter? = null

    fun buildOptInAndShowPopButtonHandler(): OptInAndShowPopButtonHandler? = null

    class Builder(internal val unitId: String) {
        fun build() = FeedConfig(this)
    }
}

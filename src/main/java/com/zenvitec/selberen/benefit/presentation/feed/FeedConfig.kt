package com.zenvitec.selberen.benefit.presentation.feed

import com.zenvitec.selberen.benefit.config.UnitConfig

/**
 * The feed unit's settings, made with Builder(unitId) and carried to the feed screen. The app
 * sets only the unit: image ads are shown, and articles of every category are asked for.
 */
class FeedConfig private constructor(builder: Builder) : UnitConfig(builder.unitId) {
    val isImageTypeEnabled = true
    val articleCategories: Array<String>? = null

    class Builder(internal val unitId: String) {
        fun build() = FeedConfig(this)
    }
}

package com.zenvitec.selberen.benefit.presentation.feed

/** Each feed unit's theme, set when its feed is built; a unit without one has the default. */
object FeedThemeManager {
    private val themes = mutableMapOf<String, SelbeRenFeedTheme>()

    @JvmStatic
    fun get(unitId: String): SelbeRenFeedTheme = themes[unitId] ?: SelbeRenFeedTheme.default

    @JvmStatic
    fun set(unitId: String, theme: SelbeRenFeedTheme) {
        themes[unitId] = theme
    }
}

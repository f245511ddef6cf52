package com.zenvitec.selberen.benefit.presentation.feed

import com.zenvitec.selberen.benefit.config.UnitConfig

/** The feed unit's settings, made with Builder(unitId) and carried to the feed screen. */
class FeedConfig private constructor(builder: Builder) : UnitConfig(builder.unitId) {
    class Builder(internal val unitId: String) {
        fun build() = FeedConfig(this)
    }
}

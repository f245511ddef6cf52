package com.zenvitec.selberen.benefit.config

import java.io.Serializable

/** The settings of one placement (unit) of the reward SDK; the feed's FeedConfig is one. */
open class UnitConfig(val unitId: String) : Serializable

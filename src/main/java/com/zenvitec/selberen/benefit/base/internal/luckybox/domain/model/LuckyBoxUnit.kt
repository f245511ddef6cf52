package com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model

import java.io.Serializable

/** The lucky box's own ad unit. */
data class LuckyBoxUnit(val unitId: Long) : Serializable

package com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model

/** One day of the attendance row. */
enum class LuckyBoxState {
    REWARDED,
    NOT_REWARDED,
    SKIPPED,
}

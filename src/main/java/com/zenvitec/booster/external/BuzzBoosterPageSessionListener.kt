package com.zenvitec.booster.external

/** Told when a watched booster page starts a session (the screen is shown). */
interface BuzzBoosterPageSessionListener {
    fun onPageSessionStart(page: Page)
}

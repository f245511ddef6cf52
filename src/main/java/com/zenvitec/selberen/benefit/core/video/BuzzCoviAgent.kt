package com.zenvitec.selberen.benefit.core.video

import com.zenvitec.lib.covi.BuzzCovi

/** Gives the one BuzzCovi of the process; the Covi SDK is built in, so it is always integrated. */
object BuzzCoviAgent {
    val isIntegrated: Boolean = true

    private val buzzCovi by lazy { BuzzCovi() }

    fun get(): BuzzCovi = buzzCovi
}

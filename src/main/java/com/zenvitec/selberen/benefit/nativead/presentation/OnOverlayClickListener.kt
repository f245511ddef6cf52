/*
 * Single-method callback for an overlay tap, so Kotlin callers can pass a lambda.
 */
package com.zenvitec.selberen.benefit.nativead.presentation

fun interface OnOverlayClickListener {
    fun onOverlayClick()
}

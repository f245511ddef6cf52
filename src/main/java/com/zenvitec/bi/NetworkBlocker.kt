package com.zenvitec.bi

/**
 * Asked before each flush; while it blocks, events stay stored and nothing is sent.
 */
interface NetworkBlocker {
    fun isBlocked(): Boolean
}

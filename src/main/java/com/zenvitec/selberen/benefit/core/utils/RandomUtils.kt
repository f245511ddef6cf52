/*
 * Builds random strings from SecureRandom, with one of 62 letters or digits at each position; a
 * length of 0 or less gives an empty string.
 */
package com.zenvitec.selberen.benefit.core.utils

import java.security.SecureRandom

class RandomUtils {
    private val random = SecureRandom()

    fun generateRandomAlphanumericString(length: Int): String =
        (1..length).map { ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)] }.joinToString("")

    companion object {
        private const val ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}

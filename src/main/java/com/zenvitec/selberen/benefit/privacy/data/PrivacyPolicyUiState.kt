/*
 * Maps a remote-config string to privacy-policy UI visibility.
 */
package com.zenvitec.selberen.benefit.privacy.data

enum class PrivacyPolicyUiState {
    VISIBLE,
    INVISIBLE,
    UNKNOWN;
    companion object {
        fun map(value: String): PrivacyPolicyUiState {
            // Matching is exact and case-sensitive, so "TRUE", " true" or an empty string all
            // yield UNKNOWN.
            return when (value) {
                "true" -> VISIBLE
                "false" -> INVISIBLE
                else -> UNKNOWN
            }
        }
    }
}

/*
 * Resource ids for one error screen state and a flag marking the final message in a retry
 * sequence; EMPTY, -1, marks an absent resource.
 */
package com.zenvitec.selberen.benefit.presentation.feed.error

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ErrorTextSet(
    @StringRes val titleTextRes: Int,
    @StringRes val descriptionTextRes: Int,
    @StringRes val buttonTextRes: Int,
    @DrawableRes val imageRes: Int,
    val isLastMessage: Boolean,
) {
    companion object {
        const val EMPTY = -1
    }

    /**
     * isLastMessage is ignored; true only when all four ids are EMPTY.
     */
    fun isEmptySet() = titleTextRes == EMPTY &&
        descriptionTextRes == EMPTY &&
        buttonTextRes == EMPTY &&
        imageRes == EMPTY
}
